/*
 * Holds the Application instance statically and sets up the ad SDK from it. onCreate stores the
 * instance. initVivoConifg then builds the SDK configuration with the media id and a privacy
 * controller. Last, initVivoSdk passes the stored application and that configuration to
 * VivoAdManager. The two static initializers share the static fields, so they must be called in
 * that order after onCreate.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;

public class MyApplication extends Application 
{
    private static MyApplication application;
    private static VAdConfig adConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("==========", "===3333=====MyApplication ====");
        // Stored statically so that initVivoSdk and getInstance can reach the Application without
        // a Context. Both see null before onCreate has run.
        application = this;
    }
    
    //初始化vivo配置
    public static void initVivoConifg(){
        Log.e("==========", "===初始化vivo配置 ====");
        // The controller below answers the SDK's privacy queries. Phone state, Wi-Fi state,
        // external storage writes and location are allowed, and personalized recommendations are
        // refused. getImei and getLocation supply null instead of values.
        adConfig = new VAdConfig.Builder()
                .setMediaId(Constants.APP_MEDIAID) // vivo流量变现平台的应用标识
                .setDebug(false) // 是否打印日志，true为打印
                .setCustomController(new VCustomController(){
                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return false;
                    }
                }) // 个性化设置
                .build();
    }

    //初始化vivo媒体sdk
    public static void initVivoSdk(final Activity activity){
        Log.e("==========", "==初始化Vivo媒体sdk ====");
        // Reads the static application and adConfig, so onCreate and initVivoConifg must have run
        // first. The callback only logs success or failure, and nothing else waits on it.
        VivoAdManager.getInstance().init(application, adConfig, new VInitCallback() {
            @Override
            public void suceess() {
                Log.e("=========", "==== vivo广告SDK初始化_成功 ====");
            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                Log.e("===========", "==== vivo广告SDK初始化_失败 ====" + vivoAdError.toString());
            }
        });
    }

    /**
     * Returns null until onCreate has stored the instance.
     */
    public static MyApplication getInstance (){
        return application;
    }
}
