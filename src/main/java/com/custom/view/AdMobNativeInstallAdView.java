/*
 * Renders a Google Mobile Ads NativeAd into a layout inflated inside this FrameLayout. The caller
 * sets the ad with setNativeAdObject and may set a listener, then calls
 * populateNativeInstallAdView. That method fills the headline, body and call-to-action text and
 * then notifies the listener. destroy releases the ad and clears the views, so populating again
 * needs a new ad object first.
 */
package com.custom.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalridex.classes.R;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows one native install ad: headline, body and call to action from the ad object.
 */
public class AdMobNativeInstallAdView extends FrameLayout {

    public interface AdMobNativeInstallInterface {
        void NativeAdLoaded();
    }

    private AdMobNativeInstallInterface adMobNativeInstallInterface;
    private NativeAd nativeAdObject;

    public AdMobNativeInstallAdView(Activity activity) {
        super(activity);
    }

    public void setAdMobNativeInstallInterface(AdMobNativeInstallInterface adMobNativeInstallInterface) {
        this.adMobNativeInstallInterface = adMobNativeInstallInterface;
    }

    public void setNativeAdObject(NativeAd nativeAdObject) {
        this.nativeAdObject = nativeAdObject;
    }

    public void populateNativeInstallAdView() {
        // Clearing first keeps repeated populate calls from stacking a second inflated layout
        // beside the first.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.admob_native_install_ad, this, true);
        ((TextView) findViewById(R.id.ad_headline)).setText(nativeAdObject.getHeadline());
        ((TextView) findViewById(R.id.ad_body)).setText(nativeAdObject.getBody());
        ((TextView) findViewById(R.id.ad_call_to_action)).setText(nativeAdObject.getCallToAction());
        if (adMobNativeInstallInterface != null)
            adMobNativeInstallInterface.NativeAdLoaded();
    }

    public void destroy() {
        if (nativeAdObject != null)
            nativeAdObject.destroy();
        // Dropping the reference lets a second destroy call skip the release.
        nativeAdObject = null;
        removeAllViews();
    }
}
