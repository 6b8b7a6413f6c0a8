// Build scaffolding (not shipped): stands for StoriesCameraProgressBar until the real one compiles;
// app.nav.StoriesPreviewSupplier reads its max.
package com.garreno.app.ui.stories.camera

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class StoriesCameraProgressBar(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs)
