/*
 * Builds one highlighted home row. A Box puts the optional background image behind a column that
 * holds the logo or title and then a horizontal list. The category's type decides whether that
 * list shows lessons or products. Each item is built from its index and the whole list, and its
 * click lambda forwards to the adapter's lesson or product listener.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.garreno.app.ui.main.home.categories.HighlightedCategoryLambda10Content
import com.garreno.app.ui.main.home.categories.HighlightedCategoryLambda8Content
import com.garreno.persistence.model.HomeCategory
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Product

/**
 * A highlighted category row of the home: the category's background image, its logo (or its title
 * when it has no logo) and a horizontal list of its lessons or products. Clicks go to the
 * adapter's lesson and product listeners.
 */
@Composable
fun RenderHighlight(category: HomeCategory, adapter: HomeCategoryAdapter, holder: ComposeViewHolder) {
    // The Box sizes itself to the column; matchParentSize lets the background image fill that size
    // without adding to it.
    Box(modifier = Modifier.fillMaxWidth()) {
        // A null or empty URL gives no background image, only the column.
        if (!category.highlightBackgroundImgUrl.isNullOrEmpty()) {
            AsyncImage(
                model = category.highlightBackgroundImgUrl,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
        }
        Column(modifier = Modifier.padding(vertical = 16.dp)) {
            if (!category.highlightLogoImgUrl.isNullOrEmpty()) {
                AsyncImage(
                    model = category.highlightLogoImgUrl,
                    contentDescription = category.title,
                    modifier = Modifier.padding(horizontal = 16.dp).height(48.dp),
                    contentScale = ContentScale.Fit,
                )
            } else {
                // With no logo URL the title is shown as white text, and a null title shows as
                // empty text.
                Text(
                    text = category.title ?: "",
                    color = Color.White,
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            }
            LazyRow(
                modifier = Modifier.padding(top = 12.dp),
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A category that is not of lesson type is always shown as products, even when it
                // has none.
                if (category.isLessonType()) {
                    // A null list becomes an empty one, so items(0) draws no cells.
                    val lessons: ArrayList<Lesson> = category.lessons ?: ArrayList()
                    val onLessonClick: (Lesson) -> Unit = { adapter.lessonInteraction.onLessonClick(it) }
                    items(lessons.size) { index ->
                        HighlightedCategoryLambda8Content(onLessonClick, lessons).invoke(this, index)
                    }
                } else {
                    val products: ArrayList<Product> = category.products ?: ArrayList()
                    // productInteraction may be null, and then a product click does nothing; the
                    // lesson listener is called without that check.
                    val onProductClick: (Product) -> Unit = { adapter.productInteraction?.onProductClick(it) }
                    items(products.size) { index ->
                        HighlightedCategoryLambda10Content(onProductClick, products).invoke(this, index)
                    }
                }
            }
        }
    }
}
