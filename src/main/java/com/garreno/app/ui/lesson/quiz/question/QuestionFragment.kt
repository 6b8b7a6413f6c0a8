/*
 * Shows one quiz question above its answers, built from the Question in the fragment arguments. A
 * ConcatAdapter puts a single header item before the AnswerAdapter rows. Selection state lives in
 * two LiveData fields: answerSelected is mirrored into isReady, and each change of selectedAnswer
 * redraws the answers. On resume the fragment registers itself with the parent QuizFragment
 * through a weak reference, so the parent can reach the most recently resumed question page
 * without keeping it alive.
 */
package com.garreno.app.ui.lesson.quiz.question

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ConcatAdapter
import com.garreno.app.databinding.FragmentQuestionBinding
import com.garreno.app.ui.lesson.quiz.QuizFragment
import com.garreno.persistence.model.Answer
import com.garreno.persistence.model.Question
import java.lang.ref.WeakReference

class QuestionFragment : Fragment() {

    var question: Question? = null
    var answerAdapter: AnswerAdapter? = null
    var binding: FragmentQuestionBinding? = null
    /**
     * Starts false; the observer in onViewCreated copies each value into isReady.
     */
    val answerSelected = MutableLiveData(false)
    val selectedAnswer = MutableLiveData<Answer?>(null)
    /**
     * Changes only while the view exists, because its observer is bound to viewLifecycleOwner.
     */
    var isReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            question = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(ARG_QUESTION, Question::class.java)
            } else {
                it.getParcelable<Parcelable>(ARG_QUESTION) as? Question
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentQuestionBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Requires a QuizFragment parent; the cast throws otherwise.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment as QuizFragment).questionFragmentRef = WeakReference(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null question or null answers give an empty answer list.
        answerAdapter = AnswerAdapter(this, question?.answers ?: ArrayList())
        // The question itself is shown above its answers
        val questionAdapter = QuestionHeaderAdapter()
        // A missing question falls back to an empty Question(), so the header still has exactly
        // one item.
        questionAdapter.items = arrayListOf(question ?: Question())
        // The !! relies on onCreateView having set binding, which always happens before
        // onViewCreated.
        binding!!.listView.adapter = ConcatAdapter(questionAdapter, answerAdapter!!)
        answerSelected.observe(viewLifecycleOwner) { isReady = it }
        // A full refresh rebinds every row, so both the previously chosen answer and the new one
        // redraw.
        selectedAnswer.observe(viewLifecycleOwner) { answerAdapter?.notifyDataSetChanged() }
    }

}

/**
 * Key under which the Question is read in onCreate.
 */
const val ARG_QUESTION = "question"
