/*
 * Stand-in for the TradPlus SDK's banner view, which no registry here serves. A load completes on
 * the next turn of the main looper and shows one plain solid-colour bar of about 320x50 dp.
 */
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdInfo;

public class TPBanner extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerAdListener listener;
    private Runnable pendingLoad;

    public TPBanner(Context context) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId) {
        pendingLoad = () -> {
            float density = getResources().getDisplayMetrics().density;
            View bar = new View(getContext());
            bar.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
            // The tag is stub-only, so the test can read back the ad unit id.
            bar.setTag(adUnitId);
            removeAllViews();
            addView(bar, new LayoutParams((int) (320 * density), (int) (50 * density)));
            TPAdInfo info = new TPAdInfo();
            listener.onAdLoaded(info);
            listener.onAdImpression(info);
        };
        handler.post(pendingLoad);
    }

    public void onDestroy() {
        handler.removeCallbacks(pendingLoad);
        removeAllViews();
    }
}
