// Build scaffolding (not shipped): stands for CaptureButton until the real one compiles;
// app.nav.StoriesPreviewSupplier reads progressHolder.progressBar.
package com.garreno.app.ui.stories.camera

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class CaptureButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var progressHolder: ProgressHolder? = null

    class ProgressHolder(val progressBar: View)
}
