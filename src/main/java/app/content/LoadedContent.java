/*
 * Gives access to the loaded content and to the load-failure reason that MainActivity shows in a
 * dialog.
 */
package app.content;

import androidx.lifecycle.MutableLiveData;

import app.core.settings.SettingsRepository;

import com.briralix.generator.proto.AppSharedProto;

public final class LoadedContent {
  public static final LoadedContent INSTANCE = new LoadedContent();
  /** Why the content could not be loaded; empty when there is nothing to tell. */
  public static final MutableLiveData<String> state = new MutableLiveData<>();

  private LoadedContent() {}

  /**
   * Null until the value ContentLoadTask posted has reached SettingsRepository.settings on the
   * main thread.
   */
  public final AppSharedProto.RuntimeSettings get() {
    return SettingsRepository.INSTANCE.runtimeSettings();
  }
}
