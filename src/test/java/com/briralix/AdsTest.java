/*
 * Runs the real app through AppHost and checks both interstitial paths. One is the ad between
 * items, spaced by the interval from the content's ad settings; the other is the exit ad that back
 * at the first item shows before the activity finishes.
 */
package com.briralix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import app.ads.AdScheduler;
import app.content.LoadedContent;

import com.briralix.activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppHost {
  @Test
  public void anInterstitialShowsBetweenItemsOncePerInterval() throws Exception {
    MainActivity activity = startApp();
    AdScheduler ads = activity.interstitialDisplayer;
    // The interval seconds from the content reach the scheduler as adCount.
    assertEquals(LoadedContent.INSTANCE.get().getAdSettings().getInterstitialIntervalSeconds(), ads.adCount);
    Button next = activity.findViewById(R.id.nextButton);
    long startedAt = ads.lastShown;
    // One second past the interval, for example 31 s for an interval of 30, so the click to the
    // next item may show an ad.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(ads.adCount + 1));
    next.performClick();
    idle();
    long shownAt = ads.lastShown;
    assertTrue(shownAt > startedAt);
    // the closed ad makes the scheduler load the next one
    assertNotNull(ads.current);
    // Right after a show the interval has not passed again, so this click shows nothing and
    // lastShown stays the same.
    next.performClick();
    idle();
    assertEquals(shownAt, ads.lastShown);
  }

  @Test
  public void backAtTheStartShowsTheExitAdThenLeaves() throws Exception {
    MainActivity activity = startApp();
    List<String> events = new ArrayList<>();
    // Records y as presented and w as dismissed; a single back press must produce them in that
    // order and leave the activity finishing.
    activity.exitInterstitialBuilder.e(new d.d.m_2() {
      @Override public void a() {}

      @Override public void v() {}

      @Override public void w(boolean completed) {
        events.add("dismissed");
      }

      @Override public void x(d.d.m_2.a error) {}

      @Override public void y() {
        events.add("presented");
      }
    });
    activity.getOnBackPressedDispatcher().onBackPressed();
    assertEquals(List.of("presented", "dismissed"), events);
    assertTrue(activity.isFinishing());
  }
}
