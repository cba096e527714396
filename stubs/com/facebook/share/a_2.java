// Stand-in for the Facebook SDK's sharer (short name a_2) and its result (a_3).
package com.facebook.share;

public class a_2 {

    public static class a_3 {
    }
}
