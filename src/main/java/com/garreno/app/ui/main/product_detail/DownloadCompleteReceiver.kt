/*
 * Reads a DownloadItem from a broadcast's extras, keyed by the class name. When both the module id
 * and the lesson id are present, it asks the fragment to refresh that lesson's download inside the
 * view lifecycle scope.
 */
package com.garreno.app.ui.main.product_detail

import app.ui.adapters.IntentParcelables
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.garreno.persistence.model.DownloadItem
import kotlinx.coroutines.launch

class DownloadCompleteReceiver(
    private val fragment: ProductDetailFragment
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val item = intent?.let {
            // API 33 and later use the typed lookup through IntentParcelables, while older
            // releases use the untyped extra with a safe cast. A wrong type, a missing item, a
            // missing id or a null intent drops the broadcast silently.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentParcelables.getParcelable<DownloadItem>(DownloadItem::class.java.name, it)
            } else {
                it.getParcelableExtra(DownloadItem::class.java.name) as? DownloadItem
            }
        }

        val moduleId = item?.module_id
        val lessonId = item?.lesson_id

        if (moduleId != null && lessonId != null) {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.updateLessonDownload(moduleId, lessonId)
            }
        }
    }
}
