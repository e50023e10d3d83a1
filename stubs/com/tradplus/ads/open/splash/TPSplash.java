/*
 * Stand-in for the TradPlus SDK's splash ad, which no registry here serves. A load completes on
 * the next turn of the main looper; a shown ad fills its container with one plain solid-colour
 * view and is closed on the turn after.
 */
package com.tradplus.ads.open.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

public class TPSplash {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TPAdInfo info = new TPAdInfo();
    private SplashAdListener listener;
    private boolean ready;

    public TPSplash(Activity activity, String adUnitId) {
    }

    public void setAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Never fails here, unlike the SDK, whose loads can report onAdLoadFailed.
     */
    public void loadAd(ViewGroup container) {
        handler.post(() -> {
            ready = true;
            listener.onAdLoaded(info, new TPBaseAd());
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        View splash = new View(container.getContext());
        splash.setBackgroundColor(Color.rgb(0x43, 0xA0, 0x47));
        container.addView(splash, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdImpression(info);
        handler.post(() -> listener.onAdClosed(info));
    }
}
