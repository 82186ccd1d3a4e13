// Stand-in for the Cocos2d-x engine's Cocos2dxHelper, which no registry serves. There is no GL
// thread here: a task is run on the calling thread.
package org.cocos2dx.lib;

public class Cocos2dxHelper {
    public static void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
