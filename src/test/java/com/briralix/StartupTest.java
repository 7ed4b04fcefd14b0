/*
 * Holds two Robolectric tests of content loading at startup. The first starts the app normally and
 * checks the loaded settings, AppGlobals.context, the first item's title in the title view and the
 * list's item count. The second runs ContentAppInitializer against a context that has a bare
 * AssetManager, then launches the app. It expects the failure reason in an alert dialog and
 * expects the dialog's positive button to clear LoadedContent.state.
 */
package com.briralix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;

import app.content.LoadedContent;

import com.briralix.activity.MainActivity;
import com.briralix.content.ContentAppInitializer;
import com.briralix.generator.proto.AppSharedProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import shared.kit.app.AppGlobals;

@RunWith(RobolectricTestRunner.class)
public class StartupTest extends AppHost {
  @Test
  public void startLoadsTheBundledContentAndShowsItsFirstItem() throws Exception {
    MainActivity activity = startApp();
    AppSharedProto.RuntimeSettings content = LoadedContent.INSTANCE.get();
    // Requires at least three entries, so the bundled content must keep three or more items for
    // this test to pass.
    assertTrue(content.getContentCount() >= 3);
    assertEquals(RuntimeEnvironment.getApplication(), AppGlobals.context);
    assertEquals(content.getContent(0).getTitle(),
        ((TextView) activity.findViewById(R.id.textView)).getText().toString());
    RecyclerView list = activity.findViewById(R.id.list);
    // Uses the adapter's count, not the RecyclerView's child count, so every item is compared,
    // including rows that are not on screen.
    assertEquals(content.getContentCount(), list.getAdapter().getItemCount());
  }

  @Test
  public void unreadableContentShowsTheReasonAndTheButtonClearsIt() throws Exception {
    AssetManager noAssets = new AssetManager();
    // Returning the wrapper from getApplicationContext matters because AppInitializer keeps the
    // application context of the context it is given. Without this override it would reach the
    // real application and its bundled assets, and the load would succeed.
    Context device = new ContextWrapper(RuntimeEnvironment.getApplication()) {
      @Override
      public Context getApplicationContext() {
        return this;
      }

      @Override
      public AssetManager getAssets() {
        return noAssets;
      }
    };
    // Runs only ContentAppInitializer, directly against the wrapper, before launch() creates the
    // activity.
    AppInitializer.getInstance(device).initializeComponent(ContentAppInitializer.class);
    awaitLoad();
    launch();
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    String reason = LoadedContent.state.getValue();
    // The reason must name content.textproto. Passing reason as the assertion message prints the
    // actual text if the check fails.
    assertTrue(reason, reason.contains("content.textproto"));
    // The dialog's message view must show the same string, unchanged.
    assertEquals(reason, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    assertEquals("", LoadedContent.state.getValue());
  }
}
