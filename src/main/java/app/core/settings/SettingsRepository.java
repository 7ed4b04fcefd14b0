/*
 * Keeps the content in a static LiveData: ContentLoadTask posts to settings, MainActivity observes
 * it, and runtimeSettings reads the current value for callers that do not observe.
 */
package app.core.settings;

import androidx.lifecycle.MutableLiveData;

import com.briralix.generator.proto.AppSharedProto;

/** The one store of the loaded content. */
public final class SettingsRepository {
  public static final SettingsRepository INSTANCE = new SettingsRepository();
  /** Emits the content once ContentLoadTask has loaded it. */
  public static final MutableLiveData<AppSettings> settings = new MutableLiveData<>();

  private SettingsRepository() {}

  /** The loaded content, or null before it is loaded. */
  public final AppSharedProto.RuntimeSettings runtimeSettings() {
    // getValue returns the latest value that has been set, so a value posted from another thread
    // shows here only after the main looper has run it.
    AppSettings value = settings.getValue();
    return value != null ? value.runtimeSettings : null;
  }
}
