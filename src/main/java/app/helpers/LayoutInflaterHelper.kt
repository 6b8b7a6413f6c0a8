package app.helpers

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

/**
 * Snackbar styling shared by the live screen's messages.
 */
object LayoutInflaterHelper {
    /**
     * Colours [bar] (background [backgroundColor] on its [barView], text [textColor], both colour
     * resources read in [anchor]'s context) and shows it.
     */
    @JvmStatic
    fun styleSnackbar(anchor: View, backgroundColor: Int, barView: View, textColor: Int, bar: Snackbar) {
        barView.setBackgroundColor(ContextCompat.getColor(anchor.context, backgroundColor))
        bar.setTextColor(ContextCompat.getColor(anchor.context, textColor))
        bar.show()
    }
}
