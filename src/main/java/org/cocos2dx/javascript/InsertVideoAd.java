/*
 * Loads and shows a video interstitial ad and reports its result to the game's JavaScript. initAd
 * builds the parameters and starts the first load. onAdReady marks the ad as ready, and showInster
 * either plays it or starts a new load. After a successful show, the game gets onInterAdLoad("1").
 * A close, a load failure or a playback error each send onInterAdClose. Both script messages go
 * out 200 ms later on the Cocos GL thread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class InsertVideoAd {
    private Activity activity = null;
    private AdParams videoAdParams;
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    /**
     * True from onAdReady until the ad is shown, closed or fails. Together with isLoading, it
     * stops loadInterstitial from starting a duplicate request.
     */
    private boolean isCanche = false;
    /**
     * Set once the video load is requested and cleared by onAdReady or onAdFailed.
     */
    private boolean isLoading = false;
    private boolean isNeedLoad = false;

    public void initAd(Activity activity_) {
        activity = activity_;
        AdParams.Builder builder = new AdParams.Builder(Constants.INSERT_VIDEO_ID);
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        builder.setBackUrlInfo(backUrlInfo);
        videoAdParams = builder.build();
        loadInterstitial();
    }

    private void loadInterstitial() {
        // Returns early when a load is pending or an ad is ready, so at most one ad object is in
        // flight.
        if (isLoading || isCanche)
            return;
        Log.d("===========", "==========加载视频插屏====");
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, videoAdParams, interstitialAdListener);
        // The media listener is attached to each new ad object, because a fresh object is created
        // for every load.
        vivoInterstitialAd.setMediaListener(mediaListener);
        vivoInterstitialAd.loadVideoAd();
        isLoading = true;
    }

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d("===========", "====视频插屏==Start==");
        }

        @Override
        public void onVideoPause() {
            Log.d("===========", "====视频插屏==Pause==");
        }

        @Override
        public void onVideoPlay() {
            Log.d("===========", "====视频插屏==Play==");
        }

        @Override
        public void onVideoError(VivoAdError errorCode) {
            Log.d("===========", "====视频插屏==error==" + errorCode.toString());
            // A playback error is reported to the game as a close, through the same delayed
            // onInterAdClose call used on close and load failure.
            closeInster();
        }

        @Override
        public void onVideoCompletion() {
            Log.d("===========", "====视频插屏==Completion==");
        }

        @Override
        public void onVideoCached() {
            Log.d("===========", "====视频插屏==Cached==");
        }
    };

    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {// 广告准备就绪回调
            Log.d("===========", "==========视频插屏加载完成====");
            isCanche = true;
            isLoading = false;
        }

        @Override
        public void onAdClick() {// 广告点击回调
            Log.d("===========", "==========视频插屏被点击====");
        }

        @Override
        public void onAdShow() {// 广告显示回调
            Log.d("===========", "==========视频插屏展示====");
        }

        @Override
        public void onAdClose() {// 广告关闭回调
            isCanche = false;
            closeInster();
            Log.d("===========", "==========视频插屏关闭====");
        }

        @Override
        public void onAdFailed(VivoAdError errorCode) {// 广告失败回调
            isCanche = false;
            isLoading = false;
            // A failed load also triggers onInterAdClose, and clears both flags so the next
            // showInster can request a new ad.
            closeInster();
            Log.d("===========", "==========视频插屏加载错误====" + errorCode.toString());
        }
    };

    public void showInster() {
        Log.d("===========", "==========显示视频插屏====");
        if (isCanche && vivoInterstitialAd != null) {
            // Shows the ready video ad in the stored activity. The flag is then cleared so the
            // same ad is not shown twice.
            vivoInterstitialAd.showVideoAd(activity);
            isCanche = false;
            isNeedLoad = true;
            // The game receives "1" right after the show call. This is the only value this class
            // sends to onInterAdLoad.
            insterLoadEnd("1");
            isNeedLoad = false;
        } else {
            // With no ready ad nothing plays now. The game gets no load result from this branch,
            // only the callbacks of the new load.
            loadInterstitial();
        }
    }

    private void closeInster() {
        Log.d("===========", "==========关闭视频插屏====");
        // Waits 200 ms on this thread's Handler, then evaluates the close notice on the Cocos GL
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(String.format("wVivoNativePlatform.onInterAdClose();"));
                    }
                });
            }
        }, 200);
    }

    /**
     * The result is put inside double quotes in the script text. For example, "1" becomes
     * wVivoNativePlatform.onInterAdLoad("1");.
     */
    private void insterLoadEnd(final String result) {
        Log.i("==========", "===插屏加载结果====" + result);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(String.format("wVivoNativePlatform.onInterAdLoad(\"%s\");", result));
                    }
                });
            }
        }, 200);
    }
}
