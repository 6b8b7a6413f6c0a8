/*
 * Turns one incoming value into a side effect, with kind choosing how value, owner and callback
 * are read. The branches cover pushing comment text to a listener and updating a send button,
 * building a round avatar icon for a bottom navigation item, hiding the keyboard before a
 * no-argument callback, and storing the password after a login result. Each branch casts owner,
 * callback and value to the types it expects, so kind must be paired with matching arguments or a
 * ClassCastException is thrown on invoke. Kinds 0 to 2 return Unit, and every other kind returns
 * the received Resource.
 */
package app.ui.click

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.MenuItem
import androidx.core.content.ContextCompat as ContextColors
import app.graphics.CircleBitmapDrawable
import androidx.compose.ui.platform.SoftwareKeyboardController as KeyboardController
import com.garreno.app.api.Resource
import app.util2.dpToPx
import com.garreno.app.repository.UserRepository
import com.garreno.app.utils.views.CommentInput
import com.garreno.app.utils.views.CustomBottomNavigation
import com.garreno.persistence.model.LoginRequest

/** Single-argument callback shared by several views; [kind] selects the action performed on [owner] and [callback]. */
class ActionCallback(val kind: Int, val owner: Any?, val callback: Any?) : (Any?) -> Any? {
    /**
     * Kind values other than 0, 1 and 2 all fall into the login branch, so an unknown kind is
     * treated as a login result.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // The value must be a non-null String or the cast throws, even though the text
                // used below comes from the edit text itself.
                value as String
                val commentInput = owner as CommentInput
                // The text is trimmed, so input made only of whitespace counts as empty and
                // disables sending.
                val comment = commentInput.binding!!.commentEditText.text.toString().trim()
                (callback as (String) -> Unit).invoke(comment)
                val binding = commentInput.binding!!
                val sendButton = binding.sendButton
                // For example, "  hi " trims to "hi", which enables the button unless the input is
                // blocked; a blank input is never enabled.
                sendButton.isEnabled = comment.isNotEmpty() && !commentInput.isBlocked
                // The icon follows isEnabled just set, so the image always matches the button
                // state.
                sendButton.setImageResource(if (sendButton.isEnabled) 2131231007 else 2131231006)
                // A blocked user is notified on every change that leaves non-empty text.
                if (commentInput.isBlocked && comment.isNotEmpty()) {
                    commentInput.notifyBlocked()
                }
                Unit
            }
            1 -> {
                val bitmap = value as Bitmap?
                val menuItem = owner as MenuItem
                val customBottomNavigation = callback as CustomBottomNavigation
                // A null bitmap falls back to a fixed drawable instead of an avatar.
                if (bitmap == null) {
                    menuItem.setIcon(ContextColors.getDrawable(customBottomNavigation.context, 2131230871))
                } else {
                    // Clips the avatar to a circle surrounded by a transparent border
                    val resources = customBottomNavigation.resources
                    // If 2.dpToPx() gives 4, a 100x80 bitmap yields border 4f, borderSize 8,
                    // radius 40, an output of 108x88 and a centre at (54, 44).
                    val border = 2.dpToPx().toFloat()
                    val borderSize = (2 * border).toInt()
                    val halfWidth = bitmap.width / 2
                    val halfHeight = bitmap.height / 2
                    val radius = minOf(halfWidth, halfHeight).toFloat()
                    val output = Bitmap.createBitmap(
                        bitmap.width + borderSize, bitmap.height + borderSize,
                        Bitmap.Config.ARGB_8888
                    )
                    val centerX = halfWidth + border
                    val centerY = halfHeight + border
                    val paint = Paint()
                    val canvas = Canvas(output)
                    // The canvas starts fully transparent, so only the circle drawn next becomes
                    // opaque.
                    canvas.drawARGB(0, 0, 0, 0)
                    paint.isAntiAlias = true
                    paint.style = Paint.Style.FILL
                    canvas.drawCircle(centerX, centerY, radius, paint)
                    // SRC_IN keeps bitmap pixels only where the filled circle was drawn, which
                    // clips the avatar to the circle.
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    canvas.drawBitmap(bitmap, border, border, paint)
                    // The xfermode is cleared so the stroke is drawn with normal blending.
                    paint.xfermode = null
                    paint.style = Paint.Style.STROKE
                    paint.color = 0
                    paint.strokeWidth = border
                    canvas.drawCircle(centerX, centerY, radius, paint)
                    val drawable = CircleBitmapDrawable(resources, output)
                    drawable.isCircular = true
                    drawable.applyGravity = true
                    val shader = drawable.bitmapShader
                    val drawablePaint = drawable.paint
                    // The corner radius is half the shorter side, so the drawable itself is also
                    // rounded.
                    drawable.cornerRadius = (minOf(drawable.bitmapHeight, drawable.bitmapWidth) / 2).toFloat()
                    drawablePaint.shader = shader
                    drawable.invalidateSelf()
                    menuItem.setIcon(drawable)
                }
                Unit
            }
            2 -> {
                (owner as KeyboardController?)?.hide()
                (callback as () -> Unit).invoke()
                Unit
            }
            else -> {
                // The value must be a Resource here, and the callback must be the LoginRequest
                // that produced it.
                val resource = value as Resource<*>
                // The password is kept only once the login has succeeded.
                if (resource.status == Resource.Status.SUCCESS) (owner as UserRepository).storage.save((callback as LoginRequest).password, "password")
                // The Resource is passed back unchanged whatever its status, so the caller still
                // sees failures.
                resource
            }
        }
    }
}
