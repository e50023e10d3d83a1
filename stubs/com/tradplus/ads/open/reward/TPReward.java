/*
 * Stand-in for the TradPlus SDK's rewarded-video ad, which no registry here serves. A load
 * completes on the next turn of the main looper; a shown video plays to its end and earns the
 * reward, unless closeBeforeEnd is set, and is closed on the turn after.
 */
package com.tradplus.ads.open.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.bean.TPAdInfo;

public class TPReward {
    /** When true the viewer closes each video before its end. Only a test sets it. */
    public static boolean closeBeforeEnd = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TPAdInfo info = new TPAdInfo();
    private RewardAdListener listener;
    private boolean ready;

    public TPReward(Activity activity, String adUnitId) {
    }

    public void setAdListener(RewardAdListener listener) {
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
        if (!closeBeforeEnd) {
            listener.onAdVideoEnd(info);
            listener.onAdReward(info);
        }
        handler.post(() -> listener.onAdClosed(info));
    }
}
