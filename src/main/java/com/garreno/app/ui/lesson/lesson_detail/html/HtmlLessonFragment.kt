/*
 * Shows a lesson body with two buttons that hand a media setup bundle to the parent fragment and
 * then ask it to open. onAttach keeps the parent only when it implements MediaInterface.
 * onCreateView finds both buttons and stores them in the binding. onViewCreated wires their
 * clicks, so it relies on that binding already being set. Without a MediaInterface parent, clicks
 * do nothing, because every call goes through a null-safe reference.
 */
package com.garreno.app.ui.lesson.lesson_detail.html

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.garreno.app.ui.lesson.lesson_detail.MediaInterface
import com.garreno.app.R
import com.garreno.app.ui.lesson.lesson_detail.media.MediaLessonFragment
import com.google.android.material.button.MaterialButton
import common.FragmentLessonHtmlBodyBinding
import views.ViewFinder

class HtmlLessonFragment : Fragment() {

    private var binding: FragmentLessonHtmlBodyBinding? = null

    private var mediaInterface: MediaInterface? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFrag = parentFragment
        if (parentFrag is MediaInterface) {
            mediaInterface = parentFrag
        }
    }

    /**
     * Looks up the image button first and then the material button, setting missingId before each
     * lookup so that the exception names whichever view was not found. The root is cast to
     * ConstraintLayout only after both buttons are found.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_lesson_html_body, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = 2131362041
        val imageButton = ViewFinder.findChildViewById(missingId, root) as AppCompatImageButton?
        if (imageButton != null) {
            missingId = 2131362788
            val materialButton = ViewFinder.findChildViewById(missingId, root) as MaterialButton?
            if (materialButton != null) {
                val layout = root as ConstraintLayout
                val newBinding = FragmentLessonHtmlBodyBinding()
                newBinding.imageButton = imageButton
                newBinding.materialButton = materialButton
                binding = newBinding
                return layout
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion holds because onCreateView either sets binding or throws before
        // this runs.
        with(binding!!) {
            materialButton.setOnClickListener {
                // The material button passes 2 and the image button passes 1. In both, setup runs
                // before open, so the parent already holds the bundle when it opens.
                mediaInterface?.setup(MediaLessonFragment.setupBundle(2))
                mediaInterface?.open()
            }
            imageButton.setOnClickListener {
                mediaInterface?.setup(MediaLessonFragment.setupBundle(1))
                mediaInterface?.open()
            }
        }
    }
}
