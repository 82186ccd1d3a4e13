// Stand-in for vivo's ad SDK, which no registry serves and which is not rebuilt here.
package com.vivo.mobilead.model;

public abstract class VCustomController {
    public abstract boolean isCanUsePhoneState();

    public abstract String getImei();

    public abstract boolean isCanUseWifiState();

    public abstract boolean isCanUseWriteExternal();

    public abstract VLocation getLocation();

    public abstract boolean isCanUseLocation();

    public abstract boolean isCanPersonalRecommend();
}
