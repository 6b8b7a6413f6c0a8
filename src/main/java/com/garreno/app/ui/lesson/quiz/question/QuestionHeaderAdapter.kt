/*
 * Shows each question in items as one text row, using the same layout as the answer rows.
 */
package com.garreno.app.ui.lesson.quiz.question

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garreno.app.R
import com.garreno.persistence.model.Question

/**
 * The question's text, shown above its answers.
 */
class QuestionHeaderAdapter : RecyclerView.Adapter<QuestionHeaderAdapter.ViewHolder>() {

    /**
     * Starts empty. Replacing or filling this list does not notify the adapter, so the owner has
     * to call a notify method before the rows change.
     */
    var items: ArrayList<Question> = ArrayList()

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_quiz_text, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the description is shown.
        holder.textView.text = items[position].description
    }
}
