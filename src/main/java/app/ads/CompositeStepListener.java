package app.ads;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CompositeStepListener implements AdListener {
  /**
   * The index is fixed when the step starts, so each report refers to the handler it was made for.
   */
  public final int i;
  public final Ref.BooleanRef ref;
  public final CompositeHandler owner;

  public CompositeStepListener(CompositeHandler compositeHandler, int i, Ref.BooleanRef ref) {
    this.owner = compositeHandler;
    this.i = i;
    this.ref = ref;
  }

  @Override
  public void cancel() {
    CompositeHandler.requireListener(this.owner).cancel();
  }

  @Override
  public void onLoaded(boolean loaded) {
    if (loaded) {
      // owner.i comes from this step's index. show() then uses the handler that actually loaded,
      // even if owner.i has moved on.
      this.owner.i = this.i;
      this.owner.state = CompositeHandler.State.LOADED;
      AdListener adListener = this.owner.listener;
      if (adListener != null) {
        adListener.onLoaded(true);
        return;
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        throw null;
      }
    }
    // A handler may report failure more than once; move on only the first time
    Ref.BooleanRef ref = this.ref;
    if (ref.element) {
      return;
    }
    ref.element = true;
    this.owner.i++;
    this.owner.advance();
  }

  @Override
  public void onStart() {
    // SHOWN makes a later show() reload instead of showing the same ad again.
    this.owner.state = CompositeHandler.State.SHOWN;
    AdListener adListener = this.owner.listener;
    if (adListener != null) {
      adListener.onStart();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("listener");
      throw null;
    }
  }
}
