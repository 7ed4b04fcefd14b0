/*
 * Runs as one JUnit test under Robolectric in native graphics mode, so that drawing the decor view
 * produces real pixels rather than a blank bitmap. start() finds views by id on the activity that
 * startApp returns, prints their text and state, and then rasterises the root view. Nothing is
 * asserted, so the run fails only on an exception, such as a missing view id or a cast to the
 * wrong view type.
 */
package com.briralix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briralix.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app on Robolectric (the device), prints what the home screen shows and writes a
 * screenshot to target/screenshots/home.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher extends AppHost {
  @Test
  public void start() throws Exception {
    MainActivity activity = startApp();
    View root = activity.getWindow().getDecorView();
    System.out.println("title: " + ((TextView) activity.findViewById(R.id.textView)).getText());
    RecyclerView list = activity.findViewById(R.id.list);
    // Only rows the RecyclerView has attached as child views are printed, because getChildCount
    // counts laid-out views, not adapter items; a long list prints only its visible rows.
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      System.out.println("row " + i + ": " + ((TextView) row.findViewById(R.id.content)).getText()
          + (row.isSelected() ? " (selected)" : ""));
    }
    for (int id : new int[] {R.id.prevButton, R.id.nextButton}) {
      Button button = activity.findViewById(id);
      System.out.println(button.getText() + " button: " + (button.isEnabled() ? "enabled" : "disabled"));
    }
    // The bitmap takes the decor view's laid-out size, and Bitmap.createBitmap throws if the width
    // or height is zero, so the activity must already have been measured and laid out.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File out = new File("target/screenshots/home.png");
    // mkdirs creates target/screenshots when it is absent; the relative path resolves against the
    // directory the test runs in.
    out.getParentFile().mkdirs();
    try (FileOutputStream stream = new FileOutputStream(out)) {
      // PNG is lossless, so the quality value of 100 has no effect here.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
    }
    System.out.println("screenshot: " + out.getAbsolutePath());
  }
}
