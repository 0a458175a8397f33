/*
 * Loads one AdMob native ad for a single list position and tells a listener when an ad becomes
 * ready or goes away. LoadNativeAd tears down any earlier views and pending retry, creates fresh
 * install and content ad views, finds the ad unit id for its position, starts an AdLoader request
 * and schedules a check 10 seconds later that reloads if nothing has loaded. The loaded type field
 * is the shared state: the view callbacks set it, failure or teardown clears it, and each change
 * calls NativeAdsLoaded or NativeAdDestroyed with the position. An adapter takes the view for the
 * current type from returnViewForInflatingInAdapter, and onDestroy stops the retry and destroys
 * the views.
 */
package com.helper.nativeads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.custom.view.AdMobNativeContentAdView;
import com.custom.view.AdMobNativeInstallAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.dalridex.classes.BuildConfig;

public class NativeAdsModel {

    private static final String  LOG_TAG = "NA_MODEL_LOG_TAG";

    public enum NativeAdType {
        INSTALL_AD,
        CONTENT_AD
    }

    public interface NativeAdsModelInterface {
        void NativeAdsLoaded(final int position);
        void NativeAdDestroyed(final int position);
    }

    /**
     * Null means no ad is ready; isNativeAdLoaded and returnViewForInflatingInAdapter both depend
     * on this.
     */
    private NativeAdType loadedNativeAdType = null;

    private int positionInList;
    private Activity activity;
    private boolean logEnabled= false;
    private AdMobNativeInstallAdView adMobNativeInstallAdView;
    private AdMobNativeContentAdView adMobNativeContentAdView;

    private NativeAdsModelInterface nativeAdsModelInterface;

    public NativeAdType getLoadedNativeAdType() {
        return loadedNativeAdType;
    }

    /**
     * Notifies on every call, even if the value has not changed. For example, destroyNativeAd
     * followed by a fresh onNativeAdLoaded fires NativeAdDestroyed twice.
     */
    public void setLoadedNativeAdType(NativeAdType loadedNativeAdType) {
        this.loadedNativeAdType = loadedNativeAdType;
        if (nativeAdsModelInterface!=null)
        {
            if (this.loadedNativeAdType!=null)
            {
                //ucitan je bio neki oglas
                nativeAdsModelInterface.NativeAdsLoaded(getPositionInList());
            }
            else
            {
                nativeAdsModelInterface.NativeAdDestroyed(getPositionInList());
            }
        }
    }

    public void setNativeAdsModelInterface(NativeAdsModelInterface nativeAdsModelInterface) {
        this.nativeAdsModelInterface = nativeAdsModelInterface;
    }

    /**
     * Chooses the view that matches the loaded type, so an adapter gets null until a view callback
     * has set the type.
     */
    public View returnViewForInflatingInAdapter()
    {
        if (getLoadedNativeAdType() == NativeAdType.INSTALL_AD)
        {
            LogToConsole("----************---------------------> vraca da je ucitan install ad");
            return (adMobNativeInstallAdView);
        }
        else if (getLoadedNativeAdType() == NativeAdType.CONTENT_AD)
        {
            LogToConsole("----************---------------------> vraca da je ucitan content ad");

            return (adMobNativeContentAdView);
        }
        else
        {
            return (null);
        }
    }

    public AdMobNativeInstallAdView getAdMobNativeInstallAdView() {
        return adMobNativeInstallAdView;
    }

    public void setAdMobNativeInstallAdView(AdMobNativeInstallAdView adMobNativeInstallAdView) {
        this.adMobNativeInstallAdView = adMobNativeInstallAdView;
    }

    public AdMobNativeContentAdView getAdMobNativeContentAdView() {
        return adMobNativeContentAdView;
    }

    public void setAdMobNativeContentAdView(AdMobNativeContentAdView adMobNativeContentAdView) {
        this.adMobNativeContentAdView = adMobNativeContentAdView;
    }

    public boolean isNativeAdLoaded()
    {
        return (getLoadedNativeAdType()!=null);
    }

    public int getPositionInList() {
        return positionInList;
    }

    /**
     * LoadAdMobNative looks up the position in this per-instance table, not in the table in
     * EntryData.
     */
    public final NativeAdInitializer[] ADMOB_NATIVE_INSTALL_ADS = {
            new NativeAdInitializer(BuildConfig.AdPos1, "YOUR_ADMOB_NATIVE_AD_UNIT_ID_1"),
            new NativeAdInitializer(BuildConfig.AdPos2, "YOUR_ADMOB_NATIVE_AD_UNIT_ID_2"),
            new NativeAdInitializer(BuildConfig.AdPos3, "YOUR_ADMOB_NATIVE_AD_UNIT_ID_3"),
            };

    /**
     * Construction starts nothing; the caller must call LoadNativeAd.
     */
    public NativeAdsModel(Activity activity, int positionInList, boolean logEnabled) {
        this.activity = activity;
        this.positionInList = positionInList;
        this.logEnabled = logEnabled;
    }

