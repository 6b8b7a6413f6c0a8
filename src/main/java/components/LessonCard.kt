/*
 * Lays out one fixed-width home card for a lesson; the whole column, image and name alike, is the
 * tap target that passes the lesson back.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.garreno.persistence.model.Lesson

/**
 * A lesson of a highlighted home row: its thumbnail and name. A click hands the lesson to
 * [onClick].
 */
@Composable
fun LessonCard(lesson: Lesson, onClick: (Lesson) -> Unit) {
    Column(modifier = Modifier.width(220.dp).clickable { onClick(lesson) }) {
        // The thumbnail is cropped to a 16:9 box with rounded corners. One drawable serves as both
        // placeholder and error, so a lesson whose thumb is missing or fails to load looks the
        // same as one still loading.
        AsyncImage(
            model = lesson.thumb,
            contentDescription = lesson.name,
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(8.dp)),
            placeholder = painterResource(2131231629),
            error = painterResource(2131231629),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.height(6.dp))
        // A null name shows as empty text; a long one stays on one line and ends in an ellipsis.
        Text(text = lesson.name ?: "", color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
