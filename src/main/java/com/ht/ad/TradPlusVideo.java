/*
 * Runs a TradPlus rewarded video and reports each shown video's outcome through
 * HTAd.rewardResult(earned, id), with the id the caller passed to showRewardedVideo.
 * loadRewardedVideoAd must run first. The listener marks the reward earned on a reward callback or
 * at the video's end. It reports once, on error or on close, and reloads after each close.
 */
package com.ht.ad;

import android.app.Activity;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;

public class TradPlusVideo {
    private final String TAG = "Ad_Rewarde";

    TPReward mRewardVideoAd = null;

    /**
     * Reset for each video that is shown, so a video closed early reports false.
     */
    private boolean IsEarnedReward=false;
    /**
     * Set once the shown video's result is reported, so a close after a video error does not
     * report it again.
     */
    private boolean IsReported=false;
    /**
     * Set on every show request, even when no ad is ready, so a later report carries the most
     * recent id.
     */
    public int showRewardID=0;
    private final int LOADING_NULL = 0;
    private final int LOADING_START = 1;
    private final int LOADING_COMPLETE = 100;

    private int LoadingPercent=0;
    private int checkAdCount=0;

    public void initSdk(Activity MainActivity) {
        // init ad

        loadRewardedVideoAd();
    }

    public boolean hasRewardedVideo() {
        // has ad

        if (mRewardVideoAd.isReady()) {
            return true;
        }
        return false;
    }

    /**
     * Unlike the other ad classes, this checks readiness, not just that the object exists.
     */
    public boolean isHasLoad() {
        if (mRewardVideoAd.isReady()) {
            return true;
        }
        return false;
    }

    /**
     * For example, rid 3 with a ready ad and the video watched to its end: onAdVideoEnd sets the
     * flag, and onAdClosed calls rewardResult(true, 3). When no ad is ready, only a load starts
     * and nothing is reported.
     */
    public void showRewardedVideo(int rid) {
        showRewardID = rid;
        if (mRewardVideoAd.isReady()) {
            IsEarnedReward = false;
            IsReported = false;
            mRewardVideoAd.showAd(HTAd.htactivity,null);
        } else {
            mRewardVideoAd.loadAd();

        }
    }

    public void loadRewardedVideoAd() {
        mRewardVideoAd = new TPReward(HTAd.htactivity, HTConfig.TRADPLUS_VIDEO_AD_ID);
        mRewardVideoAd.setAdListener(new RewardAdListener() {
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

                if (!IsReported) {
                    HTAd.rewardResult(IsEarnedReward, showRewardID);
                }
                mRewardVideoAd.loadAd();

            }

            @Override
            public void onAdReward(TPAdInfo tpAdInfo) {
                IsEarnedReward = true;
            }

            @Override
            public void onAdVideoStart(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onAdVideoEnd(TPAdInfo tpAdInfo) {
                // Reaching the end counts as earned, even without onAdReward.
                IsEarnedReward = true;
            }

            @Override
            public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                IsEarnedReward = false;
                // Reports failure here; onAdClosed, if close also fires, does not report again.
                HTAd.rewardResult(IsEarnedReward, showRewardID);
                IsReported = true;

            }
        });
        mRewardVideoAd.loadAd();
    }
}