    //INSTALL AD LOADER
    //*****************************************************************************************//
    private void LoadAdMobNative() {
        // New views are created for every load, after destroyNativeAd has already destroyed and
        // cleared the earlier ones.
        adMobNativeInstallAdView = new AdMobNativeInstallAdView(activity);
        adMobNativeInstallAdView.setAdMobNativeInstallInterface(new AdMobNativeInstallAdView.AdMobNativeInstallInterface() {
            @Override
            public void NativeAdLoaded() {
                setLoadedNativeAdType(NativeAdType.INSTALL_AD);
            }
        });

        adMobNativeContentAdView = new AdMobNativeContentAdView(activity);
        adMobNativeContentAdView.setAdMobNativeContentInterface(new AdMobNativeContentAdView.AdMobNativeContentInterface() {
            @Override
            public void NativeAdLoaded() {
                setLoadedNativeAdType(NativeAdType.CONTENT_AD);
            }
        });

        //ad unit id za ovu poziciju u listi
        String nativeAdValue = null;
        // The first entry whose position matches wins. For example, a model built with
        // BuildConfig.AdPos2 gets the second ad unit id.
        for (NativeAdInitializer nativeAdInitializer : ADMOB_NATIVE_INSTALL_ADS) {
            if (nativeAdInitializer.getPositionInList() == getPositionInList()){
                nativeAdValue = nativeAdInitializer.getNativeAD_ID();
                break;
            }
        }
        // When no entry matches, no request is made and the type stays null. The retry that
        // LoadNativeAd posts after this still fires, so the load repeats every 10 seconds.
        if (nativeAdValue == null) return;
        AdLoader.Builder builder = new AdLoader.Builder(activity, nativeAdValue );
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                // The type is cleared first; it becomes INSTALL_AD only when the view's
                // NativeAdLoaded callback fires. If destroyNativeAd ran before this callback, the
                // view is null and the ad is destroyed here.
                setLoadedNativeAdType(null);
                LogToConsole("----************---------------------> ucitan install ad iz callback-a");
                if (adMobNativeInstallAdView!=null)
                {
                    adMobNativeInstallAdView.setNativeAdObject(unifiedNativeAd);
                    adMobNativeInstallAdView.populateNativeInstallAdView();
                }
                else
                {
                    unifiedNativeAd.destroy();
                }
            }

        });

        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // Only a failure changes state: it clears the type and so notifies NativeAdDestroyed. The
        // other callbacks only log.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                setLoadedNativeAdType(null);
            }

            @Override
            public void onAdClosed() {
                LogToConsole("AdLoader onAdClosedfor position--> "+ getPositionInList());
                super.onAdClosed();
            }

            @Override
            public void onAdOpened() {
                LogToConsole("AdLoader onAdOpened for position--> "+ getPositionInList());
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                LogToConsole("AdLoader onAdLoaded for position--> "+ getPositionInList());
                super.onAdLoaded();
            }

        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    //*****************************************************************************************//

    //HANDLER ZA PONOVNO UCITAVANJE AKO OGLAS NIJE UCITAN
    //*****************************************************************************************//
    private Handler refreshHandler = new Handler();
    /**
     * Reloads only while no ad is loaded. Each reload posts this runnable again, so retries
     * continue every 10 seconds until an ad arrives, then stop.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Uses the Handler made with the no-argument constructor, which takes the creating
            // thread's Looper, so the model must be built on a thread that has one, such as the
            // main thread.
            if (!isNativeAdLoaded())
                LoadNativeAd();
        }
    };
    //*****************************************************************************************//

    //PUBLIC HELPERS
    //*****************************************************************************************//

    public void LoadNativeAd(){
        // Tearing down first removes any pending retry, so only one runnable is queued after the
        // post below.
        destroyNativeAd();
        LoadAdMobNative();
        LogToConsole("LoadNative ad called for position---> "+ getPositionInList());
        // The delay is in milliseconds, so the check runs 10 seconds later.
        refreshHandler.postDelayed(refreshRunnable, 10000);
    }

    /**
     * Clears the type (notifying NativeAdDestroyed), cancels the retry, then destroys both views
     * and sets them to null. The null install view lets a late onNativeAdLoaded destroy its ad.
     */
    private void destroyNativeAd()
    {
        setLoadedNativeAdType(null);
        refreshHandler.removeCallbacks(refreshRunnable);
        destroyAdmobNativeInstallAd();
        destroyAdmobNativeContentAd();
    }

    //PRIVATE HELPERS
    //*****************************************************************************************//
    private void destroyAdmobNativeInstallAd()
    {
        if (getAdMobNativeInstallAdView()!=null)
        {
            getAdMobNativeInstallAdView().destroy();
        }
        // The field is cleared even when it was already null.
        setAdMobNativeInstallAdView(null);
    }

    private void destroyAdmobNativeContentAd()
    {
        if (getAdMobNativeContentAdView()!=null)
        {
            getAdMobNativeContentAdView().destroy();
        }
        setAdMobNativeContentAdView(null);
    }

    //CALL ON DESTROY FOR MODEL
    //*****************************************************************************************//
    public void onDestroy()
    {
        // Also notifies NativeAdDestroyed through destroyNativeAd, so the listener must still be
        // able to take the call at this point.
        destroyNativeAd();
    }

    //HELPERS
    //*****************************************************************************************//
    private void LogToConsole(String message)
    {
        // Writes to logcat only when logging was turned on in the constructor.
        if (logEnabled)
        {
            Log.i(LOG_TAG,message);
        }
    }
    //*****************************************************************************************//

}
