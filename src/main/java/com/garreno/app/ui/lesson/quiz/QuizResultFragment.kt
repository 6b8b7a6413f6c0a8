/*
 * Shows the outcome of a quiz: the title comes from the Lesson in the fragment arguments, and the
 * subtitle is either a congratulation with the user's first name or a not-quite message. Both the
 * current user and the pass state come from the parent QuizFragment's view model, so this fragment
 * must be hosted as a child of QuizFragment or the casts throw.
 */
package com.garreno.app.ui.lesson.quiz

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.FragmentQuizResultBinding
import com.garreno.persistence.model.Lesson

class QuizResultFragment: BaseFragment() {

    var lesson: Lesson? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // On API 33 and above the typed overload is used; older versions read an untyped
            // Parcelable and safe-cast it, so a value that is not a Lesson leaves lesson null. The
            // lesson is read under the ARG_QUESTION key.
            lesson = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(ARG_QUESTION, Lesson::class.java)
            } else {
                it.getParcelable<Parcelable>(ARG_QUESTION) as? Lesson
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuizResultBinding.inflate(inflater, container, false)
        return (binding as FragmentQuizResultBinding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The casts in onViewCreated rely on binding having been set again by onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var name = (parentFragment as QuizFragment).viewModel.currentUser()?.name
        // Only the first name is used in the greeting
        name = if (name != null && name.contains(" ")) name.substring(0, name.indexOf(" ")) else name
        (binding as FragmentQuizResultBinding).subtitleView.text = getString(R.string.congrats, name)
        (binding as FragmentQuizResultBinding).subtitleView.text = (parentFragment as QuizFragment).viewModel.isQuizPassed().let {
            if (it) getString(R.string.congrats, name)
            else getString(R.string.not_quite)
        }
        (binding as FragmentQuizResultBinding).titleView.text = lesson?.greetings
    }

}

/**
 * Argument keys for fragments in the quiz package.
 */
const val ARG_QUESTION = "question"
const val ARG_LESSON = "lesson"
