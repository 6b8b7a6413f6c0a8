package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garreno.persistence.model.Lesson

/**
 * The names of [lessons], one a row; a click on a row hands its lesson to [onLessonClick].
 */
@Composable
fun LessonList(lessons: List<*>, onLessonClick: (Any?) -> Any?) {
    Column(modifier = Modifier.fillMaxWidth()) {
        for (item in lessons) {
            val lesson: Lesson = item as Lesson
            Text(
                text = lesson.name ?: "",
                modifier = Modifier.fillMaxWidth().clickable { onLessonClick(lesson) }.padding(vertical = 8.dp),
            )
        }
    }
}
