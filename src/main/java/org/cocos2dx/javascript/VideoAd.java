/*
 * Wraps a vivo rewarded-video ad for a Cocos2d-x JavaScript game. initAd stores the activity,
 * builds AdParams from Constants.VIDEO_ID and starts the first load. Three flags, shared by the
 * SDK callbacks and showVideo, track loading, caching and reward. showVideo plays only after
 * onVideoCached has marked a cached video; otherwise it reloads and reports failure at once. A
 * close or an uncached show ends in videoEnd, which evaluates a JavaScript callback on the GL
 * thread after 200 ms.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class VideoAd {

    private UnifiedVivoRewardVideoAd mRewardVideoAd;
    private AdParams adParams;
    private Activity activity = null;


    //是否正在加载广告
    private boolean _isLoading = false;
    /**
     * Set only by onRewardVerify and cleared at each load and show; videoEnd reads it to pick the
     * JavaScript callback.
     */
    private boolean _isRewarded = false;
    /**
     * Set by onVideoCached; this is the only gate showVideo checks before playing.
     */
    private boolean hasCanche = false;

    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            _isLoading = false;
            Log.d("===========", "=======视频加载完成============");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            // Clearing the flag lets the next loadAd start a new request; otherwise a failed load
            // would block every later reload.
            _isLoading = false;
            Log.d("===========", "=======视频加载错误============" + vivoAdError.toString());
        }

        @Override
        public void onAdClick() {
            Log.d("===========", "=======视频被点击============");
        }

        @Override
        public void onAdShow() {
            Log.d("===========", "=======视频展示成功============");
        }

        @Override
        public void onAdClose() {
            Log.d("===========", "=======视频被关闭============");

            // videoEnd snapshots _isRewarded before loadAd resets it, so this order keeps the
            // earned reward in the report.
            _isLoading = false;
            hasCanche = false;
            videoEnd();
            loadAd();
        }

        @Override
        public void onRewardVerify() {
            Log.d("===========", "=======视频播放完成可以发放奖励============");
            _isRewarded = true;
        }
    };
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d("===========", "=======视频=====Start=======");
        }

        @Override
        public void onVideoPause() {
            Log.d("===========", "=======视频=====Pause=======");
        }

        @Override
        public void onVideoPlay() {
            Log.d("===========", "=======视频=====play=======");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d("===========", "=======视频=====error=======" + vivoAdError.toString());
            // A playback error also releases the loading guard so a new load can start.
            _isLoading = false;
        }

        @Override
        public void onVideoCompletion() {
            Log.d("===========", "=======视频=====播放完成======");
        }

        @Override
        public void onVideoCached() {
            Log.d("===========", "=======视频缓存======");
            hasCanche = true;
        }
    };

    public void initAd(Activity act) {
        activity = act;
        //实例化Builder
        AdParams.Builder builder = new AdParams.Builder(Constants.VIDEO_ID);
        adParams = builder.build();
        //初始化广告
        loadAd();
    }

    private void loadAd() {
        // Skips overlapping requests; the flag is cleared by ready, failure, video error, close or
        // a cached show.
        if(!_isLoading)
        {
            Log.d("===========", "===开始====加载视频======");
            _isLoading = true;
            _isRewarded = false;
            // A fresh ad object per load replaces the previous one, and the listeners are
            // reattached to it.
            mRewardVideoAd = new UnifiedVivoRewardVideoAd(activity, adParams, rewardVideoAdListener);
            mRewardVideoAd.setMediaListener(mediaListener);
            //加载广告
            mRewardVideoAd.loadAd();
        }else{
            Log.d("===========", "=======视频正在加载中======");
        }
    }

    //显示视频
    public void showVideo() {
        if (mRewardVideoAd != null && hasCanche) {
            Log.d("===========", "=======有视频缓存直接播放======");

            hasCanche = false;
            _isRewarded = false;
            _isLoading = false;
            mRewardVideoAd.showAd(activity);
        } else {
            //数据没有加载完，回调错误
            Log.d("===========", "=======没有视频缓存加载视频======");
            _isRewarded = false;
            // _isRewarded was just set false, so videoEnd reports onVideoFail to JavaScript while
            // the new load runs.
            loadAd();
            videoEnd();
        }
    }
    //视频结束
    private void videoEnd(){
        // Copied now because the delayed task runs after loadAd may have reset the field.
        final boolean isRewarded = _isRewarded;
        // The Handler binds to the calling thread's Looper, so this must be called from a thread
        // that has one.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // A true flag gives wVivoNativePlatform.onVideoClose("true"); a false one
                        // is replaced by onVideoFail().
                        String paramValue = String.format("wVivoNativePlatform.onVideoClose(\"%s\");", isRewarded);
                        if (!isRewarded) {
                            paramValue = String.format("wVivoNativePlatform.onVideoFail();");
                        }

                        Cocos2dxJavascriptJavaBridge.evalString(paramValue);
                    }
                });

            }
        }, 200);
    }

    public boolean hasVideo() {
        // Returns true whatever the cache or loading state is.
        return true;
    }


}
