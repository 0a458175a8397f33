/*
 * Shows a medium-rectangle AdMob ad in a caller-supplied container and re-requests it until one
 * loads. loadBanner creates a new AdView, sends the request and posts bannerRunnable, which checks
 * bannerLoaded after 15 seconds. onAdLoaded puts the view into the container and sets that flag.
 * destroyBanner removes the view, destroys it and cancels the pending check; onDestroy calls it
 * for the host.
 */
package com.helper.banner;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerRectHelper {
    private Activity activityInstance = null;
    private final int BANNER_REFRESH_TIME = 15000;
    ViewGroup parrentViewForBanner = null;
    private boolean bannerLoaded = false;
    private AdView adMobbannerView;

    public BannerRectHelper(Activity activityInstance, ViewGroup parrentViewForBanner) {
        LogToConsole("----> Banner helper initialized");
        this.activityInstance = activityInstance;
        this.parrentViewForBanner = parrentViewForBanner;
        // bannerHandler and bannerRunnable are field initializers and run before this body, so the
        // handler is ready when loadBanner posts to it.
        loadBanner();

    }

    private void loadBanner() {
        bannerLoaded = false;
        adMobbannerView = new AdView(activityInstance);
        adMobbannerView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adMobbannerView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // If either is null, no request is sent and no retry is scheduled.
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
                        // Opening the ad swaps in a fresh one: the current view is destroyed and a
                        // new request begins with a new retry timer.
                        destroyBanner();
                        loadBanner();
                    }

                    @Override
                    public void onAdLoaded() {
                        LogToConsole("AdmobBannerLoaded");
                        // Clearing the container leaves only this ad in it, and detaching the view
                        // from any previous parent avoids adding a child that already has one.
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
     * The no-argument Handler uses the constructing thread's Looper, so that thread must have one.
     */
    Handler bannerHandler = new Handler();
    Runnable bannerRunnable = new Runnable() {
        @Override
        public void run() {
            // Once an ad has loaded nothing is reposted and the checks stop; otherwise the reload
            // posts another check, so retries repeat every 15 seconds.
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
        // Cancelling the queued runnable keeps an old timer from destroying the view that the
        // following loadBanner creates.
        bannerHandler.removeCallbacks(bannerRunnable);

    }

    public void onDestroy() {
        destroyBanner();
    }

    private void LogToConsole(String stringForLog) {
    }

}
