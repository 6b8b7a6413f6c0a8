/*
 * Handles the confirm button of a delete-download dialog: it removes the given DownloadItem, then
 * announces the change with a broadcast limited to this app's package. The work runs in the
 * MainFragment view model's scope, so it is not tied to the dialog and is cancelled when that view
 * model is cleared.
 */
package com.garreno.app.ui.main

import android.content.DialogInterface
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.garreno.persistence.download.DownloadActions
import com.garreno.persistence.model.DownloadItem
import kotlinx.coroutines.launch

class DeleteDownloadClickListener(
    private val fragment: MainFragment,
    private val downloadItem: DownloadItem
): DialogInterface.OnClickListener {

    /**
     * Ignores which, so any dialog button wired to this listener deletes.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel = fragment.getCastViewModel()
        // Captured before launching; requireContext throws if the fragment is not attached.
        val context = fragment.requireContext()
        // Deletes the download, then broadcasts the item with a "status_<package>" action
        viewModel.viewModelScope.launch {
            DownloadActions.delete(context, downloadItem)
            val intent = Intent()
            intent.action = "status_" + context.packageName
            // Limits delivery to receivers in this app.
            intent.setPackage(context.packageName)
            // Receivers read the item under DownloadItem's class name.
            intent.putExtra(DownloadItem::class.java.name, downloadItem)
            context.sendBroadcast(intent)
        }
    }

}
