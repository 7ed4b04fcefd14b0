/*
 * Dialog click handler tied to a MainActivity.DialogOwner. On click it only checks that the
 * owner's this$0 reference is not null, throwing if it is, and does nothing else.
 */
package app.dialog;

import android.content.DialogInterface;

import com.briralix.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerClickListener implements DialogInterface.OnClickListener {
  public final MainActivity.DialogOwner owner;

  public OwnerClickListener(MainActivity.DialogOwner owner) {
    super();
    this.owner = owner;
  }

  @Override // android.content.DialogInterface.OnClickListener
  public final void onClick(DialogInterface dialogInterface, int i) {
    Intrinsics.checkNotNullParameter(this.owner.this$0, "context");
  }
}
