/*
 * Abstract base for the preferences, with one static holder, prefs, that is null until set.
 */
package shared.kit.prefs;

/** The app's preferences; AppFountainInitializer sets prefs at start. */
public abstract class Prefs {
  public static Prefs prefs;
}
