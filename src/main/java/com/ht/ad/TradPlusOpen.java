/*
 * Drives a TradPlus splash ad that is drawn into a full-screen container laid over the activity's
 * content. loadOpenAd builds that container, creates the TPSplash with
 * HTConfig.TRADPLUS_OPEN_AD_ID and starts loading. It must run before hasOpenAd or showOpenAd,
 * which use both fields. showOpenAd raises the container and shows the ad in it when ready, or
 * starts a load otherwise. Closing the ad empties the container and loads the next one. The static
 * dialog helpers build the same placeholder as TradPlusInterstitial's.
 */
package com.ht.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.splash.SplashAdListener;
import com.tradplus.ads.open.splash.TPSplash;

public class TradPlusOpen {
    private final String TAG = "Ad_TPSplash";

    private TPSplash mTpSplashAd = null;
    /**
     * Full-screen vertical container created by loadOpenAd; it stays in the content view and
     * receives the splash views.
     */
    LinearLayout adContainer;

    /**
     * The content view is set after show(), because the dialog installs its own layout on first
     * show and would replace an earlier one.
     */
    public static AlertDialog showDialog(Activity activity, View view) {
        AlertDialog alert = new AlertDialog.Builder(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).create();
        alert.show();
        Window window = alert.getWindow();
        window.setContentView(view); // 이 부분이 핵심
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return alert;
    }

    /**
     * Placeholder only: a dark full-screen dialog with an X button and the title above
     * "Interstitail AD". Exceptions are printed and swallowed.
     */
    public static void showInterstitialDlg(String Title) {

        try {

            RelativeLayout _rl = new RelativeLayout(HTAd.htactivity);
            android.widget.RelativeLayout.LayoutParams _rp = new android.widget.RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            _rl.setLayoutParams(_rp);
            int backColor = Color.parseColor("#2E1310");
            _rl.setBackgroundColor(backColor);

            _rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 터치 이벤트 - 터치 이벤트에 대한 것을 막기 위해 빈 리스너를 만들어 준다.
                }
            });

            android.widget.RelativeLayout.LayoutParams _closbtnlp = new android.widget.RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            _closbtnlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            _closbtnlp.rightMargin = 20;
            _closbtnlp.topMargin = 5;

            final Button _closbtn = new Button(HTAd.htactivity);
            _closbtn.setLayoutParams(_closbtnlp);
            _closbtn.setTextSize(20);
            _closbtn.setText("X");
            _closbtn.setTextColor(Color.WHITE);
            _rl.addView(_closbtn);

            RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
            centerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            centerParams.addRule(RelativeLayout.CENTER_VERTICAL);
            TextView textview = new TextView(HTAd.htactivity);
            textview.setLayoutParams(centerParams);
            textview.setGravity(Gravity.CENTER);
            textview.setTextSize(18);
            textview.setTextColor(Color.WHITE);
            _rl.addView(textview);

            textview.setText(Title + "\n" + "Interstitail AD");

            final AlertDialog dlg = showDialog(HTAd.htactivity, _rl);
            //이벤트 처리
            _closbtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    dlg.cancel();
                }
            });

        } catch (Exception e) {

            e.printStackTrace();
        }
    }
    /**
     * The activity argument is unused; everything is built on HTAd.htactivity.
     */
    public void initOpenAd(Activity MainActivity) {

        // init ad
        loadOpenAd();
    }

    /**
     * True only when the SDK reports a loaded splash.
     */
    public boolean hasOpenAd() {
        // has ad
        if (mTpSplashAd.isReady()) {
            return true;
        }
        return false;
    }

    /**
     * Checks only that the splash object exists, not that an ad has loaded.
     */
    public boolean isHasLoad() {
        // has ad
        return mTpSplashAd!=null;
    }

    public boolean showOpenAd() {

        if (mTpSplashAd.isReady()) {
            // Raised first, so the splash draws above views added to the content after the
            // container, such as a banner layout.
            adContainer.bringToFront();
            mTpSplashAd.showAd(adContainer);
            return true;
        } else {
            // With nothing ready, this starts a load and the method returns false; the caller must
            // call again later to show it.
            mTpSplashAd.loadAd(null);
        }
        return false;
    }

    /**
     * Declared but never read.
     */
    private static boolean isFirstShowSplash;

    /**
     * Each call adds one more full-screen container to the activity content; containers from
     * earlier calls stay attached, and only the newest one is kept in adContainer.
     */
    public void loadOpenAd() {

        adContainer = new LinearLayout(HTAd.htactivity);
        adContainer.setOrientation(LinearLayout.VERTICAL);
        adContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // addContentView stacks the container over the existing layout instead of replacing it.
        HTAd.htactivity.addContentView(adContainer,new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT));


        mTpSplashAd = new TPSplash(HTAd.htactivity, HTConfig.TRADPLUS_OPEN_AD_ID);
        mTpSplashAd.setAdListener(new SplashAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd tpBaseAd) {
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                // The closed ad's views are removed so they do not stay on screen. The empty
                // container has no background, so the app shows through.
                adContainer.removeAllViews();
                mTpSplashAd.loadAd(null);

            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {

            }
        });
        mTpSplashAd.loadAd(null);

    }
}
