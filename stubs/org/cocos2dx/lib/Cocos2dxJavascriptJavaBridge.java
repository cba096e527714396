// Stand-in for the Cocos2d-x JS bridge: there is no JS engine here, so a script is logged, and a
// run reads from the log what JS would have received.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJS";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
