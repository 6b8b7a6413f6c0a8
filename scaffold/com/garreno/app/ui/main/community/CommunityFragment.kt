// Build scaffolding (not shipped): stands in for CommunityFragment while it is not in the build, so that the
// Koin definitions (app/di) that build it compile. Deleted once the real one is in.
package com.garreno.app.ui.main.community

open class CommunityFragment : BaseCommunityFragment()
// Build scaffolding (not shipped): stands for CommunityFragment until the real file compiles;
// app.nav.StoriesPreviewSupplier calls these members.
package com.garreno.app.ui.main.community

class CommunityFragment : BaseCommunityFragment() {
    fun selectTagById(tagId: Int?, onActionCallback: (Int) -> Unit) {}

    fun resetScrollPosition() {}
}
