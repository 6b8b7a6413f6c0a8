// Stand-in for the minified Media3 name checks.Log2: androidx.media3.common.util.Assertions, and
// androidx.media3.common.util.Log's warn.
package checks;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;

public final class Log2 {

  private Log2() {}

  /** Throws IllegalStateException when {@code expression} is false. */
  public static void checkState(boolean expression) {
    Assertions.checkState(expression);
  }

  /** Returns {@code reference}, or throws NullPointerException with {@code message} when null. */
  public static <T> T checkNotNull(T reference, String message) {
    return Assertions.checkNotNull(reference, message);
  }

  public static void warn(String tag, String message) {
    Log.w(tag, message);
  }
}
