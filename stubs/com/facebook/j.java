// Stand-in for the Facebook SDK's callback manager (short name j): callbacks here run at once, so
// it holds nothing.
package com.facebook;

public class j {

    public static class a_2 {

        public static j a() {
            return new j();
        }
    }
}
