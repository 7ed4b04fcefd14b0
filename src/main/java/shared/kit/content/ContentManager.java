/*
 * A static slot for the content-loading Job; AppHost polls its isActive to wait for the load to
 * end.
 */
package shared.kit.content;

import kotlinx.coroutines.Job;

/** Holds the job that loads the content. */
public final class ContentManager {
  public static Job job;

  private ContentManager() {}
}
