package e.a;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Stand-in for the minified Dispatchers holder: b_3 is Dispatchers.IO. */
public final class k0 {
  public static final CoroutineDispatcher b_3 = Dispatchers.getIO();

  private k0() {}
}
