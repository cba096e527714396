// Stand-in for the Facebook SDK's exception (short name n).
package com.facebook;

public class n extends RuntimeException {

    public n(String message) {
        super(message);
    }
}
