/*
 * Robolectric tests for the ad helpers: the medium-rectangle banner, NativeAdsModel loading and
 * retrying, the install-ad view, and the house-ad manager's position bookkeeping. Retries are
 * driven by advancing the paused main looper with idleFor. NativeAdsModel callbacks are recorded
 * as strings in events, so a test can compare the last entry or count new ones. Network state is
 * switched through Host.setOnline.
 */
package com.dalridex.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.custom.view.AdMobNativeInstallAdView;
import com.helper.banner.BannerRectHelper;
import com.helper.nativeads.HouseAds.HouseAdItem;
import com.helper.nativeads.HouseAds.HouseAdsManager;
import com.helper.nativeads.NativeAdsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    /**
     * Advancing the main looper's clock runs every task posted for that span. idleFor(0) runs only
     * what is already due.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private NativeAdsModel nativeAdsModel(int position) {
        // Every model in these tests reports into the same events list, tagged with its position,
        // for example "loaded 2".
        NativeAdsModel model = new NativeAdsModel(activity, position, false);
        model.setNativeAdsModelInterface(new NativeAdsModel.NativeAdsModelInterface() {
            @Override
            public void NativeAdsLoaded(int position) {
                events.add("loaded " + position);
            }

            @Override
            public void NativeAdDestroyed(int position) {
                events.add("destroyed " + position);
            }
        });
        return model;
    }

    @Test
    public void mediumRectangleLoadsIntoTheCallersContainer() {
        FrameLayout container = new FrameLayout(activity);
        new BannerRectHelper(activity, container);
        idleFor(0);
        assertEquals(1, container.getChildCount());
        float density = activity.getResources().getDisplayMetrics().density;
        // The child is expected to be sized in pixels from 300 by 250 dp. At a density of 2.0 that
        // is 600 by 500.
        assertEquals(Math.round(300 * density), container.getChildAt(0).getLayoutParams().width);
        assertEquals(Math.round(250 * density), container.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void nativeAdForAnAdPositionShowsInTheInstallView() {
        NativeAdsModel model = nativeAdsModel(BuildConfig.AdPos1);
        model.LoadNativeAd();
        idleFor(0);
        // The model reports its own position, so this expects BuildConfig.AdPos1 to be 2.
        assertEquals("loaded 2", events.get(events.size() - 1));
        AdMobNativeInstallAdView view = (AdMobNativeInstallAdView) model.returnViewForInflatingInAdapter();
        assertEquals("Ad headline", ((TextView) view.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void nativeAdWithoutUnitRetriesEvery10SecondsUntilDestroyed() {
        // For position 5 the test expects no view after the first attempt. It also expects exactly
        // one more event per 10-second retry.
        NativeAdsModel model = nativeAdsModel(5);
        model.LoadNativeAd();
        idleFor(0);
        assertNull(model.returnViewForInflatingInAdapter());
        int attempts = events.size();
        idleFor(10);
        assertEquals(attempts + 1, events.size());

        // After onDestroy the last event is "destroyed 5", and 30 more seconds add nothing. This
        // shows the pending retry was cancelled.
        model.onDestroy();
        assertEquals("destroyed 5", events.get(events.size() - 1));
        int afterDestroy = events.size();
        idleFor(30);
        assertEquals(afterDestroy, events.size());
    }

    @Test
    public void nativeAdOfflineFailsThenLoadsOnARetry() {
        // Starting offline makes the first load fail. Once online, the retry due 10 seconds later
        // succeeds, and the last event shows AdPos2 as position 12.
        Host.setOnline(context, false);
        NativeAdsModel model = nativeAdsModel(BuildConfig.AdPos2);
        model.LoadNativeAd();
        idleFor(0);
        assertNull(model.returnViewForInflatingInAdapter());
        Host.setOnline(context, true);
        idleFor(10);
        assertNotNull(model.returnViewForInflatingInAdapter());
        assertEquals("loaded 12", events.get(events.size() - 1));
    }

    @Test
    public void houseAdsGiveOneFreeItemPerPosition() {
        HouseAdsManager manager = new HouseAdsManager(context);
        HouseAdItem first = manager.ReturnHouseAdItemForPosition(0);
        assertEquals("Winter Tunes", first.getAppTitle());
        // Asking again for the same position returns the same item, so a position keeps its
        // reservation. With both items reserved for positions 0 and 1, position 2 gets null.
        assertSame(first, manager.ReturnHouseAdItemForPosition(0));
        HouseAdItem second = manager.ReturnHouseAdItemForPosition(1);
        assertNotSame(first, second);
        assertNull(manager.ReturnHouseAdItemForPosition(2));

        // Releasing position 0 frees that item, which then goes to position 2. While offline, no
        // house ad is handed out for any position.
        manager.UnMarkAdForPosition(0);
        assertSame(first, manager.ReturnHouseAdItemForPosition(2));

        Host.setOnline(context, false);
        assertNull(manager.ReturnHouseAdItemForPosition(0));
    }

    @Test
    public void clickedHouseAdOpensItsStorePageAndIsDropped() {
        HouseAdsManager manager = new HouseAdsManager(context);
        manager.setHouseAdsManagerInterface(() -> events.add("changed"));
        HouseAdItem item = manager.ReturnHouseAdItemForPosition(3);
        // A click must start the store intent, fire the manager's change listener and clear the
        // reservation. After that, position 3 gets a different item.
        item.HouseAdItemClicked();

        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.dalridex.winter.tunes", store.getDataString());
        assertTrue(events.contains("changed"));
        assertNull(manager.findMarkedAdForPostion(3));
        assertNotSame(item, manager.ReturnHouseAdItemForPosition(3));
    }
}
