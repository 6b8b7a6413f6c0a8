/*
 * Handles three kinds of single-argument events. Kind 0 takes a TextFieldValue, stores it in the
 * MutableState held in owner, and passes the text on when it changed. Kind 1 takes a click offset
 * into an AnnotatedString and either toggles read-more through callback or opens a link through
 * the UriHandler in owner. Any other kind adds lesson or product items from the HomeCategory in
 * target to a LazyListScope. Every branch returns Unit.
 */
package ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import com.garreno.app.ui.main.home.categories.LessonItem
import com.garreno.app.ui.main.home.categories.ProductItem
import com.garreno.persistence.model.HomeCategory
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Product
import app.session.ExifLog
import java.util.ArrayList

// One callback class for several call sites; kind selects which one runs.
class HomeCategoryHandler(
    val target: Any?,
    val callback: ((Any?) -> Any?)?,
    val owner: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val value = p as TextFieldValue
                (owner as MutableState<TextFieldValue>).value = value
                val annotated: AnnotatedString = value.annotatedString
                // target is fixed at construction. For example, with target "ab", moving the
                // cursor within "ab" changes the TextFieldValue but not the text, so callback is
                // not invoked. Here callback must be non-null.
                if (target as String? != annotated.text) {
                    callback!!.invoke(annotated.text)
                }
                return Unit
            }
            1 -> {
                val uriHandler: UriHandler = owner as UriHandler
                val offset: Int = p as Int
                // String annotations that cover the clicked offset
                val list: List<AnnotatedString.Range<String>> =
                    (target as AnnotatedString).getStringAnnotations(offset, offset)
                // When several annotations cover the offset, only the first is used; when none do,
                // the click does nothing.
                val range: AnnotatedString.Range<String> = list.firstOrNull() ?: return Unit
                val tag: String = range.tag
                // read_less and read_more only report false or true to callback, which may be
                // null. Only URL, EMAIL and PHONE reach the URI code below, and any other tag is
                // ignored.
                when (tag) {
                    "read_less" -> {
                        callback?.invoke(false)
                        return Unit
                    }
                    "read_more" -> {
                        callback?.invoke(true)
                        return Unit
                    }
                    "URL", "EMAIL", "PHONE" -> Unit
                    else -> return Unit
                }
                // Any exception from building or opening the URI is printed and swallowed, so a
                // bad link does not stop the click handler.
                try {
                    uriHandler.openUri(ExifLog.buildUri(range.item, tag))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return Unit
            }
            else -> {
                val scope: LazyListScope = p as LazyListScope
                val category: HomeCategory = target as HomeCategory
                // A null lesson or product list adds no items. Lesson rows receive callback, while
                // product rows receive owner, cast to a one-argument function.
                if (category.isLessonType()) {
                    val lessons: ArrayList<Lesson>? = category.lessons
                    if (lessons != null) {
                        scope.items(lessons) { lesson ->
                            LessonItem(lesson, callback)
                        }
                    }
                } else {
                    val products: ArrayList<Product>? = category.products
                    if (products != null) {
                        val onProductClick = owner as (Any?) -> Any?
                        scope.items(products) { product ->
                            ProductItem(product, onProductClick)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
