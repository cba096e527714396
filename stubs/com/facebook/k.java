// Stand-in for the Facebook SDK's authorization exception (short name k).
package com.facebook;

public class k extends n {

    public k(String message) {
        super(message);
    }
}
