// Stand-in for the Google Mobile Ads service, which is not served here: only what the app calls.
// It fetches nothing: with an active network the banner loads as a solid block of its size that
// says "Ad", and a click on it opens the ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView {
    private AdSize adSize;
    private AdListener adListener;
    private final Runnable answer = new Runnable() {
        @Override
        public void run() {
            if (adListener == null) return;
            if (AdService.isOnline(getContext())) {
                float density = getResources().getDisplayMetrics().density;
                setLayoutParams(new ViewGroup.LayoutParams(
                        adSize.widthDp < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : Math.round(adSize.widthDp * density),
                        Math.round(adSize.heightDp * density)));
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NETWORK_ERROR));
            }
        }
    };

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F));
        setOnClickListener(v -> {
            if (adListener != null) adListener.onAdOpened();
        });
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        AdService.MAIN.post(answer);
    }

    public void destroy() {
        AdService.MAIN.removeCallbacks(answer);
        adListener = null;
    }
}
