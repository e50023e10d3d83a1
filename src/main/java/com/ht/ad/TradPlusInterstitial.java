/*
 * Wraps one TradPlus interstitial, created on HTAd.htactivity with HTConfig.TRADPLUS_FULL_AD_ID.
 * loadIntersitialAd (or initInterstitialAd) must run first, because the other instance methods use
 * mInterstitialAd directly. showIntersitialAd shows the ad when it is ready and otherwise asks for
 * a load, and closing an ad starts the next load. The static showInterstitialDlg only draws a
 * placeholder dialog and uses no ad.
 */
package com.ht.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;

/**
 * Holds one TradPlus interstitial. The loading constants and counters are declared but never read.
 */
public class TradPlusInterstitial {

    private final String TAG = "Ad_Interstitial";

    private TPInterstitial mInterstitialAd = null;
    private final int LOADING_NULL = 0;
    private final int LOADING_START = 1;
    private final int LOADING_COMPLETE = 100;

    private int LoadingPercent=0;

    private int checkAdCount=0;

    /**
     * The view is set after show(), because the dialog installs its own layout when it is first
     * shown and would replace a view set earlier. The transparent window background lets the
     * view's own colour fill the screen.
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
     * Builds a full-screen placeholder with a dark background, an X button at the top right and
     * the centred text "Title + newline + Interstitail AD". Any exception is printed and
     * swallowed, so the caller gets no error.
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
            // These margins are raw pixels, not dp.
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

            // The close listener is attached after the dialog exists, because it needs the final
            // dlg reference to cancel it.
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
     * The activity argument is unused; the ad is always built on HTAd.htactivity.
     */
    public void initInterstitialAd(Activity MainActivity) {
        // init ad

        loadIntersitialAd();
    }

    /**
     * True only when the SDK reports a loaded ad.
     */
    public boolean hasIntersitialAd() {
        // has ad

        if (mInterstitialAd.isReady()) {
            return true;
        }
        return false;
    }

    /**
     * True as soon as an instance exists, even if nothing has loaded yet, unlike hasIntersitialAd.
     */
    public boolean isHasLoad() {
        // has ad
        return mInterstitialAd!=null;
    }

    /**
     * Returns true only when showAd was called. When no ad is ready, it requests a load and
     * returns false, so a later call can succeed.
     */
    public boolean showIntersitialAd() {

        if (mInterstitialAd.isReady()) {
            mInterstitialAd.showAd(HTAd.htactivity, null);
            return true;
        } else {
            mInterstitialAd.loadAd();
        }
        return false;
    }


    /**
     * Each call replaces the held instance with a new one and a new listener.
     */
    public void loadIntersitialAd() {

        mInterstitialAd = new TPInterstitial(HTAd.htactivity, HTConfig.TRADPLUS_FULL_AD_ID);
        mInterstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
            }

            @Override
            public void onAdFailed(TPAdError tpAdError) {

            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {

                // Reloading here keeps an ad queued for the next showIntersitialAd call.
                mInterstitialAd.loadAd();
            }

            @Override
            public void onAdVideoStart(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onAdVideoEnd(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {

            }
        });
        mInterstitialAd.loadAd();
    }
}
