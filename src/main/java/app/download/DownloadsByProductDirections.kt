package app.download

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garreno.app.R
import com.garreno.persistence.model.DownloadsByProduct

/**
 * Opens the downloads of one product; the item goes under "product", where ProductArgs reads it.
 */
data class DownloadsByProductDirections(val product: DownloadsByProduct) : NavDirections {
    override val actionId: Int
        get() = R.id.action_downloads_to_downloads_by_product

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("product", product as Parcelable) }
}
