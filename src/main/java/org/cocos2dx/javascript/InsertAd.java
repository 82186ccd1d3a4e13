/*
 * Loads one image interstitial ad at a time and tells the game's JavaScript when it closes. initAd
 * must run first, because it builds the ad parameters and starts the first load. The listener sets
 * isCanche when an ad is ready. showInster then shows that ad and clears the flag, or starts a new
 * load when no ad is ready. A close and a failed load both go through closeInster, which calls
 * wVivoNativePlatform.onInterAdClose on the GL thread 200 ms later.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class InsertAd {
    private Activity activity = null;
    private AdParams imageAdParams;
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    /**
     * True while a loaded ad waits to be shown. It is set only in onAdReady and cleared on show,
     * close and failure.
     */
    private boolean isCanche = false;
    /**
     * True from the load request until onAdReady or onAdFailed, so a second load cannot start
     * while one is pending.
     */
    private boolean isLoading = false;

    public void initAd(Activity activity_) {
        activity = activity_;
        AdParams.Builder builder = new AdParams.Builder(Constants.INSERT_ID);
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        builder.setBackUrlInfo(backUrlInfo);
        imageAdParams = builder.build();
        loadImgAd();
    }

    private void loadImgAd() {
        // Repeated showInster calls before onAdReady return here, so they create no extra ad
        // objects.
        if (isLoading || isCanche)
            return;
        Log.d("===========", "==========加载图片插屏====");
        // A new ad object is made for every load and replaces the previous one.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, imageAdParams, interstitialAdListener);
        vivoInterstitialAd.loadAd();
        isLoading = true;
    }

    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {// 广告准备就绪回调
            Log.d("===========", "==========图片插屏加载完成====");
            isCanche = true;
            isLoading = false;
        }

        @Override
        public void onAdClick() {// 广告点击回调
            Log.d("===========", "==========图片插屏被点击====");
        }

        @Override
        public void onAdShow() {// 广告显示回调
            Log.d("===========", "==========图片插屏展示====");
        }

        @Override
        public void onAdClose() {// 广告关闭回调
            isCanche = false;
            closeInster();
            Log.d("===========", "==========图片插屏关闭====");
        }

        @Override
        public void onAdFailed(VivoAdError errorCode) {// 广告失败回调
            // A failed load sends the same close callback to the script as a real close, so the
            // game resumes either way.
            isCanche = false;
            isLoading = false;
            closeInster();
            Log.d("===========", "==========图片插屏加载错误====" + errorCode.toString());
        }
    };

    public void showInster() {
        Log.d("===========", "==========显示图片插屏====");
        // With no ready ad, this call shows nothing; the load it starts only lets a later call
        // show.
        if (isCanche && vivoInterstitialAd != null) {
            vivoInterstitialAd.showAd();
            // Cleared at once so that a second call cannot show the same ad again.
            isCanche = false;
        } else {
            loadImgAd();
        }
    }

    private void closeInster() {
        Log.d("===========", "==========关闭图片插屏====");
        // Waits 200 ms on this thread's Handler, then evaluates the script on the Cocos GL thread
        // through runOnGLThread.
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
}
