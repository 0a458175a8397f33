/*
 * Shows a smart-size AdMob banner in a caller-supplied container and re-requests it until one
 * loads. loadBanner builds a fresh AdView, sends the request and posts bannerRunnable as a
 * 15-second retry timer. onAdLoaded moves the view into the container and sets bannerLoaded, which
 * the runnable checks before reloading. destroyBanner clears the view and the pending timer.
 */
package com.helper.banner;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerHelper {
    private Activity activityInstance = null;
    private final int BANNER_REFRESH_TIME = 15000;
    private boolean bannerLoaded = false;
  ViewGroup parrentViewForBanner = null;
    private AdView adMobbannerView;

    public BannerHelper(Activity activityInstance, ViewGroup parrentViewForBanner) {
        LogToConsole("----> Banner helper initialized");
        this.activityInstance = activityInstance;
        this.parrentViewForBanner = parrentViewForBanner;
        // Field initializers, including bannerHandler and bannerRunnable below, run before this
        // body, so the handler exists when loadBanner posts to it.
        loadBanner();

    }

    private void loadBanner() {
        bannerLoaded = false;
        adMobbannerView = new AdView(activityInstance);
        adMobbannerView.setAdSize(AdSize.SMART_BANNER);
        adMobbannerView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // With a null activity or container no request or retry is posted.
        if (activityInstance == null || parrentViewForBanner == null) {
            LogToConsole("Activity or view for banner are null");
        } else {
            if (!(parrentViewForBanner instanceof ViewGroup)) {
                LogToConsole("parrentViewForBanner must be instance of view group");
            } else {
                AdRequest adMobBannerRequest = new AdRequest.Builder().
                                build();
                adMobbannerView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        LogToConsole("AdmobBanner failed to load");
                        bannerLoaded = false;
                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdOpened() {
                        // Opening the ad replaces it: the view is torn down and a fresh request
                        // starts with its own retry timer.
                        destroyBanner();
                        loadBanner();
                    }

                    @Override
                    public void onAdLoaded() {
                        LogToConsole("AdmobBannerLoaded");
                        // Emptying the container first leaves only this banner in it; detaching
                        // the view from any old parent avoids adding a child that already has one.
                        removeBannerViewFromParrent();
                        parrentViewForBanner.addView(adMobbannerView);
                        bannerLoaded = true;
                    }
                });
                adMobbannerView.loadAd(adMobBannerRequest);

                // retry loading if no banner arrived within the refresh time
                bannerHandler.postDelayed(bannerRunnable, BANNER_REFRESH_TIME);

            }
        }
    }

    /**
     * new Handler() binds to the constructing thread's Looper, which that thread must have.
     */
    Handler bannerHandler = new Handler();
    Runnable bannerRunnable = new Runnable() {
        @Override
        public void run() {
            // A banner loaded in time ends the cycle, as nothing is reposted; otherwise each
            // reload posts the next check, retrying every 15 seconds.
            if (!bannerLoaded) {
                destroyBanner();
                loadBanner();
             }
        }
    };


    private void removeBannerViewFromParrent() {
        if (adMobbannerView != null) {
            if (adMobbannerView.getParent() != null) {
                ((ViewGroup) adMobbannerView.getParent()).removeView(adMobbannerView);
            }
            if (parrentViewForBanner != null) {
                parrentViewForBanner.removeAllViews();
            }
        }
    }

    private void destroyBanner() {
        bannerLoaded = false;
        removeBannerViewFromParrent();
        if (adMobbannerView != null) {
            adMobbannerView.destroy();
        }
        // Dropping the pending runnable stops a stale timer from tearing down the replacement that
        // the next loadBanner creates.
        bannerHandler.removeCallbacks(bannerRunnable);

    }

    public void onDestroy() {
        destroyBanner();
    }

    private void LogToConsole(String stringForLog) {
    }

}
