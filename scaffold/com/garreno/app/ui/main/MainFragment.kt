// Build scaffolding (not shipped): compiled only while the first-commit MainFragment.kt is left out,
// so that BaseFragment, which names it, can come in first. Deleted once the real one is in.
package com.garreno.app.ui.main

import androidx.lifecycle.MutableLiveData
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.FragmentMainBinding
import com.garreno.persistence.model.Action
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.HomeMenu
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Post
import com.garreno.persistence.model.Product

open class MainFragment : BaseFragment() {
    val selectedTab: MutableLiveData<Int> = MutableLiveData(0)

    fun openLessonScreen(lesson: Lesson) {}

    fun areNotificationsDisabled(): Boolean = false

    fun openAuthScreen(tv_code: Int) {}

    fun handleAction(action: Action?, product: Product? = null, lesson: Lesson? = null) {}

    fun openSearch() {}

    fun confirmDeleteDownload(downloadItem: DownloadItem) {}

    fun handleDeepLink(deepLink: String?, post: Post?) {}

    fun openNotifications() {}

    fun navigateToProfileManager() {}

    fun showMenu(menu: HomeMenu?) {}
    fun getMainBinding(): FragmentMainBinding = binding as FragmentMainBinding

    fun playVideo(target: Any?, post: Post): Boolean = false

    companion object {
        fun redirectToLoginIfNeeded(fragment: MainFragment): Boolean = false

        fun handleAction(
            fragment: MainFragment,
            action: Action?,
            product: Product? = null,
            lesson: Lesson? = null,
            openExternalBrowser: Boolean = lesson?.openInExternalBrowser != false
        ) {}
    }
}
