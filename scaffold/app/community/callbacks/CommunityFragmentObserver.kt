// Build scaffolding (not shipped): stands for CommunityFragmentObserver until the real file compiles;
// app.nav.StoriesPreviewSupplier builds one.
package app.community.callbacks

import com.garreno.app.ui.main.community.CommunityFragment

class CommunityFragmentObserver(private val fragment: CommunityFragment, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {}
}
