/*
 * Shows a native express ad in a FrameLayout that is laid over the activity content, and reports
 * results to the game's JavaScript. initAd builds the ad parameters, creates the container and
 * starts the first load. onAdReady swaps the new view into the container and makes it visible only
 * when a show is pending. showNativeExpress counts shows in SharedPreferences and forces a fresh
 * ad on every fourth show; otherwise it shows the cached view or loads one. A close reports
 * closeNativeBack and schedules a reload check 30 seconds later. Load results go to nativeLoadBack
 * as "1" or "0", 200 ms later on the GL thread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class NativeAd {
    private VivoNativeExpressView nativeExpressView;
    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private FrameLayout adContainer = null;
    private Activity activity = null;
    private AdParams adParams = null;
    private String nativeId = "";
    private boolean isPlaying = false;
    /**
     * Whether the game currently wants the ad visible. A view that becomes ready while this is
     * false stays hidden.
     */
    private boolean isShow = false;
    private int nativeType = 1;
    /**
     * Size passed to the SDK in initAdParams. A value of zero or less skips the setter for that
     * dimension.
     */
    private int nativeWidth = 300;
    private int nativeHeight = 230;
    private int cocosWidth = 720;     //cocos宽度基准值
    /**
     * Set by showNativeExpress. The next ready or failed callback, or the cached-view path, sends
     * one result and clears it.
     */
    private boolean isNeedLoad = false;    //是否需要加载结果

    /**
     * Must run before show or hide, because those use activity and adContainer. Order matters:
     * loadAd needs adParams, and onAdReady needs the container.
     */
    public void initAd(final Activity activity_,String nID,int nX,int nY,int nType){
        nativeId = nID;
        activity = activity_;
        nativeType = nType;
        initAdParams();
        initView();
        loadAd();
    }
    //初始化容器
    private void initView(){
        adContainer = new FrameLayout(activity);
    }
    //初始化参数
    private void initAdParams() {
        AdParams.Builder builder = new AdParams.Builder(nativeId);
        builder.setVideoPolicy(2);
        if (nativeWidth > 0) 
            builder.setNativeExpressWidth(nativeWidth);
        if (nativeHeight > 0) 
            builder.setNativeExpressHegiht(nativeHeight);
        adParams = builder.build();
    }

    //加载广告
    private void loadAd() {
        Log.i("======", "======加载原生广告===nativeType==" + nativeType);
        // Destroys the previous view before requesting a new ad; the new view arrives in
        // onAdReady.
        if (nativeExpressView != null)
            nativeExpressView.destroy();
        nativeExpressAd = new UnifiedVivoNativeExpressAd(activity, adParams, expressListener);
        nativeExpressAd.loadAd();
    }

    // 广告监听事件
    private UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            Log.i("======", "======原生广告准备完成................");
            // The container is attached only once, on the first ready ad, and later ads reuse it.
            // Types 1 and 2 center it; any other type places it at the bottom center.
            if (adContainer.getParent() == null) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                if(nativeType == 1 || nativeType == 2)
                    lp.gravity = Gravity.CENTER;
                else
                    lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                activity.addContentView(adContainer,lp);
            }
            // Clears the old ad and hides the container before the new view is added.
            removeAd();
            
            if (adView != null) {
                nativeExpressView = adView;
                nativeExpressView.setMediaListener(mediaListener);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                adContainer.addView(adView, layoutParams);
                // Stays hidden unless a show is pending. For example, a reload from checkAdShow
                // after a close leaves isShow false, so the ad waits for the next
                // showNativeExpress.
                if(isShow)
                    adContainer.setVisibility(View.VISIBLE);
            }
            if (isNeedLoad) {
                isNeedLoad = false;
                nativeLoadEnd("1");
            }
        }

        @Override
        public void onAdClick(VivoNativeExpressView adView) { // 广告点击回调
            Log.i("======", "=======原生被点击====");
        }

        @Override
        public void onAdShow(VivoNativeExpressView adView) {// 广告显示回调
            Log.i("======","=======原生显示===nativeType===" + nativeType);
        }

        @Override
        public void onAdClose(VivoNativeExpressView adView) {// 广告关闭回调
            Log.i("======", "=======原生关闭===nativeType===" + nativeType);
            // The game is told about the close before the view is removed. A reload check is then
            // scheduled 30 seconds later.
            isShow = false;
            closeNative();
            removeAd();

            // Posted to the UI thread, so checkAdShow reads the container there.
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run() {
                    checkAdShow();
                }
            },30 * 1000);
        }

        @Override
        public void onAdFailed(VivoAdError error) { // 广告失败回调
            Log.i("======","=====nativeType==="+nativeType+"==原生错误=="+error.toString());
            removeAd();
            // A failed load leaves the container empty and hidden, and sends "0" only if the game
            // is waiting for a result.
            if (isNeedLoad) {
                isNeedLoad = false;
                nativeLoadEnd("0");
            }
        }
    };

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoCompletion() {
        }

        @Override
        public void onVideoPause() {
            Log.i("======","======原生Pause===nativeType===" + nativeType);
            isPlaying = false;
        }

        @Override
        public void onVideoError(VivoAdError errorCode) {
            Log.i("======","=====nativeType==="+nativeType+"==原生error=="+ errorCode.toString() + "==code=="+ errorCode.getCode());
        }

        @Override
        public void onVideoCached() {
            Log.i("======","=======原生Cached===nativeType===" + nativeType);
        }

        @Override
        public void onVideoStart() {
            Log.i("======","=======原生Start===nativeType===" + nativeType);
        }

        @Override
        public void onVideoPlay() {
            Log.i("======","======原生Playe===nativeType===" + nativeType);
            isPlaying = true;
        }
    };
    
    //移除广告
    private void removeAd(){
        Log.i("==========", "===移除原生广告==nativeType==" + nativeType);
        // Hiding the emptied container lets checkAdShow later recognise the no-ad state.
        adContainer.removeAllViews();
        adContainer.setVisibility(View.INVISIBLE);
    }
    
    //检测广告是否显示
    private void checkAdShow(){
        // Reloads only if the container is still hidden and empty, meaning no show has brought in
        // a new ad during the wait.
        if(adContainer.getVisibility() == View.INVISIBLE && adContainer.getChildCount() == 0){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadAd();
                }
            });
        }
    }
    
    //关闭广告结果
    private void closeNative() {
        Log.i("==========", "==closeNative===关闭原生====");
        // Sends closeNativeBack to the script 200 ms later on the Cocos GL thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(String.format("wVivoNativePlatform.closeNativeBack();"));
                    }
                });
            }
        }, 200);
    }
    //广告加载结果
    private void nativeLoadEnd(final String result) {
        Log.i("==========", "===原生加载结果==nativeLoadEnd==" + result);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // The result is quoted into the script, for example nativeLoadBack("0")
                        // after a failure.
                        Cocos2dxJavascriptJavaBridge.evalString(String.format("wVivoNativePlatform.nativeLoadBack(\"%s\");", result));
                    }
                });
            }
        }, 200);
    }
    //显示广告
    public void showNativeExpress(){
        Log.i("==========","===显示原生广告==nativeType==" + nativeType);
        isShow = true;
        isNeedLoad = true;
        // The counter is raised before the branch is chosen. Example from a stored 0: shows 1 to 3
        // get counts 1 to 3 and reuse the cached view if there is one, or load one otherwise. Show
        // 4 gets count 4, and 4 % 4 == 0, so the old ad is cleared and reloaded.
        upShowNativeValue();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(checkIsUpNative()){
                    Log.i("==========","===到了4次开始刷新原生数据====");
                    removeAd();
                    loadAd();
                }else if(adContainer.getChildCount() > 0){
                    adContainer.setVisibility(View.VISIBLE);
                    // A cached view gets no new ready callback, so the flag is cleared here and
                    // "1" is sent at once.
                    isNeedLoad = false;
                    nativeLoadEnd("1");
                    Log.i("==========", "===没到4的倍数不刷新原生数据===有缓存直接显示=");
                }else{
                    Log.i("==========", "===没到4的倍数不刷新原生数据===没缓存开始加载=");
                    loadAd();
                }
            }
        });
    }
    //隐藏广告
    public void hideNativeExpress(){
        Log.i("==========","===隐藏原生广告==nativeType==" + nativeType);
        isShow = false;
        // Only hides the container and keeps the view, so the next show can reuse it unless the
        // counter forces a reload.
        if(adContainer != null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adContainer.setVisibility(View.INVISIBLE);
                }
            });
        }
    }
    
    private int getShowNativeValue(){
        // The count lives in the private user_info preferences, so it persists across launches. A
        // missing key reads as 0.
        return activity.getSharedPreferences("user_info", Context.MODE_PRIVATE).getInt("NativeValue", 0);
    }

    private void upShowNativeValue(){
        int values = getShowNativeValue() + 1;

        // commit writes synchronously, so the later checkIsUpNative read on the UI thread sees the
        // new count.
        activity.getSharedPreferences("user_info", Context.MODE_PRIVATE)
            .edit()
            .putInt("NativeValue",values)
            .commit();
        Log.i("==========","===更新原生刷新次数==values=="+values);
    }
    
    private boolean checkIsUpNative(){
        // True when the stored count is a multiple of 4, including a stored 0 before any show.
        return getShowNativeValue() % 4 == 0;
    }
}
