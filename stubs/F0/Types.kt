// Stands in for Compose runtime's types under their shrunk names in F0: g_2 is Composer, o0_2 State,
// x_2 DisposableEffectScope.
package F0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State

typealias g_2 = Composer
typealias o0_2 = State<*>
typealias x_2 = DisposableEffectScope
