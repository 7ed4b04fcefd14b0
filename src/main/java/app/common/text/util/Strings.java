/*
 * String helper whose concat returns first followed by second and throws when first is null.
 */
package app.common.text.util;

public final class Strings {
  private Strings() {}

  public static String concat(String first, String second) {
    return first.concat(second);
  }
}
