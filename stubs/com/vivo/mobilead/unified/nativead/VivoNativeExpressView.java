// Stand-in for vivo's ad SDK, which no registry serves and which is not rebuilt here.
// A placeholder ad: one solid box, the ad's native width by height in dp. A tap closes the ad;
// after destroy() taps reach no listener.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends View {
    private final int widthPx;
    private final int heightPx;
    private UnifiedVivoNativeExpressAdListener listener;
    private MediaListener mediaListener;

    VivoNativeExpressView(Context context, AdParams adParams, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        this.widthPx = Math.round(adParams.getNativeExpressWidth() * density);
        this.heightPx = Math.round(adParams.getNativeExpressHeight() * density);
        this.listener = listener;
        setBackgroundColor(Color.rgb(255, 152, 0));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (VivoNativeExpressView.this.listener != null) {
                    VivoNativeExpressView.this.listener.onAdClose(VivoNativeExpressView.this);
                }
            }
        });
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void destroy() {
        listener = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(widthPx, widthMeasureSpec), resolveSize(heightPx, heightMeasureSpec));
    }
}
