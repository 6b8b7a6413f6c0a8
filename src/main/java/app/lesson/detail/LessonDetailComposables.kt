package app.lesson.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.ai.AiAction

/**
 * The lesson's description (HTML shown as plain text), cut to three lines until tapped; a second tap
 * folds it again.
 */
@Composable
fun ReadMoreDescription(lesson: Lesson) {
    var expanded: Boolean by remember(lesson.id) { mutableStateOf(false) }
    val text: String = HtmlCompat.fromHtml(lesson.description.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
    Text(
        text = text,
        maxLines = if (expanded) Int.MAX_VALUE else 3,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable { expanded = !expanded }
    )
}

/**
 * Shows the lesson's AI actions, one outlined chip per action labelled with its title (or its type);
 * they only advertise the actions, the row's [holder] is kept for the row's position.
 */
@Composable
fun LessonActionUpsellRow(actions: List<AiAction>, holder: LessonViewHolder) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        for (action in actions) {
            OutlinedButton(onClick = {}, enabled = false) {
                Text(text = action.title ?: action.actionType?.name.orEmpty())
            }
        }
    }
}
