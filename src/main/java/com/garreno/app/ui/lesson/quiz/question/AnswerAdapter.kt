/*
 * Shows a question's answers as text rows, using the same text layout as the question header. Each
 * holder is given the page fragment as well as its view.
 */
package com.garreno.app.ui.lesson.quiz.question

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.quiz.AnswerViewHolder
import app.ui.click.SwitchClickListener
import com.garreno.app.R
import com.garreno.persistence.model.Answer

/**
 * The answers of one question. The row of the page's selected answer is shown selected; a click
 * selects its answer (SwitchClickListener, kind 24).
 */
class AnswerAdapter(val fragment: QuestionFragment, val answers: ArrayList<Answer>) :
    RecyclerView.Adapter<AnswerViewHolder>() {

    /**
     * Reads the fragment's live value on each call, so every bind shows the choice as it is at
     * that moment.
     */
    val selectedAnswer: Answer?
        get() = fragment.selectedAnswer.value

    override fun getItemCount(): Int = answers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_quiz_text, parent, false) as TextView
        return AnswerViewHolder(view, fragment)
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val answer = answers[position]
        holder.textView.text = answer.description
        // Answers are matched by id, so the selection shows even when the selected object is
        // another instance. A row only updates when it is rebound.
        holder.textView.isSelected = selectedAnswer?.id == answer.id
        // A new listener is set on each bind, so a recycled row always carries the answer at its
        // current position.
        holder.textView.setOnClickListener(SwitchClickListener(24, holder, answer))
    }
}
