package com.ht.ad;

/**
 * Ad settings. The ad unit ids are placeholders: an app sets its own TradPlus ids here.
 */
public class HTConfig {

    /**
     * Read by every banner call; TradPlusBanner.openBanner turns it back on.
     */
    public static boolean isShowBanner = true;

    /**
     * The banner id reaches TPBanner.loadAd unchanged; the test compares against this field, not a
     * literal.
     */
    public static String TRADPLUS_BANNER_AD_ID = "TRADPLUS_BANNER_AD_ID";
    public static String TRADPLUS_FULL_AD_ID = "TRADPLUS_FULL_AD_ID";
    public static String TRADPLUS_OPEN_AD_ID = "TRADPLUS_OPEN_AD_ID";
    public static String TRADPLUS_VIDEO_AD_ID = "TRADPLUS_VIDEO_AD_ID";
}
