package com.ht.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;

/**
 * Wraps one TradPlus banner as a process-wide singleton in adbanner; every static entry point
 * works on that instance and reads HTAd.htactivity.
 */
public class TradPlusBanner {

    /**
     * Private so the only instance is the one initBanner stores in adbanner.
     */
    private TradPlusBanner() {
    }

    public static TradPlusBanner adbanner;
    TPBanner mBannerView = null;
    // relativ layout
    RelativeLayout rLayout;
    // Linear layout (Full)
    LinearLayout layout = null;

    public static RelativeLayout bannerDlglayout;
    public static RelativeLayout bannerlayout_v2;

    /**
     * Returns 0 when HTAd.htactivity is null, because ViewUtil.dip2px guards a null context.
     */
    private static int dip2px(int dipValue) {

        return ViewUtil.dip2px(HTAd.htactivity, dipValue);

    }

    /**
     * The activity argument is ignored; setupAds always uses HTAd.htactivity. Calling this again
     * keeps the same instance; setupAds destroys the previous TPBanner and detaches its layout
     * before it builds and attaches new ones.
     */
    public static TradPlusBanner initBanner(Activity activity) {
        if (adbanner == null) {
            adbanner = new TradPlusBanner();
        }
        setupAds(HTAd.htactivity);
        return adbanner;
    }

