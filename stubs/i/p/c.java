package i.p;

import kotlin.random.Random;

/** Stand-in for the minified kotlin.random.Random: b_3 is Random.Default, a its type. */
public abstract class c {
  public static final a b_3 = new a();

  public static final class a {
    public static int c(int until) {
      return Random.Default.nextInt(until);
    }
  }
}
