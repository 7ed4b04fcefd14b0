/*
 * Single shared dialog click handler that sets LoadedContent.state to an empty string, whichever
 * button was pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import app.content.LoadedContent;

public final class NoopClickListener implements DialogInterface.OnClickListener {
  public static final NoopClickListener INSTANCE = new NoopClickListener();

  public NoopClickListener() {}

  @Override // android.content.DialogInterface.OnClickListener
  public final void onClick(DialogInterface dialogInterface, int i) {
    LoadedContent.state.setValue("");
  }
}
