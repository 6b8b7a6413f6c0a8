package com.garreno.app.ui.stories.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.ImageBinding

class StoriesDurationButton(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet, 0) {
    
    val binding: ImageBinding = ImageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read by StoriesPreviewClickListener when the story is sent; tapping only toggles the icon's
     * selected state and never changes this value.
     */
    var durationText: String = "24"

    init {
        binding.root.setOnClickListener {
            binding.icon.isSelected = !binding.icon.isSelected
        }
    }
}
