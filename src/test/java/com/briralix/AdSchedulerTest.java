/*
 * Tests AdScheduler and CompositeHandler with Scripted handlers that answer loads on the spot, so
 * each load, fallback and show runs synchronously inside the call. ShadowSystemClock moves
 * elapsedRealtime for the scheduler's cooldown, and idling the main looper fires the retries the
 * scheduler posts. Schedulers are built through scheduler(int), which puts admobPromille into
 * SettingsRepository.settings first. The tests then reach into scheduler fields such as
 * weightedHandlers, current, lastLoad and backoffMs to set up or check state.
 */
package com.briralix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdHandler;
import app.ads.AdListener;
import app.ads.AdLoader;
import app.ads.AdScheduler;
import app.ads.CompositeHandler;
import app.ads.InterstitialLoader;
import app.core.settings.AppSettings;
import app.core.settings.SettingsRepository;

import com.briralix.generator.proto.AppSharedProto;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The scheduler's and CompositeHandler's rules, with handlers that answer as each test says. */
@RunWith(RobolectricTestRunner.class)
public class AdSchedulerTest {
  private FragmentActivity activity;

  /** Answers a load with the given result (none when null) and reports start when shown. */
  static final class Scripted implements AdHandler {
    /**
     * Each load reports every non-null answer in order. Scripted(false, false) therefore reports
     * two failures per load, and Scripted(null) reports nothing, which leaves the load pending.
     */
    final List<Boolean> answers;
    int loads;
    int shows;
    /**
     * The listener of the latest load: show reports start to it, and tests call cancel on it to
     * act as the ad closing.
     */
    AdListener listener;

    Scripted(Boolean... answers) {
      this.answers = Arrays.asList(answers);
    }

    @Override
    public void load(AdListener listener) {
      loads++;
      this.listener = listener;
      for (Boolean answer : answers) {
        if (answer != null) {
          listener.onLoaded(answer);
        }
      }
    }

    @Override
    public void show() {
      shows++;
      listener.onStart();
    }
  }

  /** What a CompositeHandler reports. */
  static final class Recorder implements AdListener {
    /**
     * One string per callback, in order, such as "loaded true" followed by "start".
     */
    final List<String> events = new ArrayList<>();

    @Override public void cancel() {
      events.add("cancel");
    }

    @Override public void onLoaded(boolean loaded) {
      events.add("loaded " + loaded);
    }

