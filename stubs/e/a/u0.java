package e.a;

import kotlinx.coroutines.GlobalScope;

/** Stand-in for the minified GlobalScope holder; hands on to kotlinx-coroutines. */
public final class u0 {
  public static final GlobalScope e = GlobalScope.INSTANCE;

  private u0() {}
}
