/*
 * Chooses which ad source to try and when. The constructor builds weighted handlers from the
 * loaded ad settings, in parts per thousand: AdLoader gets the admob share and InterstitialLoader
 * gets the rest of 1000. It then tries a first load. pickAndLoad checks the volatile timing
 * fields, orders the sources by weighted random draws, and hands them to a CompositeHandler. That
 * handler tries each source in turn and reports to an InterstitialPreloadListener built with this
 * scheduler.
 */
package app.ads;

import android.os.SystemClock;

import app.content.LoadedContent;

import com.briralix.generator.proto.AppSharedProto;

import androidx.fragment.app.FragmentActivity;

import com.briralix.ads.InterstitialPreloadListener;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AdScheduler {
  /**
   * Minimum wait after lastFail before another attempt; it starts at 30000 ms and is changed only
   * through nextBackoff.
   */
  public volatile long backoffMs;
  public volatile long lastFail;
  public volatile long lastLoad;
  public volatile long lastShown;
  /**
   * pickAndLoad starts nothing while this is non-null.
   */
  public volatile AdHandler current;
  public final int adCount;
  public final FragmentActivity activity;

  /**
   * Pairs of weight and handler; the list is empty when adCount is zero or negative.
   */
  public final List<Pair<Integer, AdHandler>> weightedHandlers;

  public final long cooldownMs = 60_000;

  public AdScheduler(FragmentActivity activity, int adCount) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    this.activity = activity;
    this.adCount = adCount;
    this.lastShown = SystemClock.elapsedRealtime();
    this.backoffMs = 30_000;
    if (this.adCount > 0) {
      List handlers = new ArrayList();
      int promille = 1000;
      AppSharedProto.AdSettings adSettings = LoadedContent.INSTANCE.get().getAdSettings();
      Intrinsics.checkNotNullExpressionValue(adSettings, "LoadedContent.get().adSettings");
      // With an admob share of 0 or less, AdLoader is left out and InterstitialLoader gets all
      // 1000. A share of 300 gives 300 and 700; a share of 1000 gives InterstitialLoader 0, so
      // pickAndLoad drops it.
      if (adSettings.getAdmobPromille() > 0) {
        AppSharedProto.AdSettings adSettings2 = LoadedContent.INSTANCE.get().getAdSettings();
        Intrinsics.checkNotNullExpressionValue(adSettings2, "LoadedContent.get().adSettings");
        int admobPromille = adSettings2.getAdmobPromille();
        FragmentActivity owner = this.activity;
        Intrinsics.checkNotNullParameter(owner, "activity");
        AdLoader loader = new AdLoader(owner);
        handlers.add(new Pair(admobPromille, loader));
        promille = 1000 - admobPromille;
      }
      InterstitialLoader interstitialLoader = new InterstitialLoader(this.activity);
      handlers.add(new Pair(promille, interstitialLoader));
      this.weightedHandlers = handlers;
      // lastLoad and lastFail are still 0 here, so this first attempt passes the time gates once
      // the clock reads at least 60000 ms.
      pickAndLoad();
    } else {
      this.weightedHandlers = CollectionsKt.emptyList();
    }
  }

  /** Resets the backoff after a success, otherwise grows it by half up to three minutes. */
  public static final long nextBackoff(AdScheduler adScheduler, boolean success) {
    // Growth on repeated failures: 30000, 45000, 67500, 101250, 151875, then capped at 180000.
    adScheduler.backoffMs =
        success
            ? 30_000
            : RangesKt.coerceAtMost((long) ((double) adScheduler.backoffMs * 1.5), 180_000);
    return adScheduler.backoffMs;
  }

  public static final void retry(AdScheduler adScheduler) {
    adScheduler.pickAndLoad();
  }

  public final void pickAndLoad() {
    // An attempt needs no current handler, a full cooldown since the last attempt began, and a
    // full backoff since the last failure.
    if (this.current == null
        && this.lastLoad + this.cooldownMs <= SystemClock.elapsedRealtime()
        && this.lastFail + this.backoffMs <= SystemClock.elapsedRealtime()) {
      // Stamped before loading starts, so the cooldown counts from the start of the attempt, not
      // from its outcome.
      this.lastLoad = SystemClock.elapsedRealtime();
      Iterable handlers = this.weightedHandlers;
      ArrayList chosen = new ArrayList<>();
      ArrayList positive = new ArrayList<>();
      for (Iterator it = handlers.iterator(); it.hasNext(); ) {
        Object element = it.next();
        // Weights of 0 or less are dropped, so they are never drawn and never push the sum down.
        // If every weight is dropped, no source is chosen and the composite reports failure
        // straight away.
        if (((Number) ((Pair) element).getFirst()).intValue() > 0) {
          positive.add(element);
        }
      }
      List candidates = CollectionsKt.toMutableList(positive);
      ArrayList weights = new ArrayList<>(candidates.size());
      ArrayList remaining = (ArrayList) candidates;
      for (Pair pair : (ArrayList<Pair>) remaining) {
        weights.add(Integer.valueOf(((Number) pair.getFirst()).intValue()));
      }
      Intrinsics.checkNotNullParameter(weights, "$this$sum");
      int sum = 0;
      for (Number weight : (ArrayList<Number>) weights) {
        sum += weight.intValue();
      }
      // Orders the handlers by repeated weighted random draws without replacement
      while (!remaining.isEmpty()) {
        // The last remaining source is taken without a draw.
        if (remaining.size() == 1) {
          chosen.add(((Pair) remaining.get(0)).getSecond());
          break;
        }
        // The roll lies in [0, sum), and the scan subtracts each weight until the roll falls
        // inside one. With weights 300 and 700, a roll of 450 becomes 150 at index 1, so the 700
        // source goes first; the 300 source follows as the last one left.
        int roll = Random.Default.nextInt(sum);
        int index = 0;
        for (;
            roll >= ((Number) ((Pair) remaining.get(index)).getFirst()).intValue();
            roll -= ((Number) ((Pair) remaining.get(index)).getFirst()).intValue(), index++) {}
        chosen.add(((Pair) remaining.get(index)).getSecond());
        sum -= ((Number) ((Pair) remaining.get(index)).getFirst()).intValue();
        remaining.remove(index);
      }
      // Listener, state and index are set the same way CompositeHandler.load sets them, then
      // advance loads the first source.
      CompositeHandler handler = new CompositeHandler(chosen);
      AdListener listener = new InterstitialPreloadListener(this, handler);
      Intrinsics.checkNotNullParameter(listener, "listener");
      handler.listener = listener;
      handler.state = CompositeHandler.State.LOADING;
      handler.i = 0;
      handler.advance();
    }
  }
}