    /**
     * Adds the layout that setupAds built to the given activity, detaching it first from where it
     * is attached, because a view that already has a parent cannot be added again.
     */
    public static void addAdsView(Activity activity) {

        if(!HTConfig.isShowBanner) {
            return;
        }

        if (adbanner == null || adbanner.layout==null) {
            return;
        }

        if (adbanner.layout.getParent() != null) {
            ((ViewGroup) adbanner.layout.getParent()).removeView(adbanner.layout);
        }
        activity.addContentView(adbanner.layout,
            new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

    }

    /**
     * Leaves rLayout and layout in place; setVisibleAds rebuilds the banner afterwards, because it
     * calls setupAds when mBannerView is null.
     */
    public static void destroyAds() {

        if(!HTConfig.isShowBanner) {
            return;
        }

        if (adbanner != null) {
            if (adbanner.mBannerView != null) {

                adbanner.mBannerView.setVisibility(View.INVISIBLE);
                adbanner.mBannerView.onDestroy();
                adbanner.mBannerView=null;
            }
        }
    }

    /**
     * Only hides the overlay; it stays attached and is reused by the next showBannerDlg.
     */
    public static void CloseBannerDlg() {

        if (bannerDlglayout != null) {
            bannerDlglayout.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Shows a placeholder box with the position value and "Banner AD" text. Position 0 pins it to
     * the bottom; any other value leaves it at the top. The overlay is created and attached once,
     * then its children are rebuilt on each call.
     */
    public static void showBannerDlg(int position) {

        try {
            if (bannerDlglayout == null) {

                bannerDlglayout = new RelativeLayout(HTAd.htactivity);
            }


            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // 터치 이벤트를 받지 않음
            bannerDlglayout.setClickable(false);

            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            int gravity = 0x0;
            // Only the value 0 selects bottom; every other value, negative ones included, selects
            // top.
            if(position==0) {
                gravity = 0x0; // bottom
            } else {
                gravity = 0x1; // top
            }

            // ads view
            if (bannerDlglayout.getParent() == null) {
                HTAd.htactivity.getWindow().addContentView(bannerDlglayout, params);
            }

            // Clears the previous placeholder so repeated calls do not stack text views.
            bannerDlglayout.removeAllViews();

            params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Top needs no rule because RelativeLayout places children at the top by default.
            if (gravity == 0x0) {
                params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }

            // center layout
            RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
            centerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            centerParams.addRule(RelativeLayout.CENTER_VERTICAL);

            TextView textview = new TextView(HTAd.htactivity);

            int backColor = Color.parseColor("#2E1310");
            textview.setBackgroundColor(backColor);


            textview.setLayoutParams(params3);
            textview.setTextSize(18);
            textview.setText(position + "\n" + "Banner AD");
            textview.setTextColor(Color.WHITE);

            textview.setGravity(Gravity.CENTER);
            textview.setPadding(0, 8, 0, 8);

            // params3 replaces the layout params set just above, so the centerParams built here
            // are never applied.
            bannerDlglayout.addView(textview, params3);
            bannerDlglayout.bringToFront();
            // alert창 오픈
            bannerDlglayout.setVisibility(View.VISIBLE);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Does nothing when banners are already enabled. The layout is built only when isFirst is
     * true; otherwise the flag is set and the view is left to setVisibleAds.
     */
    public static void openBanner(boolean isFirst) {
        if (!HTConfig.isShowBanner) {

            HTConfig.isShowBanner = true;

            if (isFirst) {
                setupAds(HTAd.htactivity);
            }
        }
    }

    /**
     * Shows the real banner, at the bottom for position 0 and at the top otherwise, as
     * showBannerDlg places its placeholder.
     */
    public static void showBannerAD_v2(int position) {
        // Shown first, so the position also applies to a layout that setVisibleAds rebuilds.
        setVisibleAds();
        if (position == 0) {
            setAdBottomPos();
        } else {
            setAdUpPos();
        }
    }


    /**
     * Requires adbanner to be non-null. A banner built before is destroyed and its layout detached.
     * The load starts before the views are attached, and the banner ends up centred inside rLayout,
     * which sits inside a full-screen vertical LinearLayout whose gravity picks top or bottom.
     */
    private static void setupAds(Activity activity) {

        if (adbanner.mBannerView != null) {
            adbanner.mBannerView.onDestroy();
        }
        if (adbanner.layout != null && adbanner.layout.getParent() != null) {
            ((ViewGroup) adbanner.layout.getParent()).removeView(adbanner.layout);
        }

        adbanner.mBannerView = new TPBanner(activity);


        adbanner.mBannerView.setAdListener(new BannerAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {

            }
        });
        adbanner.mBannerView.loadAd(HTConfig.TRADPLUS_BANNER_AD_ID);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        adbanner.mBannerView.setLayoutParams(lp);

        // 전체 화면 레이아웃
        adbanner.layout = new LinearLayout(activity);
        adbanner.layout.setOrientation(LinearLayout.VERTICAL);
        adbanner.layout.setGravity(Gravity.BOTTOM);
        activity.addContentView(adbanner.layout,
            new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // 배너를 넣는 레이아웃
        adbanner.rLayout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams adViewLp = new RelativeLayout.LayoutParams(
            android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
            android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
        adViewLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adViewLp.addRule(RelativeLayout.CENTER_VERTICAL);

        adbanner.rLayout.addView(adbanner.mBannerView, adViewLp);

        // 전체 레이아웃에 배너 레이아웃 추가
        adbanner.layout.addView(adbanner.rLayout);

        adbanner.rLayout.setBackgroundColor(Color.parseColor("#312e37"));

        // Shows and raises rLayout. If isShowBanner is false it returns early and rLayout keeps
        // its default visibility.
        setVisibleAds();
    }

    public static void setInvisibleAds() {

        if(!HTConfig.isShowBanner) {
            return;
        }

        if (adbanner == null) {

            return;
        }

        if (adbanner.rLayout == null) {

            return;
        }
        adbanner.rLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the banner on first use, when rLayout is still null, and again after destroyAds; other
     * calls only bring it to the front and make it visible again.
     */
    public static void setVisibleAds() {

        if(!HTConfig.isShowBanner) {
            return;
        }

        if (adbanner == null) {

            return;
        }

        if (adbanner.rLayout == null || adbanner.mBannerView == null) {

            setupAds(HTAd.htactivity);
        } else {
            adbanner.rLayout.bringToFront();
            adbanner.rLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes effect through layout's gravity, which moves rLayout inside the full-screen layout.
     */
    public static void setAdBottomPos() {

        if(!HTConfig.isShowBanner) {
            return;
        }
        if (adbanner == null || adbanner.layout==null) {
            return;
        }
        adbanner.layout.setGravity(Gravity.BOTTOM);
    }

    public static void setAdUpPos() {

        if(!HTConfig.isShowBanner) {
            return;
        }

        if (adbanner == null || adbanner.layout==null) {
            return;
        }
        adbanner.layout.setGravity(Gravity.TOP);
    }


}
