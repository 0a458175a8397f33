/*
 * Holds app-wide static settings: a key constant, a notification count, widget image name prefixes
 * with scale factors and animation flags, a font file name, and the table that pairs native ad
 * list positions with ad unit ids.
 */
package com.fenredex;

import com.dalridex.classes.BuildConfig;
import com.helper.nativeads.NativeAdInitializer;

public class EntryData {
    public static final String FLURRY = "YOUR_FLURRY_API_KEY";

    public static final int NUMBER_OF_NOTIFS = 3;
    public static String widgetName = "widget_normal_", widgetName_pressed = "widget_pressed_",
            widgePressAnimate_name = "widget_pressed_change_";
    /**
     * These are not final, so other code can change them at run time; the X and Y factors differ
     * (1.15 and 1.5).
     */
    public static float scaleRatio_X = 1.15f, scaleRatio_Y = 1.5f;
    public static int widgetName_brojVinila = 38;
    public static boolean widgePressAnimate = true, rotAnim = false, widgetDownSingle = false;
    public static String fontName = "PRISTINA.TTF";

    /**
     * Each entry pairs a BuildConfig list position with an ad unit id, so a position has an ad
     * only if it appears here.
     */
    public static final NativeAdInitializer[] ADMOB_NATIVE_INSTALL_ADS = {
            new NativeAdInitializer(BuildConfig.AdPos1, "YOUR_ADMOB_NATIVE_AD_UNIT_ID_1"),
            new NativeAdInitializer(BuildConfig.AdPos2, "YOUR_ADMOB_NATIVE_AD_UNIT_ID_2"),
            new NativeAdInitializer(BuildConfig.AdPos3, "YOUR_ADMOB_NATIVE_AD_UNIT_ID_3"),
    };

    /**
     * The same positions as in ADMOB_NATIVE_INSTALL_ADS above.
     */
    public static final int[] nativeAdsPositionsInList = {
            BuildConfig.AdPos1,
            BuildConfig.AdPos2,
            BuildConfig.AdPos3,
    };

}
