/*
 * A plain holder: the constructor stores the root and the two step buttons it is given, with no
 * null checks.
 */
package app.core.res.databinding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of button_fragment. */
public final class ButtonFragmentBinding {
  public final ConstraintLayout root;
  public final Button nextButton;
  public final Button prevButton;

  public ButtonFragmentBinding(ConstraintLayout root, Button nextButton, Button prevButton) {
    this.root = root;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
  }
}
