/*
 * Waits for the content through SettingsRepository.settings. Once the content is there, it builds
 * the ad scheduler, sets the layout named by AppGlobals.config and registers the back-press
 * callback with the nav controller. showContent must run only once per activity: the null check on
 * interstitialDisplayer makes the observer skip it when onCreate has already called it for content
 * that was loaded earlier. Load failures come separately through LoadedContent.state, which
 * DialogOwner observes.
 */
package com.briralix.activity;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ads.AdScheduler;
import app.content.LoadedContent;
import app.core.settings.AppSettings;
import app.core.settings.SettingsRepository;
import app.dialog.BackPressCallback;
import app.dialog.NoopClickListener;
import app.dialog.OwnerClickListener;

import com.briralix.generator.proto.AppSharedProto;

import shared.kit.app.AppGlobals;
import shared.kit.app.ContentConfig;

/**
 * Shows the home screen once the content is loaded, with the interstitials between items and the
 * exit interstitial on back. A load failure shows a dialog with its reason.
 */
public final class MainActivity extends FragmentActivity {
  /**
   * Made in showContent with the interval from the content's ad settings, which AdsTest reads back
   * as adCount; it stays null until content arrives, and the observer uses that as its mark that
   * nothing has been shown yet.
   */
  public AdScheduler interstitialDisplayer;
  public d.d.k_2 exitInterstitialBuilder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Bound to this activity's lifecycle, so a dialog opens only while the activity is started,
    // and the observer is removed on destroy.
    LoadedContent.state.observe(this, new DialogOwner(this));
    AppSettings loaded = SettingsRepository.settings.getValue();
    if (loaded != null) {
      // A remade activity's restored fragments start before the observer below is called.
      showContent(loaded.runtimeSettings);
    }
    SettingsRepository.settings.observe(this, new Observer<AppSettings>() {
      @Override
      public void onChanged(AppSettings settings) {
        // Skips the null that AppHost resets settings to, and skips the repeat delivery of a value
        // onCreate has already shown: LiveData hands a new observer the current value once it
        // starts.
        if (settings != null && MainActivity.this.interstitialDisplayer == null) {
          showContent(settings.runtimeSettings);
        }
      }
    });
  }

  final void showContent(AppSharedProto.RuntimeSettings content) {
    // HomeFragment uses the scheduler as soon as the layout creates it.
    this.interstitialDisplayer =
        new AdScheduler(this, content.getAdSettings().getInterstitialIntervalSeconds());
    // The initializers must have set AppGlobals.config before this runs, or reading config.layout
    // throws.
    ContentConfig config = AppGlobals.config;
    setContentView(config.layout);
    // The lookup comes after setContentView, because the nav host fragment lives in that layout
    // and does not exist before it.
    NavHostFragment host =
        (NavHostFragment) getSupportFragmentManager().findFragmentById(config.navHostId);
    NavController navController = host.getNavController();
    this.exitInterstitialBuilder = d.d.k_2.b().d(d.d.a.i);
    this.exitInterstitialBuilder.c(this);
    // Registering with this activity as owner removes the callback when the activity is destroyed.
    getOnBackPressedDispatcher()
        .addCallback(this, new BackPressCallback(this, navController, this, true));
  }

  /** Shows the reason whenever LoadedContent.state holds one. */
  public static final class DialogOwner implements Observer<String> {
    public final MainActivity this$0;

    public DialogOwner(MainActivity activity) {
      this.this$0 = activity;
    }

    @Override
    public void onChanged(String reason) {
      // A null or empty reason opens no dialog. Any other text opens one on each change, even when
      // the same text arrives twice, because LiveData notifies on every new value.
      if (reason == null || reason.isEmpty()) {
        return;
      }
      new AlertDialog.Builder(this.this$0)
          .setMessage(reason)
          .setPositiveButton(android.R.string.ok, NoopClickListener.INSTANCE)
          .setNegativeButton(android.R.string.cancel, new OwnerClickListener(this))
          .show();
    }
  }
}
