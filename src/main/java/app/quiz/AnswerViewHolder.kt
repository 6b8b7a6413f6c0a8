package app.quiz

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garreno.app.ui.lesson.quiz.question.QuestionFragment

/**
 * One answer row of a quiz question. A click goes to SwitchClickListener, which reads the
 * question page through listener.
 */
class AnswerViewHolder(val textView: TextView, val listener: QuestionFragment?) : RecyclerView.ViewHolder(textView)
