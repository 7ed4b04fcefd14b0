package i.o.a;

/** Stand-in for the minified kotlin.jvm.functions.Function0. */
public interface a<R> {
  Object invoke();
}
