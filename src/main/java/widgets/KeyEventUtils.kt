/*
 * Compose pieces for the screens: a section whose clickable header row sits above its content, a
 * product card that answers taps only for a signed-in user, and a lesson card. Each one takes its
 * callbacks from the caller and keeps no state of its own. Both cards load their thumbnail through
 * Coil's AsyncImage.
 */
@file:JvmName("KeyEventUtils")

package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Product
import session.SessionManager2

/**
 * A section: a clickable header row (the icon [iconRes], the title [titleRes] and the optional
 * [trailing] content) above the section's [content].
 */
@Composable
fun section(
    titleRes: Int,
    iconRes: Int,
    onHeaderClick: () -> Unit,
    trailing: (@Composable () -> Unit)? = null,
    content: @Composable () -> Any?
) {
    Column(Modifier.fillMaxWidth()) {
        // The whole header row, padding included, is the tap target for onHeaderClick. The content
        // below it is not.
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onHeaderClick).padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(painterResource(iconRes), contentDescription = null)
            // With weight 1f the title takes all the width left after the icon and trailing, so
            // trailing always ends up at the row's far end.
            Text(stringResource(titleRes), Modifier.weight(1f).padding(horizontal = 8.dp))
            trailing?.invoke()
        }
        // Whatever content returns is ignored; only the UI it emits counts.
        content()
    }
}

/**
 * A product's thumbnail and name. A signed-in user's tap hands the product to [onRegisterInterest].
 */
@Composable
fun productCard(product: Product, session: SessionManager2, onRegisterInterest: (Product) -> Unit) {
    Column(
        Modifier.fillMaxWidth().clickable(enabled = session.isLoggedIn()) { onRegisterInterest(product) }
    ) {
        AsyncImage(
            model = product.thumb,
            contentDescription = product.name,
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        // A null name shows as empty text, and a long one is cut after two lines with an ellipsis.
        Text(product.name ?: "", Modifier.padding(8.dp), maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}

/** A lesson's thumbnail and name; a tap hands the lesson to [onLessonClick]. */
@Composable
fun lessonCard(lesson: Lesson, onLessonClick: (Lesson) -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable { onLessonClick(lesson) }.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = lesson.thumb,
            contentDescription = lesson.name,
            modifier = Modifier.padding(end = 8.dp),
            contentScale = ContentScale.Crop
        )
        // Lesson names stay on one line so each row keeps the height of its thumbnail.
        Text(lesson.name ?: "", maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
