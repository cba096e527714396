// Stand-in for the Facebook SDK's access token (short name a_2): the current token is set by a
// login and cleared by a logout.
package com.facebook;

public class a_2 {

    private static a_2 current;

    public static a_2 n() {
        return current;
    }

    public static void a(a_2 token) {
        current = token;
    }
}
