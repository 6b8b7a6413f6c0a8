package com.garreno.app.ui.lesson.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.FragmentQuizBinding
import com.garreno.app.ui.lesson.quiz.question.QuestionFragment
import com.garreno.app.ui.lesson.quiz.quiz_intro.QuizIntroFragment
import com.garreno.persistence.model.Lesson
import java.lang.ref.WeakReference
import org.koin.androidx.viewmodel.ext.android.viewModel
import quiz.QuizViewModel
import com.garreno.app.ui.lesson.quiz.question.ARG_QUESTION as ARG_QUESTION_ITEM

/**
 * The quiz of the lesson in the "lesson" argument, one page at a time: the intro, each question,
 * then the result. The button under the pages starts the quiz, saves the chosen answer and moves
 * on, and closes the quiz on the result page.
 */
class QuizFragment : BaseFragment() {

    val viewModel: QuizViewModel by viewModel()

    /** The question page now shown; set by the page itself on resume. */
    var questionFragmentRef: WeakReference<QuestionFragment>? = null

    /**
     * Set once the last answer is saved: only then is the result page added, since it reads the
     * result when its view is made (a page next to the one shown is made ahead of time).
     */
    var finished = false

    private val quizBinding: FragmentQuizBinding
        get() = binding as FragmentQuizBinding

    private val lesson: Lesson?
        get() = arguments?.getParcelable(ARG_LESSON)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQuizBinding.inflate(inflater, container, false)
        return quizBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pages move only through the button, so an answer is always saved before the next page.
        quizBinding.pager.isUserInputEnabled = false
        quizBinding.pager.adapter = QuizPagerAdapter(this)
        quizBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            /** The page last reported: the pager reports the page shown again when its answers redraw. */
            var shown: Int = -1

            override fun onPageSelected(position: Int) {
                // Only a new page resets the button, so a chosen answer keeps Save enabled.
                if (position != shown) showButtonFor(position)
                shown = position
            }
        })
        quizBinding.questionButton.setOnClickListener { onQuestionButtonClicked() }
        showButtonFor(quizBinding.pager.currentItem)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun lastPage(): Int = viewModel.questions.size + 1

    /** The intro and result pages can always go on; a question page waits for its answer. */
    private fun showButtonFor(position: Int) {
        when (position) {
            0 -> {
                quizBinding.questionButton.setText(getString(R.string.quiz_start))
                updateSaveButtonState(true)
            }
            lastPage() -> {
                quizBinding.questionButton.setText(getString(R.string.quiz_finish))
                updateSaveButtonState(true)
            }
            else -> {
                quizBinding.questionButton.setText(getString(R.string.common_save))
                updateSaveButtonState(false)
            }
        }
    }

    fun updateSaveButtonState(enabled: Boolean) {
        quizBinding.questionButton.isEnabled = enabled
    }

    private fun onQuestionButtonClicked() {
        val position = quizBinding.pager.currentItem
        if (position == lastPage()) {
            getNavController().popBackStack()
            return
        }
        if (position > 0) {
            val page = questionFragmentRef?.get() ?: return
            val question = page.question ?: return
            val answer = page.selectedAnswer.value ?: return
            viewModel.saveAnswer(question, answer)
            page.answerSelected.value = true
            if (position + 1 == lastPage()) {
                finished = true
                quizBinding.pager.adapter?.notifyItemInserted(lastPage())
            }
        }
        quizBinding.pager.currentItem = position + 1
    }

    /** Back leaves the quiz from any page. */
    fun handleBack() {
        getNavController().popBackStack()
    }

    private class QuizPagerAdapter(val quiz: QuizFragment) : FragmentStateAdapter(quiz) {

        override fun getItemCount(): Int = quiz.viewModel.questions.size + if (quiz.finished) 2 else 1

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> QuizIntroFragment().also { it.arguments = bundleOf(ARG_LESSON to quiz.lesson) }
            quiz.lastPage() -> QuizResultFragment().also { it.arguments = bundleOf(ARG_QUESTION to quiz.lesson) }
            else -> QuestionFragment().also {
                it.arguments = bundleOf(ARG_QUESTION_ITEM to quiz.viewModel.questions[position - 1])
            }
        }
    }
}
