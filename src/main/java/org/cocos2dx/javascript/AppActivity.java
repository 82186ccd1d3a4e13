package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's activity: sets up vivo's SDK and the ads, and gives the game's script one static
 * method for each ad call. The script calls from the GL thread, so calls that the ad classes do
 * not take to the UI thread themselves are handed on to it here.
 */
public class AppActivity extends Activity {
    private static AppActivity app = null;
    private static VideoAd videoAd = null;
    private static InsertAd insertAd = null;
    private static InsertVideoAd insertVideoAd = null;
    private static NativeAd nativeAd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because every static entry point reaches the UI thread through app. A call
        // before onCreate throws NullPointerException.
        app = this;
        MyApplication.initVivoConifg();
        MyApplication.initVivoSdk(this);
        // These three ads are built here. nativeAd is not: it stays null until the task posted by
        // initNative has run.
        videoAd = new VideoAd();
        videoAd.initAd(this);
        insertAd = new InsertAd();
        insertAd.initAd(this);
        insertVideoAd = new InsertVideoAd();
        insertVideoAd.initAd(this);
    }

    public static void showVideo() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                videoAd.showVideo();
            }
        });
    }

    /**
     * Answered straight away on the calling thread, unlike the show calls.
     */
    public static boolean hasVideo() {
        return videoAd.hasVideo();
    }

    public static void showInster() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                insertAd.showInster();
            }
        });
    }

    public static void showInsterVideo() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                insertVideoAd.showInster();
            }
        });
    }

    /**
     * Each call builds a new NativeAd in place of the last one.
     */
    public static void initNative(final String id, final int x, final int y, final int type) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeAd = new NativeAd();
                nativeAd.initAd(app, id, x, y, type);
            }
        });
    }

    /**
     * Runs on the caller's thread. nativeAd is still null until the task posted by initNative has
     * run.
     */
    public static void showNativeExpress() {
        nativeAd.showNativeExpress();
    }

    public static void hideNativeExpress() {
        nativeAd.hideNativeExpress();
    }
}
