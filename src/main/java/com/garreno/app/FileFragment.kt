package com.garreno.app

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.garreno.persistence.model.Lesson
import com.google.android.material.button.MaterialButton
import lessondetail.LessonDetailListener

/**
 * Media area of a FILE lesson: one button named after the lesson that opens the file through the
 * parent screen ([LessonDetailListener.onOpenFile]). Arguments: the Lesson and the DownloadItem
 * (when downloaded) under their class names.
 */
class FileFragment : Fragment() {

    @Suppress("DEPRECATION")
    fun getLesson(): Lesson? {
        val args = arguments ?: return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(Lesson::class.java.name, Lesson::class.java)
        } else {
            args.getParcelable(Lesson::class.java.name)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val button = MaterialButton(inflater.context)
        button.text = getLesson()?.name
        button.setOnClickListener { (parentFragment as? LessonDetailListener)?.onOpenFile() }
        root.addView(button, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        ))
        return root
    }
}
