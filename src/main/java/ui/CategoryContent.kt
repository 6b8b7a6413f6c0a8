/*
 * Draws one of four Compose layouts inside callComposable, chosen by kind, and casts item and
 * extra to whatever that branch needs. The four layouts are a category label, a lesson title with
 * a seen marker and subtitle, a product thumbnail with an optional overlay, and a lesson list. The
 * casts run only when composing, so a mismatched kind, item and extra combination is not caught at
 * construction; it throws a ClassCastException when drawn. The second invoke argument is unused,
 * and Unit is returned.
 */
package ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import colors.colorOf
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Product
import common.LessonList
import common.stringOf
import handlers.ActionCallback
import kotlin.jvm.internal.Ref
import app.lesson.detail.LessonViewHolder
import styles.textStyleOf
import app.ui.slider.callComposable

// Composable content for several call sites; kind selects which one is drawn.
class CategoryContent(
    val kind: Int,
    val item: Any?,
    val extra: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        callComposable(p1 as Composer, 0) { when (kind) {
            0 -> {
                // For kind 0, item must be an x9.b_2. Its e field goes through y9.d_2.b and then
                // stringOf, and extra must be the TextStyle to use.
                Text(
                    text = stringOf(y9.d_2.b((item as x9.b_2).e)),
                    style = extra as TextStyle,
                )
            }
            1 -> {
                val lesson: Lesson = item as Lesson
                Spacer(Modifier.height(10.dp))
                // A null lesson name is shown as an empty string rather than failing.
                val name: String = lesson.name ?: ""
                val waiting: Boolean = lesson.isWaiting
                // The title colour switches between two colour resources according to isWaiting,
                // while the text style resource stays the same.
                val titleStyle: TextStyle =
                    textStyleOf(2131165462, colorOf(if (waiting) 2131100098 else 2131100555))
                Text(
                    text = name,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = titleStyle,
                )
                Spacer(Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A seen lesson gets an 18dp icon and a 3dp gap. An unseen one gets a
                    // zero-width, 18dp-tall spacer, so the row keeps its height but the subtitle
                    // starts at the left edge.
                    if (lesson.hasSeen()) {
                        Image(
                            painter = painterResource(2131231317),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp, 18.dp),
                        )
                        Spacer(Modifier.width(3.dp))
                    } else {
                        Spacer(Modifier.height(18.dp))
                    }
                    // extra must be a Ref.ObjectRef whose element is read at composition time, so
                    // the string shown is whatever the holder contains then. A null element makes
                    // the non-null String cast throw.
                    val subtitle: String = (extra as Ref.ObjectRef<*>).element as String
                    // The condition is the reverse of the title's. A waiting lesson uses the same
                    // colour resource for both title and subtitle, and a lesson that is not
                    // waiting uses a different one.
                    val subtitleStyle: TextStyle =
                        textStyleOf(2131165460, colorOf(if (!lesson.isWaiting) 2131099686 else 2131100098))
                    Text(
                        text = subtitle,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = subtitleStyle,
                    )
                }
            }
            2 -> {
                Box {
                    val product: Product = item as Product
                    // The same drawable serves as placeholder and error image, so a loading
                    // thumbnail and a failed one look identical. Crop fills the width and cuts off
                    // any excess.
                    AsyncImage(
                        model = product.thumb,
                        contentDescription = product.name,
                        modifier = Modifier.wrapContentHeight().fillMaxWidth(1.0f),
                        placeholder = painterResource(2131231629),
                        error = painterResource(2131231629),
                        contentScale = ContentScale.Crop,
                    )
                    // Overlay image shown when the product is not accessible
                    if (!product.hasAccess()) {
                        // The overlay is the second child of the Box, so it draws on top of the
                        // thumbnail. It is only added when extra is a non-null, non-blank string,
                        // and FillBounds stretches it to the same width.
                        val overlay: String? = extra as String?
                        if (overlay != null && !overlay.isBlank()) {
                            AsyncImage(
                                model = overlay,
                                contentDescription = "",
                                modifier = Modifier.wrapContentHeight().fillMaxWidth(1.0f),
                                contentScale = ContentScale.FillBounds,
                            )
                        }
                    }
                }
            }
            else -> {
                val holder: LessonViewHolder = extra as LessonViewHolder
                // Keyed on holder, so the same ActionCallback is kept across recompositions and
                // only rebuilt when a different LessonViewHolder is passed.
                val onLessonClick = remember(holder) { ActionCallback(holder, 29) }
                // The list's element type is not checked here; LessonList receives it as
                // ArrayList<*>.
                val lessons: ArrayList<*> = item as ArrayList<*>
                LessonList(lessons, onLessonClick)
            }
        } }
        return Unit
    }
}
