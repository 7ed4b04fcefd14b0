/*
 * Tests HomeViewModel on its own: the watch milestones it logs under the Events tag and stores in
 * the convs preferences, and how it keeps the selected index inside the content. The first test
 * starts the app and takes the model from the activity. The second builds models directly on
 * content it sets in SettingsRepository.settings.
 */
package com.briralix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelProvider;

import app.core.settings.AppSettings;
import app.core.settings.SettingsRepository;
import app.prefs.SeenKeysLoader;

import com.briralix.generator.proto.AppSharedProto;
import com.briralix.ui.home.HomeViewModel;

import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest extends AppHost {
  private static long events(String name) {
    // The trailing space keeps a name from also matching a longer one that starts with it, such as
    // watch_15s against watch_15sec.
    return ShadowLog.getLogsForTag("Events").stream().filter(log -> log.msg.startsWith(name + " ")).count();
  }

  @Test
  public void watchMilestonesAreRecordedOnceAndKept() throws Exception {
    HomeViewModel viewModel = new ViewModelProvider(startApp()).get(HomeViewModel.class);
    // Exactly 15 s does not yet reach the milestone. 15.5 s passes it, and video b at 16 s adds
    // nothing because the milestone is logged once.
    viewModel.setVideoPosition("a", 15f);
    assertEquals(0, events("watch_15s"));
    viewModel.setVideoPosition("a", 15.5f);
    viewModel.setVideoPosition("b", 16f);
    assertEquals(1, events("watch_15s"));
    assertEquals(15.5f, viewModel.getVideoPosition("a"), 0f);
    // Video c at 4 s does not yet produce watch_3vid; once c reaches 5 s and d reaches 6 s, it has
    // been logged exactly once.
    viewModel.setVideoPosition("c", 4f);
    assertEquals(0, events("watch_3vid"));
    viewModel.setVideoPosition("c", 5f);
    viewModel.setVideoPosition("d", 6f);
    assertEquals(1, events("watch_3vid"));
    assertEquals(1, events("watch_15s"));
    // The milestone is also kept as "1" under its own name in the convs preferences.
    assertEquals("1", RuntimeEnvironment.getApplication()
        .getSharedPreferences("convs", Context.MODE_PRIVATE).getString("watch_3vid", null));
    // what a restart reads back
    Set<?> seen = (Set<?>) SeenKeysLoader.INSTANCE.invoke();
    assertTrue(seen.contains("watch_15s") && seen.contains("watch_3vid"));
  }

  @Test
  public void theIndexStaysInsideTheContent() {
    SettingsRepository.settings.setValue(new AppSettings(AppSharedProto.RuntimeSettings.newBuilder()
        .addContent(AppSharedProto.Content.getDefaultInstance())
        .addContent(AppSharedProto.Content.getDefaultInstance()).build()));
    HomeViewModel restored = new HomeViewModel(
        new SavedStateHandle(Collections.singletonMap("selectedContentIndex", 1)));
    assertTrue(restored.hasPrev());
    assertFalse(restored.hasNext());
    // next at the last item keeps the index at 1.
    restored.next();
    assertEquals(1, (int) restored.getSelectedContentIndex().getValue());

    SettingsRepository.settings.setValue(new AppSettings(AppSharedProto.RuntimeSettings.getDefaultInstance()));
    // With no items, both directions are closed and the index stays at 0.
    HomeViewModel empty = new HomeViewModel(new SavedStateHandle());
    assertFalse(empty.hasPrev());
    assertFalse(empty.hasNext());
    empty.next();
    empty.prev();
    assertEquals(0, (int) empty.getSelectedContentIndex().getValue());
  }
}
