/*
 * A holder that stores the given RuntimeSettings reference in its one field, app.
 */
package app.core.state;

import com.briralix.generator.proto.AppSharedProto;

/** The content as HomeFragment reads it. */
public final class AppState {
  public final AppSharedProto.RuntimeSettings app;

  public AppState(AppSharedProto.RuntimeSettings app) {
    this.app = app;
  }
}
