package d.d.p;

import android.util.Log;

/** Stand-in for the event reporter: a(name, count) reports one event. */
public class k0 {
  public void a(String name, int count) {
    Log.i("Events", name + " " + count);
  }
}
