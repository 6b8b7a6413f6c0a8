package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.garreno.persistence.model.Product

/**
 * A product of a highlighted home row: its thumbnail, and over it the [overlay] image when the
 * user has no access to the product (and an overlay is given). A click hands the product to
 * [onClick].
 */
@Composable
fun ProductCard(product: Product, overlay: String?, onClick: (Product) -> Unit) {
    Box(
        modifier = Modifier
            .width(140.dp)
            .aspectRatio(3f / 4f)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick(product) }
    ) {
        AsyncImage(
            model = product.thumb,
            contentDescription = product.name,
            modifier = Modifier.fillMaxSize(),
            placeholder = painterResource(2131231629),
            error = painterResource(2131231629),
            contentScale = ContentScale.Crop,
        )
        // Locked products carry the configured no-access image over the thumbnail.
        if (!product.hasAccess() && !overlay.isNullOrBlank()) {
            AsyncImage(
                model = overlay,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
        }
    }
}
