package i;

import kotlin.Lazy;

/** Stand-in for the minified kotlin.Lazy. */
public interface c<T> extends Lazy<T> {}
