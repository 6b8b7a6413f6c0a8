// Build scaffolding (not shipped): stands for GetLessonFragment until the real one compiles;
// app.nav.StoriesPreviewSupplier dismisses its progressDialog.
package com.garreno.app.ui.lesson.get_lesson

import com.garreno.persistence.model.DownloadItem
import androidx.navigation.NavDirections
import androidx.navigation.NavController
import android.app.Dialog
import com.garreno.app.base.BaseFragment

class GetLessonFragment : BaseFragment() {
    lateinit var progressDialog: Dialog
    val args: Args = Args()

    fun safeNavigate(navController: NavController, directions: NavDirections) {}

    class Args {
        val downloadItem: DownloadItem? = null
    }
}
