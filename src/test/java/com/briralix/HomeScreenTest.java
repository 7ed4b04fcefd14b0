/*
 * Checks the home screen end to end on the bundled content: the title and content fragment for
 * each item, the prev and next limits, the item list and its highlight, state across recreation,
 * the video fragment's cleanup, confetti on the last item and the grid layout. The tests select
 * items through the activity's HomeViewModel and idle the main looper after each change so
 * observers and fragment transactions have run. They rely on content with at least three items and
 * a video at index 1.
 */
package com.briralix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.content.LoadedContent;

import com.briralix.activity.MainActivity;
import com.briralix.generator.proto.AppSharedProto;
import com.briralix.ui.ContentItemFragment;
import com.briralix.ui.home.HomeViewModel;
import com.briralix.ui.home.UrlFragment;
import com.briralix.ui.home.VideoFragment;
import com.briralix.ui.home.WebContentFragment;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import nl.dionsegijn.konfetti.KonfettiView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends AppHost {
  private MainActivity activity;
  private HomeViewModel viewModel;
  private AppSharedProto.RuntimeSettings content;

  @Before
  public void start() throws Exception {
    activity = startApp();
    // Scoped to the activity, this is the model the screen follows, so setting its index is how
    // the tests select items.
    viewModel = new ViewModelProvider(activity).get(HomeViewModel.class);
    content = LoadedContent.INSTANCE.get();
  }

  private void select(int index) {
    viewModel.getSelectedContentIndex().setValue(index);
    idle();
  }

  private Fragment home() {
    // The primary navigation fragment is the nav host's current destination, which is the home
    // fragment.
    return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
        .getChildFragmentManager().getPrimaryNavigationFragment();
  }

  private String title() {
    return ((TextView) activity.findViewById(R.id.textView)).getText().toString();
  }

  private RecyclerView list() {
    RecyclerView list = activity.findViewById(R.id.list);
    // Measuring and laying the list out by hand at 480 × 2000 px makes the RecyclerView bind its
    // rows now, and the height leaves room for every item.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 2000);
    return list;
  }

  @Test
  public void eachItemShowsItsTitleAndTheFragmentForItsKind() {
    for (int i = 0; i < content.getContentCount(); i++) {
      select(i);
      AppSharedProto.Content item = content.getContent(i);
      assertEquals(item.getTitle(), title());
      Fragment shown = home().getChildFragmentManager().findFragmentById(R.id.home_content_container);
      // Any content case other than video or HTML, a web URL included, is expected to open
      // UrlFragment.
      switch (item.getContentCase()) {
        case VIDEO_CONTENT:
          assertTrue(shown instanceof VideoFragment);
          assertTrue(shown.getView() instanceof YouTubePlayerView);
          break;
        case HTML_CONTENT:
          assertTrue(shown instanceof WebContentFragment);
          // The HTML must reach the WebView unchanged through loadDataWithBaseURL.
          assertEquals(item.getHtmlContent(),
              shadowOf((WebView) shown.getView()).getLastLoadDataWithBaseURL().data);
          break;
        default:
          assertTrue(shown instanceof UrlFragment);
          assertEquals(item.getWebUrl(), shadowOf((WebView) shown.getView()).getLastLoadedUrl());
      }
    }
  }

  @Test
  public void prevAndNextStepAndAreDisabledAtTheEnds() {
    Button prev = activity.findViewById(R.id.prevButton);
    Button next = activity.findViewById(R.id.nextButton);
    assertFalse(prev.isEnabled());
    assertTrue(next.isEnabled());
    int last = content.getContentCount() - 1;
    // count − 1 clicks move from the first item to the last.
    for (int i = 0; i < last; i++) {
      next.performClick();
      idle();
    }
    assertEquals(content.getContent(last).getTitle(), title());
    assertFalse(next.isEnabled());
    assertTrue(prev.isEnabled());
    // This next at the end must not move the index, or the prev after it would land on the last
    // item instead of last − 1.
    next.performClick();
    prev.performClick();
    idle();
    assertEquals(content.getContent(last - 1).getTitle(), title());
  }

  @Test
  public void listRowsShowIconsAndClickSelectsTheHighlightedRow() {
    RecyclerView list = list();
    // Every item has a row only because list() gave the view enough height.
    assertEquals(content.getContentCount(), list.getChildCount());
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      int icon = content.getContent(i).hasVideoContent() ? R.drawable.play : R.drawable.file;
      ImageView iconView = row.findViewById(R.id.icon);
      assertEquals(icon, shadowOf(iconView.getDrawable()).getCreatedFromResId());
      assertEquals(content.getContent(i).getTitle(),
          ((TextView) row.findViewById(R.id.content)).getText().toString());
      // Only the selected row, index 0 at start, is highlighted.
      assertEquals(i == 0, row.findViewById(R.id.item_container).isSelected());
    }
    list.getChildAt(2).performClick();
    idle();
    // Laid out again so the rows rebound after the click show the new highlight.
    list = list();
    assertEquals(2, (int) viewModel.getSelectedContentIndex().getValue());
    assertEquals(content.getContent(2).getTitle(), title());
    assertTrue(list.getChildAt(2).isSelected());
    assertFalse(list.getChildAt(0).isSelected());
  }

  @Test
  public void theSelectedItemStaysWhenTheScreenIsMadeAgain() {
    select(2);
    // The index survives recreation: the new activity's provider returns a model that still holds
    // index 2.
    activity = recreate();
    viewModel = new ViewModelProvider(activity).get(HomeViewModel.class);
    assertEquals(2, (int) viewModel.getSelectedContentIndex().getValue());
    assertEquals(content.getContent(2).getTitle(), title());
    assertTrue(list().getChildAt(2).isSelected());
  }

  @Test
  public void aRemadeVideoViewLoadsTheVideoAndTheOldOneIsReleased() {
    select(1);
    FragmentManager manager = home().getChildFragmentManager();
    Fragment video = manager.findFragmentById(R.id.home_content_container);
    LifecycleRegistry lifecycle = (LifecycleRegistry) video.getLifecycle();
    int observers = lifecycle.getObserverCount();
    // Each detach and attach destroys the fragment's view and makes a new one; doing it twice
    // shows whether observers pile up.
    for (int i = 0; i < 2; i++) {
      manager.beginTransaction().detach(video).commitNow();
      manager.beginTransaction().attach(video).commitNow();
      idle();
    }
    // The observer count matches the one before, so each dropped view's lifecycle observer was
    // removed rather than left behind.
    assertEquals(observers, lifecycle.getObserverCount());
    WebViewYouTubePlayer player = (WebViewYouTubePlayer)
        ((ViewGroup) ((ViewGroup) video.getView()).getChildAt(0)).getChildAt(0);
    for (YouTubePlayerListener listener : player.getListeners()) {
      // Robolectric runs no page script, so onReady is sent to each listener by hand, after which
      // the fragment loads the item's video.
      listener.onReady(player.getInstance());
    }
    idle();
    assertTrue(shadowOf(player).getLastLoadedUrl().contains(content.getContent(1).getYoutubeId()));
  }

  @Test
  public void confettiShowsOnTheLastItemOnly() {
    ViewGroup root = (ViewGroup) home().getView();
    select(content.getContentCount() - 1);
    // Selecting the last item again notifies the observer again, as LiveData does on every
    // setValue, yet only one confetti view remains.
    assertEquals(1, konfettiViews(root));
    select(content.getContentCount() - 1);
    assertEquals(1, konfettiViews(root));
    select(0);
    assertEquals(0, konfettiViews(root));
  }

  private static int konfettiViews(ViewGroup root) {
    // Counts direct children of the home fragment's root only.
    int count = 0;
    for (int i = 0; i < root.getChildCount(); i++) {
      if (root.getChildAt(i) instanceof KonfettiView) {
        count++;
      }
    }
    return count;
  }

  @Test
  public void aColumnCountAboveOneGivesAGrid() {
    activity.getSupportFragmentManager().beginTransaction()
        .add(ContentItemFragment.newInstance(3), "grid").commitNow();
    RecyclerView grid = (RecyclerView) activity.getSupportFragmentManager()
        .findFragmentByTag("grid").getView();
    assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
  }
}
