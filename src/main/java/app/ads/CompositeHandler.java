/*
 * Tries a list of AdHandlers in order until one loads, and sends the result to one outer
 * AdListener. advance loads the handler at index i with a CompositeStepListener bound to that
 * index. On failure the step listener increments i and calls advance again. On success it sets i
 * to that step's index and state to LOADED. show displays that handler only in LOADED state;
 * otherwise it restarts loading from the first handler.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class CompositeHandler implements AdHandler {
  /**
   * Index of the handler being loaded or, once LOADED, of the handler that show() displays.
   */
  public int i;
  public AdListener listener;
  public final List<AdHandler> handlers;
  public final String tag;
  public State state;

  public CompositeHandler(List<? extends AdHandler> list) {
    Intrinsics.checkNotNullParameter(list, "handlers");
    this.handlers = (List<AdHandler>) list;
    String simpleName = CompositeHandler.class.getSimpleName();
    Intrinsics.checkNotNullExpressionValue(simpleName, "CompositeHandler::class.java.simpleName");
    this.tag = simpleName;
    this.state = State.LOADING;
  }

  /** Loads the handler at the current index, or reports failure when none is left. */
  public final void advance() {
    if (this.i < this.handlers.size()) {
      AdHandler handler = this.handlers.get(this.i);
      int i = this.i;
      // Each step gets a fresh flag, so its listener moves to the next handler only once, even if
      // that handler reports failure repeatedly.
      Ref.BooleanRef failureHandled = new Ref.BooleanRef();
      failureHandled.element = false;
      handler.load(new CompositeStepListener(this, i, failureHandled));
    } else {
      // Reached when the index passes the end, which happens at once for an empty list, so the
      // outer listener hears a failure.
      AdListener adListener = this.listener;
      if (adListener != null) {
        adListener.onLoaded(false);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        throw null;
      }
    }
  }

  @Override
  public void load(AdListener adListener) {
    Intrinsics.checkNotNullParameter(adListener, "listener");
    this.listener = adListener;
    this.state = State.LOADING;
    this.i = 0;
    advance();
  }

  @Override
  public void show() {
    if (this.state == State.LOADED) {
      this.handlers.get(this.i).show();
    } else {
      new StringBuilder("State is ")
          .append(this.state)
          .append(" instead of LOADED when show() is called")
          .toString();
      // Any state other than LOADED, including SHOWN once display has started, reloads from the
      // first handler instead of showing.
      this.state = State.LOADING;
      this.i = 0;
      advance();
    }
  }

  public static final AdListener requireListener(CompositeHandler handler) {
    AdListener adListener = handler.listener;
    if (adListener == null) {
      Intrinsics.throwUninitializedPropertyAccessException("listener");
      throw null;
    }
    return adListener;
  }

  public enum State {
    LOADING,
    LOADED,
    SHOWN;

    State() {}
  }
}
