/*
 * Receives activity results for the create-post screen, casting the untyped result according to
 * kind. Kind 0 handles a camera photo by resizing the saved file and starting the upload. Kind 1
 * checks a captured video's size before loading it, and kind 2 loads a picked media URI. The
 * remaining kind reads a permission map: any denial shows a styled snackbar, and all grants open
 * the media-source sheet. Each cast assumes its launcher delivers that result type; a mismatch
 * throws ClassCastException.
 */
package K7

import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import com.garreno.app.ui.main.community.create_post.CreatePostFragment
import com.google.android.material.snackbar.Snackbar
import app.util2.resizeAndRotateImage

@Suppress("UNCHECKED_CAST")
class CreatePostResultCallback(
    val fragment: CreatePostFragment,
    val kind: Int,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                // A false result means no photo was saved, so the temporary file is discarded
                // instead of uploaded.
                if (result as Boolean) {
                    val input = fragment.viewModel.imageFile
                    // With no stored image file, mediaFile is set to null before uploadMedia is
                    // called.
                    fragment.mediaFile =
                        if (input != null) input.resizeAndRotateImage(fragment.requireContext(), 1000) else null
                    fragment.uploadMedia()
                } else {
                    fragment.deleteTempFiles()
                }
            }
            1 -> {
                val resultCode = (result as ActivityResult).resultCode
                if (resultCode == android.app.Activity.RESULT_OK) {
                    val uri = result.data?.data
                    if (uri != null) {
                        // The size comes from the provider's _size column. A null cursor, an empty
                        // result or a missing column all give 0, which passes the limit check.
                        val cursor = fragment.requireContext().contentResolver.query(uri, null, null, null, null)
                        val size =
                            cursor?.use {
                                if (it.moveToFirst()) {
                                    val sizeIndex = it.getColumnIndex("_size")
                                    if (sizeIndex != -1) {
                                        it.getLong(sizeIndex)
                                    } else {
                                        0L
                                    }
                                } else {
                                    0L
                                }
                            } ?: 0L
                        // 200 MB video size limit
                        if (size >= 209715200L) {
                            // For example, a 250 MB file is 262144000 bytes, above 209715200, so
                            // the screen closes with a toast instead of loading it.
                            fragment.navController.popBackStack()
                            Toast.makeText(fragment.requireContext(), fragment.getString(2132017195), Toast.LENGTH_SHORT).show()
                        } else {
                            // Loading and orientation detection only run for videos under the
                            // limit.
                            fragment.loadMedia(uri)
                            fragment.detectVideoOrientation(uri)
                        }
                    }
                } else {
                    // Any result code other than RESULT_OK, such as a cancelled capture, removes
                    // temp files and shows a toast.
                    fragment.deleteTempFiles()
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(2132017878),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
            2 -> {
                // A null URI means the picker returned nothing, and the screen is left unchanged.
                val uri = result as Uri?
                if (uri != null) {
                    val videoPost = fragment.args.type.equals("VIDEO", ignoreCase = false)
                    // Only VIDEO posts detect orientation, and they do it before loading. Other
                    // types just load.
                    if (videoPost) {
                        fragment.detectVideoOrientation(uri)
                        fragment.loadMedia(uri)
                    } else {
                        fragment.loadMedia(uri)
                    }
                }
            }
            else -> {
                // A single denied permission shows the snackbar. An empty map counts as fully
                // granted and opens the sheet.
                if ((result as Map<String, Boolean>).any { !it.value }) {
                    val string = fragment.getString(2132018242)
                    // The icon view anchors the snackbar.
                    val permissionMessage = fragment.postBinding.icon
                    val snackbar = Snackbar.make(permissionMessage, string, Snackbar.LENGTH_LONG)
                    snackbar.view.setBackgroundColor(
                        ContextCompat.getColor(permissionMessage.context, 2131100827),
                    )
                    snackbar.setTextColor(
                        ContextCompat.getColor(permissionMessage.context, 2131100830),
                    )
                    snackbar.show()
                } else {
                    fragment.showMediaSourceSheet()
                }
            }
        }
    }
}
