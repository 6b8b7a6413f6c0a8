// Stands in for Compose runtime's shrunk RememberObserverHolder (Z_2), the served interface.
package F0;

import androidx.compose.runtime.RememberObserverHolder;

public interface Z_2 extends RememberObserverHolder {
}
