// Stand-in for vivo's ad SDK, which no registry serves and which is not rebuilt here.
// init answers on the main looper: success with an application and a config that has a media id,
// else failure.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, VAdConfig config, final VInitCallback callback) {
        final boolean ready = application != null && config != null && !TextUtils.isEmpty(config.getMediaId());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    callback.suceess();
                } else {
                    callback.failed(new VivoAdError(VivoAdError.NO_ID, "no application or media id"));
                }
            }
        });
    }
}
