package d.d;

/** Stand-in for the second ad network's ad ids; i is the default one. */
public enum a {
  i
}
