/*
 * Robolectric tests that drive the ad module through its static entry points and check the views,
 * dialogs and reward results that come out. Loads, closes and layout passes are posted to the
 * paused main looper, so each step that waits on them calls idle() before asserting. Static fields
 * persist between tests, so setUp resets them first. Rewarded-video results reach the test through
 * HTAd.rewardListener and are recorded in order in rewards.
 */
package com.ht.ad;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tradplus.ads.open.banner.TPBanner;
import com.tradplus.ads.open.reward.TPReward;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdModuleTest {

    /**
     * Each reward result as "isSuccess rid", for example "true 7", in the order the listener
     * received them.
     */
    private final List<String> rewards = new ArrayList<>();

    /**
     * Without this reset, a banner left by one test, banners switched off or a forced early close
     * would leak into the next test.
     */
    @Before
    public void setUp() {
        TradPlusBanner.adbanner = null;
        TradPlusBanner.bannerDlglayout = null;
        HTConfig.isShowBanner = true;
        TPReward.closeBeforeEnd = false;
        // setup() takes the activity through create, start and resume, so its android.R.id.content
        // frame exists for the banner tests.
        HTAd.htactivity = Robolectric.buildActivity(Activity.class).setup().get();
        HTAd.rewardListener = (isSuccess, rid) -> rewards.add(isSuccess + " " + rid);
    }

    /**
     * Runs every task queued on the main looper; until this is called, no posted load, close or
     * layout has happened.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The idle lets the posted banner load finish, so the returned adbanner already holds a loaded
     * ad.
     */
    private static TradPlusBanner shownBanner() {
        TradPlusBanner.initBanner(HTAd.htactivity);
        idle();
        return TradPlusBanner.adbanner;
    }

    /**
     * This is only meaningful after a layout pass, which is why each caller idles first.
     */
    private static boolean atBottom(View view) {
        return view.getBottom() == ((View) view.getParent()).getHeight();
    }

    @Test
    public void bannerLoadsAtTheBottomAndMovesHidesAndShows() {
        TradPlusBanner banner = shownBanner();
        // The loaded bar is tagged with the ad unit id, which shows that the banner id from
        // HTConfig was used to load it.
        assertEquals(HTConfig.TRADPLUS_BANNER_AD_ID, banner.mBannerView.getChildAt(0).getTag());
        assertTrue(atBottom(banner.rLayout));
        assertEquals(View.VISIBLE, banner.rLayout.getVisibility());

        // After addAdsView, the content frame holds exactly one child, and that child is
        // banner.layout.
        TradPlusBanner.addAdsView(HTAd.htactivity);
        ViewGroup content = HTAd.htactivity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertEquals(content, banner.layout.getParent());

        TradPlusBanner.setAdUpPos();
        idle();
        assertEquals(0, banner.rLayout.getTop());
        TradPlusBanner.setAdBottomPos();
        idle();
        assertTrue(atBottom(banner.rLayout));

        TradPlusBanner.setInvisibleAds();
        assertEquals(View.INVISIBLE, banner.rLayout.getVisibility());
        TradPlusBanner.setVisibleAds();
        assertEquals(View.VISIBLE, banner.rLayout.getVisibility());

        // The reference is kept because destroyAds sets mBannerView to null; zero children shows
        // that the ad view was emptied.
        TPBanner ad = banner.mBannerView;
        TradPlusBanner.destroyAds();
        assertNull(banner.mBannerView);
        assertEquals(0, ad.getChildCount());
    }

    @Test
    public void bannerCallsDoNothingBeforeInitOrWhileBannersAreOff() {
        // Before initBanner, these calls must return without creating a banner or throwing.
        TradPlusBanner.setVisibleAds();
        TradPlusBanner.setAdUpPos();
        TradPlusBanner.showBannerAD_v2(1);
        assertNull(TradPlusBanner.adbanner);

        TradPlusBanner banner = shownBanner();
        // With isShowBanner false, the hide and move requests are ignored, so the banner stays
        // visible at the bottom.
        HTConfig.isShowBanner = false;
        TradPlusBanner.setInvisibleAds();
        TradPlusBanner.setAdUpPos();
        idle();
        assertEquals(View.VISIBLE, banner.rLayout.getVisibility());
        assertTrue(atBottom(banner.rLayout));

        // openBanner turns isShowBanner back on, so the hide request that follows takes effect.
        TradPlusBanner.openBanner(false);
        TradPlusBanner.setInvisibleAds();
        assertEquals(View.INVISIBLE, banner.rLayout.getVisibility());
    }

    @Test
    public void showBannerV2ShowsTheBannerAtThePosition() {
        TradPlusBanner banner = shownBanner();
        TradPlusBanner.setInvisibleAds();

        // Position 1 shows the hidden banner at the top (top 0), and position 0 then moves it back
        // to the bottom.
        TradPlusBanner.showBannerAD_v2(1);
        idle();
        assertEquals(View.VISIBLE, banner.rLayout.getVisibility());
        assertEquals(0, banner.rLayout.getTop());

        TradPlusBanner.showBannerAD_v2(0);
        idle();
        assertTrue(atBottom(banner.rLayout));
    }

    @Test
    public void bannerPlaceholderShowsAtThePositionAndCloses() {
        // Position 0 puts the text at the bottom and position 3 at the top; the second call
        // replaces the text instead of adding another view.
        TradPlusBanner.showBannerDlg(0);
        idle();
        TextView text = (TextView) TradPlusBanner.bannerDlglayout.getChildAt(0);
        assertEquals("0\nBanner AD", text.getText().toString());
        assertTrue(atBottom(text));

        TradPlusBanner.showBannerDlg(3);
        idle();
        assertEquals(1, TradPlusBanner.bannerDlglayout.getChildCount());
        text = (TextView) TradPlusBanner.bannerDlglayout.getChildAt(0);
        assertEquals("3\nBanner AD", text.getText().toString());
        assertEquals(0, text.getTop());

        // Closing hides the layout rather than removing it.
        TradPlusBanner.CloseBannerDlg();
        assertEquals(View.INVISIBLE, TradPlusBanner.bannerDlglayout.getVisibility());
    }

    @Test
    public void interstitialShowsOnceLoadedAndReloadsAfterClose() {
        TradPlusInterstitial interstitial = new TradPlusInterstitial();
        interstitial.initInterstitialAd(HTAd.htactivity);
        // This returns false because the load was only posted; after idle the ad is ready and
        // shows. A single later idle runs both the close and the reload it triggers.
        assertFalse(interstitial.showIntersitialAd());

        idle();
        assertTrue(interstitial.showIntersitialAd());
        assertFalse(interstitial.hasIntersitialAd());
        idle();
        assertTrue(interstitial.hasIntersitialAd());
    }

    @Test
    public void placeholderDialogsShowTheTitleAndCloseOnX() {
        TradPlusInterstitial.showInterstitialDlg("Stage 1");
        assertPlaceholderDialog("Stage 1");
        TradPlusOpen.showInterstitialDlg("Welcome");
        assertPlaceholderDialog("Welcome");
    }

    /**
     * Child 0 of the dialog's root view is the close control and child 1 is the title text;
     * clicking child 0 dismisses the dialog.
     */
    private static void assertPlaceholderDialog(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(title + "\nInterstitail AD", ((TextView) content.getChildAt(1)).getText().toString());
        content.getChildAt(0).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void openAdShowsInItsContainerAndReloadsAfterClose() {
        TradPlusOpen open = new TradPlusOpen();
        open.initOpenAd(HTAd.htactivity);
        idle();

        // Showing the ad adds one view to adContainer; the posted close removes it, and the reload
        // that follows makes hasOpenAd true again.
        assertTrue(open.showOpenAd());
        assertEquals(1, open.adContainer.getChildCount());
        idle();
        assertEquals(0, open.adContainer.getChildCount());
        assertTrue(open.hasOpenAd());
    }

    @Test
    public void rewardedVideoReportsItsResultWithTheId() {
        TradPlusVideo video = new TradPlusVideo();
        video.initSdk(HTAd.htactivity);
        // Id 3 is asked for before the load completes, so no result is reported for it; once the
        // load completes, id 7 reports "true 7".
        video.showRewardedVideo(3);
        idle();
        assertTrue(rewards.isEmpty());
        assertTrue(video.hasRewardedVideo());

        video.showRewardedVideo(7);
        idle();
        assertEquals(List.of("true 7"), rewards);
    }

    @Test
    public void rewardedVideoClosedEarlyAfterAnEarnedOneReportsNoReward() {
        TradPlusVideo video = new TradPlusVideo();
        video.initSdk(HTAd.htactivity);
        idle();
        video.showRewardedVideo(1);
        idle();
        // The second video closes before its end, so it reports "false 2"; the reward earned for
        // id 1 is not carried over.
        TPReward.closeBeforeEnd = true;
        video.showRewardedVideo(2);
        idle();
        assertEquals(List.of("true 1", "false 2"), rewards);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void viewUtilScalesByDensityAndAppendsLog() {
        // The xhdpi qualifier gives a density of 2, so 10 dp gives 20 px; a null context gives 0.
        assertEquals(20, ViewUtil.dip2px(HTAd.htactivity, 10));
        assertEquals(0, ViewUtil.dip2px(null, 10));

        TextView log = new TextView(HTAd.htactivity);
        // printLog appends the text plus a newline, and a null view is ignored, so the result is
        // "a\nb\n".
        ViewUtil.printLog(log, "a");
        ViewUtil.printLog(log, "b");
        ViewUtil.printLog(null, "c");
        assertEquals("a\nb\n", log.getText().toString());
    }
}
