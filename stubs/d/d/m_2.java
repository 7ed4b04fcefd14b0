package d.d;

/** Stand-in for the second ad network's listener: v loaded, x failed, y presented, w dismissed. */
public interface m_2 {
  void a();

  void v();

  void w(boolean completed);

  void x(a error);

  void y();

  final class a {
    public final String message;

    public a(String message) {
      this.message = message;
    }
  }
}
