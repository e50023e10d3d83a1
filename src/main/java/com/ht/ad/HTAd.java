package com.ht.ad;

import android.app.Activity;

/**
 * Shared state of the ad module: the game's activity, which the app sets before its first ad
 * call, and the listener that gets each rewarded-video result.
 */
public class HTAd {

    /**
     * Only one listener is held; setting a new one replaces the previous.
     */
    public interface RewardListener {
        void onRewardResult(boolean isSuccess, int rid);
    }

    public static Activity htactivity;

    public static RewardListener rewardListener;

    /**
     * Called by TradPlusVideo with whether the reward was earned and the id given to
     * showRewardedVideo.
     */
    public static void rewardResult(boolean isSuccess, int rid) {
        // With no listener set, the result is dropped, not kept for later.
        if (rewardListener != null) {
            rewardListener.onRewardResult(isSuccess, rid);
        }
    }
}
