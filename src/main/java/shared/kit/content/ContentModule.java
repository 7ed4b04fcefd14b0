/*
 * A stateless singleton with a private constructor, so INSTANCE is its only instance.
 */
package shared.kit.content;

/** What ContentAppInitializer hands to androidx.startup once the content config is set. */
public final class ContentModule {
  public static final ContentModule INSTANCE = new ContentModule();

  private ContentModule() {}
}
