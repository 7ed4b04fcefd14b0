package d.e.b.c.g.a;

/** Stand-in for the first ad network's adapter-status listener. */
public final class ta {}
