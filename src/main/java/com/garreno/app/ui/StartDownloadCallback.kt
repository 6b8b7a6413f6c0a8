/*
 * Turns a yes/no result into one of two outcomes: a download of the activity's current lesson, or
 * a long snackbar over the activity's frame layout.
 */
package com.garreno.app.ui

import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.ContextCompat as ContextColors
import kotlinx.coroutines.launch
import result.BooleanResultListener

/**
 * Callback for start download.
 */
class StartDownloadCallback(
    private val activity: MainActivity
) : BooleanResultListener {
    override fun onResult(value: Any) {
        // The value must be a Boolean, because the cast throws for anything else.
        if (value as Boolean) {
            val lesson = activity.viewModel.currentLesson
            val id: Int? = lesson?.id
            // A null lesson gives a null id, so nothing is launched when there is no current
            // lesson or it has no id.
            if (id != null) {
                // lifecycleScope cancels the download coroutine when the activity is destroyed.
                activity.lifecycleScope.launch {
                    activity.startDownload(lesson, id)
                }
            }
        } else {
            val binding = activity.binding!!
            val frameLayout = binding.frameLayout

            val snackbar = Snackbar.make(
                frameLayout,
                activity.getString(2132018242),
                Snackbar.LENGTH_LONG
            )
            snackbar.view.setBackgroundColor(
                ContextColors.getColor(
                    frameLayout.context,
                    2131100827
                )
            )
            snackbar.setTextColor(
                ContextColors.getColor(
                    frameLayout.context,
                    2131100830
                )
            )
            snackbar.show()
        }
    }
}
