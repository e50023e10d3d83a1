/*
 * Stand-in for the TradPlus SDK's interstitial ad, which no registry here serves. A load completes
 * on the next turn of the main looper; a shown ad plays through and is closed on the turn after.
 */
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.bean.TPAdInfo;

public class TPInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TPAdInfo info = new TPAdInfo();
    private InterstitialAdListener listener;
    private boolean ready;

    public TPInterstitial(Activity activity, String adUnitId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Never fails here, unlike the SDK, whose loads can report onAdFailed.
     */
    public void loadAd() {
        handler.post(() -> {
            ready = true;
            listener.onAdLoaded(info);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(Activity activity, String sceneId) {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onAdImpression(info);
        listener.onAdVideoStart(info);
        listener.onAdVideoEnd(info);
        handler.post(() -> listener.onAdClosed(info));
    }
}
