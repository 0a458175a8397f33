/*
 * An empty FrameLayout for a native content ad, with a settable listener. destroy only clears
 * child views and has no ad object to release.
 */
package com.custom.view;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Holder for a native content ad; nothing populates it in this version.
 */
public class AdMobNativeContentAdView extends FrameLayout {

    public interface AdMobNativeContentInterface {
        void NativeAdLoaded();
    }

    private AdMobNativeContentInterface adMobNativeContentInterface;

    public AdMobNativeContentAdView(Activity activity) {
        super(activity);
    }

    public void setAdMobNativeContentInterface(AdMobNativeContentInterface adMobNativeContentInterface) {
        this.adMobNativeContentInterface = adMobNativeContentInterface;
    }

    public void destroy() {
        removeAllViews();
    }
}
