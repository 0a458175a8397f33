package com.fenredex;

import com.helper.nativeads.NativeAdInitializer;

/**
 * Ad unit placeholders keyed by list position; each position here also appears in
 * nativeAdsPositionsInList below.
 */
public class EntryData {
    public static final String FLURRY = "YOUR_FLURRY_API_KEY";

    public static final int NUMBER_OF_NOTIFS = 3;
    public static String widgetName = "widget_normal_", widgetName_pressed = "widget_pressed_",
            widgePressAnimate_name = "widget_pressed_change_";
    public static float scaleRatio_X = 1.15f, scaleRatio_Y = 1.5f;
    public static int widgetName_brojVinila = 38;
    public static boolean widgePressAnimate = true, rotAnim = false, widgetDownSingle = false;
    public static String fontName = "PRISTINA.TTF";

    public static final NativeAdInitializer[] ADMOB_NATIVE_INSTALL_ADS = {
            new NativeAdInitializer(2, "YOUR_ADMOB_NATIVE_AD_UNIT_ID_1"),
            new NativeAdInitializer(12, "YOUR_ADMOB_NATIVE_AD_UNIT_ID_2"),
            new NativeAdInitializer(20, "YOUR_ADMOB_NATIVE_AD_UNIT_ID_3"),
    };

    /**
     * Positions 2, 12 and 20 match the positions in ADMOB_NATIVE_INSTALL_ADS above; change both
     * together.
     */
    public static final int[] nativeAdsPositionsInList = {
            2,
            12,
            20,
    };

}
