/*
 * Introduces a quiz by showing the lesson from the fragment arguments, read under ARG_LESSON, as
 * one LessonDetailItem in a MultiViewTypeAdapter list. The lesson is read in onCreate, before the
 * view exists, so onViewCreated can decide whether to build the list at all.
 */
package com.garreno.app.ui.lesson.quiz.quiz_intro

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.FragmentQuizIntroBinding
import com.garreno.app.ui.lesson.quiz.ARG_LESSON
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.LessonDetailItem

class QuizIntroFragment: BaseFragment() {

    var lesson: Lesson? = null
    var adapter: MultiViewTypeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 and above use the typed overload; older versions safe-cast an untyped
            // Parcelable, which gives null for a value that is not a Lesson.
            lesson = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(ARG_LESSON, Lesson::class.java)
            } else {
                it.getParcelable<Parcelable>(ARG_LESSON) as? Lesson
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuizIntroBinding.inflate(inflater, container, false)
        return (binding as FragmentQuizIntroBinding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a lesson the adapter stays null and the list gets no adapter.
        if (lesson != null) {
            adapter = MultiViewTypeAdapter(getDataStore())
            (binding as FragmentQuizIntroBinding).list.adapter = adapter
            // The list always holds a single item wrapping the lesson.
            adapter?.submitList(arrayListOf(LessonDetailItem(lesson)))
        }
    }

}
