/*
 * Gives every list item the same offsets: dpToPx of 16 on the left and right, 6 above and 30
 * below. Neighbouring items therefore sit dpToPx(6) plus dpToPx(30) apart.
 */
package app.ui.click

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util2.dpToPx

class MarginItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val horizontalMargin: Int = 16.dpToPx()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalMargin
        outRect.right = horizontalMargin
        outRect.top = 6.dpToPx()
        outRect.bottom = 30.dpToPx()
    }
}
