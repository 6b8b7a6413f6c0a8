// Stands in for Compose's FocusTargetNode under its shrunk name: t0 is its committed focus state;
// manager is the focus manager whose transaction holds its pending state.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.ui.focus

import app.focus.FocusLookup

class f_2 {
    @JvmField
    internal var t0: FocusStateImpl = FocusStateImpl.Inactive

    @JvmField
    var manager: FocusLookup.Manager? = null
}
