package app.util2

import android.content.Context
import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.garreno.app.R
import com.garreno.app.ui.auth.register.ErrorState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Shows [message] in a snackbar on [view]. The background takes the colour of [backgroundStyle]
 * (by default the [state] of the message); [applySoftStyle] writes the text and the action in the
 * light text colour on a flat action; [closeAction] adds an action that dismisses the snackbar
 * (needed for [Snackbar.LENGTH_INDEFINITE]).
 */
fun Fragment.showSnack(
    view: View,
    message: String,
    state: ErrorState = ErrorState.SUCCESS,
    applySoftStyle: Boolean = false,
    closeAction: Boolean = true,
    duration: Int = Snackbar.LENGTH_LONG,
    backgroundStyle: ErrorState = state,
) {
    val context: Context = view.context
    val snackbar = Snackbar.make(view, message, duration)
    val background = when (backgroundStyle) {
        ErrorState.ERROR -> R.color.snackbar_error_bg
        ErrorState.WARNING -> R.color.misc_custom_warning
        ErrorState.SUCCESS -> R.color.snackbar_success_bg
    }
    snackbar.view.setBackgroundColor(ContextCompat.getColor(context, background))
    val text = if (applySoftStyle) R.color.snackbar_text_light else R.color.snackbar_text
    snackbar.setTextColor(ContextCompat.getColor(context, text))
    snackbar.setActionTextColor(ContextCompat.getColor(context, text))
    if (closeAction) {
        snackbar.setAction(android.R.string.ok) { snackbar.dismiss() }
        if (applySoftStyle) {
            snackbar.view.findViewById<Button>(com.google.android.material.R.id.snackbar_action)?.background = null
        }
    }
    snackbar.show()
}

/**
 * Asks before deleting; [onConfirm] runs only on the positive button.
 */
fun Fragment.showSoftDeleteConfirmation(onConfirm: () -> Unit) {
    MaterialAlertDialogBuilder(requireContext())
        .setTitle(getString(R.string.title_delete))
        .setPositiveButton(getString(R.string.dialog_info_positive)) { _, _ -> onConfirm() }
        .setNegativeButton(getString(R.string.action_cancel), null)
        .show()
}

/**
 * Copies the content of [uri] into a new file of the cache dir whose name starts with [prefix].
 */
@Throws(IOException::class)
fun Fragment.copyUriToCache(uri: Uri, prefix: String): File {
    val context = requireContext()
    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: "jpg"
    val file = File.createTempFile("${prefix}_", ".$extension", context.cacheDir)
    val input = context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
    input.use { source ->
        FileOutputStream(file).use { target -> source.copyTo(target) }
    }
    return file
}

/**
 * The content Uri of this file, shared through the app's file provider.
 */
fun File.getUri(context: Context): Uri =
    FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", this)

/**
 * Loads [localPath] when given, else [url], into [imageView]: [placeholder] while loading,
 * centre-cropped when [crop], rounded by [cornerRadius] px; [cache] keeps the image in Glide's
 * caches (a local file that was just written is read again when false).
 */
fun loadImage(
    imageView: ImageView,
    url: String,
    localPath: File? = null,
    placeholder: Int? = null,
    crop: Boolean = false,
    cache: Boolean = false,
    cornerRadius: Int = 0,
) {
    // Glide rejects loads for a destroyed activity.
    val activity = imageView.context as? Activity
    if (activity != null && (activity.isDestroyed || activity.isFinishing)) return
    var request = Glide.with(imageView.context).load(localPath ?: url.trim())
    if (placeholder != null) {
        request = request.placeholder(placeholder)
    }
    if (!cache) {
        request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
    }
    request = when {
        crop && cornerRadius > 0 -> request.transform(CenterCrop(), RoundedCorners(cornerRadius))
        crop -> request.transform(CenterCrop())
        cornerRadius > 0 -> request.transform(RoundedCorners(cornerRadius))
        else -> request
    }
    request.into(imageView)
}
