/*
 * Shows each submitted LessonDetailItem as one text row. ListAdapter diffs each new list against
 * the old one with ItemDiff to decide which rows change.
 */
package com.garreno.app.ui.lesson.quiz.quiz_intro

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.access.AccessManager
import com.garreno.app.R
import com.garreno.persistence.model.LessonDetailItem

/**
 * The quiz intro: the lesson's name and description, one row per LessonDetailItem.
 */
class MultiViewTypeAdapter(val accessManager: AccessManager) :
    ListAdapter<LessonDetailItem, MultiViewTypeAdapter.ViewHolder>(ItemDiff()) {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    class ItemDiff : DiffUtil.ItemCallback<LessonDetailItem>() {
        /**
         * Rows are the same item when their lessons share an id. Two items without a lesson both
         * give null, so they also count as the same.
         */
        override fun areItemsTheSame(oldItem: LessonDetailItem, newItem: LessonDetailItem): Boolean =
            oldItem.lesson?.id == newItem.lesson?.id

        /**
         * Relies on LessonDetailItem's equals. A row is rebound only when that equals reports a
         * difference.
         */
        override fun areContentsTheSame(oldItem: LessonDetailItem, newItem: LessonDetailItem): Boolean =
            oldItem == newItem
    }

    /**
     * The layout's root must be a TextView, or this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_quiz_text, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val lesson = getItem(position).lesson
        // A null name or description is dropped before the join. A lesson with only a name shows
        // just the name, and an item with no lesson shows an empty row.
        holder.textView.text = listOfNotNull(lesson?.name, lesson?.description).joinToString("\n\n")
    }
}
