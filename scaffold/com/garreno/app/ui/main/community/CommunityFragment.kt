// Build scaffolding (not shipped): stands for CommunityFragment until the real file compiles;
// app.nav.StoriesPreviewSupplier calls these members.
package com.garreno.app.ui.main.community

class CommunityFragment : BaseCommunityFragment() {
    fun selectTagById(tagId: Int?, onActionCallback: (Int) -> Unit) {}

    fun resetScrollPosition() {}
}
