// Stand-in for the minified Media3 name checks.Log2: androidx.media3.common.util.Assertions.
package checks;

import androidx.media3.common.util.Assertions;

public final class Log2 {

  private Log2() {}

  /** Throws IllegalStateException when {@code expression} is false. */
  public static void checkState(boolean expression) {
    Assertions.checkState(expression);
  }
}