    @Override public void onStart() {
      events.add("start");
    }
  }

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
  }

  private AdScheduler scheduler(int admobPromille) {
    // AdScheduler takes admobPromille from these settings, so they are set before the scheduler is
    // built.
    SettingsRepository.settings.setValue(new AppSettings(AppSharedProto.RuntimeSettings.newBuilder()
        .setAdSettings(AppSharedProto.AdSettings.newBuilder().setAdmobPromille(admobPromille)).build()));
    return new AdScheduler(activity, 30);
  }

  /** A scheduler whose only handler is the given one. */
  private AdScheduler scheduler(AdHandler only) {
    AdScheduler scheduler = scheduler(0);
    // Replaces the first weighted entry with the given handler at weight 1000, the top of the same
    // 0 to 1000 scale as admobPromille.
    scheduler.weightedHandlers.set(0, new Pair<>(1000, only));
    return scheduler;
  }

  private static List<AdHandler> drawnOrder(AdScheduler scheduler) {
    // Clearing current and lastLoad lets pickAndLoad draw again right away, instead of keeping the
    // ad it has or waiting out the cooldown.
    scheduler.current = null;
    scheduler.lastLoad = 0;
    scheduler.pickAndLoad();
    // The draw's order is the order of the CompositeHandler's list, which the handler tries from
    // first to last.
    return ((CompositeHandler) scheduler.current).handlers;
  }

  @Test
  public void promilleSplitsTheDrawBetweenTheNetworks() {
    // 61 s puts the clock past the 60 s cooldown, measured from the lastLoad of 0 that drawnOrder
    // sets.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
    List<AdHandler> onlySecond = drawnOrder(scheduler(0));
    assertEquals(1, onlySecond.size());
    assertTrue(onlySecond.get(0) instanceof InterstitialLoader);
    List<AdHandler> onlyFirst = drawnOrder(scheduler(1000));
    assertEquals(1, onlyFirst.size());
    assertTrue(onlyFirst.get(0) instanceof AdLoader);
    AdScheduler both = scheduler(300);
    int firstNetworkFirst = 0;
    // With promille 300, AdLoader should come first in about 300 of 1000 draws, which is 120 of
    // 400; the band from 80 to 160 leaves room for chance.
    for (int i = 0; i < 400; i++) {
      List<AdHandler> order = drawnOrder(both);
      assertEquals(2, order.size());
      if (order.get(0) instanceof AdLoader) {
        firstNetworkFirst++;
      }
    }
    assertTrue("first network drawn first " + firstNetworkFirst + " of 400",
        firstNetworkFirst > 80 && firstNetworkFirst < 160);
  }

  @Test
  public void loadsKeepTheCooldown() {
    // A null answer makes a handler that never answers, so each load stays pending and only the
    // cooldown decides when the next one starts.
    Scripted silent = new Scripted((Boolean) null);
    AdScheduler scheduler = scheduler(silent);
    scheduler.pickAndLoad();
    // No load starts before 60 s have passed.
    assertEquals(0, silent.loads);
    // At exactly 60 s a load starts. 59 s later the next is still held, and one more second, 60 s
    // after that load, starts it.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
    scheduler.pickAndLoad();
    ShadowSystemClock.advanceBy(Duration.ofSeconds(59));
    scheduler.pickAndLoad();
    assertEquals(1, silent.loads);
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    scheduler.pickAndLoad();
    assertEquals(2, silent.loads);
  }

  @Test
  public void failuresBackOffFrom30sByHalfUpTo3Minutes() {
    Scripted failing = new Scripted(false);
    AdScheduler scheduler = scheduler(failing);
    ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
    scheduler.pickAndLoad();
    assertEquals(1, failing.loads);
    // Each failure multiplies the delay by 1.5, starting from 30 000 ms: 45 000, 67 500, 101 250,
    // 151 875. The next step, 227 812.5, is capped at 180 000, and the delay then stays there.
    long[] delays = {45_000, 67_500, 101_250, 151_875, 180_000, 180_000};
    for (int i = 0; i < delays.length; i++) {
      assertEquals(delays[i], scheduler.backoffMs);
      // One millisecond short of the delay, no retry has run; the last millisecond fires the retry
      // the scheduler posted on the main looper.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delays[i] - 1));
      assertEquals(i + 1, failing.loads);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
      assertEquals(i + 2, failing.loads);
    }
    // A success resets the delay to 30 s, however far it had grown.
    assertEquals(30_000, AdScheduler.nextBackoff(scheduler, true));
  }

  @Test
  public void aFailingHandlerFallsBackToTheNext() {
    // failing reports false twice per load. The first false moves the composite on to working, and
    // the second arrives after working has loaded and must add no event.
    Scripted failing = new Scripted(false, false);
    Scripted working = new Scripted(true);
    Scripted unused = new Scripted(true);
    CompositeHandler handler = new CompositeHandler(Arrays.asList(failing, working, unused));
    Recorder recorder = new Recorder();
    handler.load(recorder);
    assertEquals(List.of("loaded true"), recorder.events);
    assertEquals(CompositeHandler.State.LOADED, handler.state);
    // The composite stops at the first success, so handlers after it are never asked.
    assertEquals(0, unused.loads);
    handler.show();
    assertEquals(1, working.shows);
    assertEquals(0, failing.shows);
    assertEquals(CompositeHandler.State.SHOWN, handler.state);
    // a second show reloads from the first handler instead of showing the same ad again
    handler.show();
    // Only the load started again: failing is asked a second time and working's true is reported,
    // with no second start.
    assertEquals(1, working.shows);
    assertEquals(2, failing.loads);
    assertEquals(List.of("loaded true", "start", "loaded true"), recorder.events);
  }

  @Test
  public void showBeforeALoadLoadsAndNoHandlerLeftIsAFailure() {
    Scripted silent = new Scripted((Boolean) null);
    CompositeHandler pending = new CompositeHandler(List.of(silent));
    pending.load(new Recorder());
    // A show while the load is still pending shows nothing and starts the load over.
    pending.show();
    assertEquals(0, silent.shows);
    assertEquals(2, silent.loads);

    Recorder allFail = new Recorder();
    // False is reported only after every handler has failed, and only once.
    new CompositeHandler(List.of(new Scripted(false), new Scripted(false))).load(allFail);
    assertEquals(List.of("loaded false"), allFail.events);
    Recorder none = new Recorder();
    // An empty list fails at once with a single false.
    new CompositeHandler(List.of()).load(none);
    assertEquals(List.of("loaded false"), none.events);
  }

  @Test
  public void aShownAdClearsCurrentAndItsCloseLoadsTheNext() {
    Scripted working = new Scripted(true);
    AdScheduler scheduler = scheduler(working);
    ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
    scheduler.pickAndLoad();
    // pickAndLoad leaves the composite it built in current.
    AdHandler loaded = scheduler.current;
    assertSame(working, ((CompositeHandler) loaded).handlers.get(0));
    loaded.show();
    // Showing hands the ad off: current becomes null and lastShown takes the clock's time.
    assertNull(scheduler.current);
    assertEquals(android.os.SystemClock.elapsedRealtime(), scheduler.lastShown);
    // The close starts a new load with no time passing, so that load does not wait out the 60 s
    // that pickAndLoad keeps.
    working.listener.cancel();
    assertEquals(2, working.loads);
    assertTrue(scheduler.current != null);
  }
}
