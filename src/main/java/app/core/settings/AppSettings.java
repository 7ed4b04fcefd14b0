/*
 * Wraps one parsed RuntimeSettings so it can be emitted through SettingsRepository's LiveData;
 * ContentLoadTask builds it, and tests build it by hand.
 */
package app.core.settings;

import com.briralix.generator.proto.AppSharedProto;

/** What SettingsRepository.settings emits: the loaded content. */
public final class AppSettings {
  public final AppSharedProto.RuntimeSettings runtimeSettings;

  public AppSettings(AppSharedProto.RuntimeSettings runtimeSettings) {
    this.runtimeSettings = runtimeSettings;
  }
}
