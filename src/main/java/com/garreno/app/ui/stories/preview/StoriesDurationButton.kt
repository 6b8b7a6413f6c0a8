package com.garreno.app.ui.stories.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.ImageBinding
import app.nav.ViewClickListener

class StoriesDurationButton(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet, 0) {
    
    val binding: ImageBinding = ImageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read by StoriesPreviewClickListener when the story is sent; each tap moves it on (24, 48, 72)
     * and sets its icon (ViewClickListener kind 0).
     */
    var durationText: String = "24"

    init {
        binding.root.setOnClickListener(ViewClickListener(this, 0))
    }
}
