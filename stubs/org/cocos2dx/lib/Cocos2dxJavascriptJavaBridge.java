// Stand-in for the Cocos2d-x engine's JavaScript bridge, which no registry serves. Where the
// engine would run the script, this writes the script's text to the log under the tag
// "Cocos2dxJavascriptJavaBridge", so what the game's script is told can be read there.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.d("Cocos2dxJavascriptJavaBridge", value);
    }
}
