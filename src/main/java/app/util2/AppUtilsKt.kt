/*
 * Top-level Android helpers shared across screens: dialogs, system-bar visibility, date and count
 * formatting, temp media files, Uri-to-file copying, Glide image loading, view animation, image
 * downscaling and external intents. Most take a nullable Context or check isActivityAlive, then
 * return early or return null or empty instead of throwing. Uri.copyUriToFile creates a cache file
 * with createImageFile or createVideoFile and fills it through File.copyStream.
 * resizeAndRotateImage also writes into a createImageFile result. The receiver forms at the end
 * delegate to the plain functions, and JvmName keeps their JVM signatures apart.
 */
@file:JvmName("AppUtilsKt")

package app.util2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.lang.Runnable as Action2
import java.lang.Runnable
import app.context.AppContextProvider
import app.file.FileExtensionUtils
import app.pool.UrlPatterns
import app.ui.adapters.IntentParcelables
import app.util.ExifHelper
import app.window.WindowHelper
import com.bumptech.glide.Glide
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.persistence.model.DownloadsByProduct
import com.garreno.persistence.model.Lesson
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop as h_2
import com.bumptech.glide.load.resource.bitmap.CircleCrop as j_2
import com.bumptech.glide.load.resource.bitmap.FitCenter as u_2
import G6.b_2
import K5.f_2
import com.bumptech.glide.load.MultiTransformation as e_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.floor

/**
 * Shows a Material dialog that only its buttons can close. Each button runs its optional Runnable
 * when clicked.
 */
fun showAlertDialog(
    context: Context?,
    title: String?,
    message: String?,
    positiveText: String?,
    negativeText: String? = null,
    positiveAction: Action2? = null,
    negativeAction: Action2? = null
) {
    // A null context shows nothing, so callers holding a possibly detached context need no check
    // of their own.
    if (context == null) return

    val builder = MaterialAlertDialogBuilder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { _, _ ->
            positiveAction?.run()
        }

    // The negative button appears only when its text is non-null and non-empty. Otherwise the
    // dialog has a single button and negativeAction is never run.
    if (!negativeText.isNullOrEmpty()) {
        builder.setNegativeButton(negativeText) { _, _ ->
            negativeAction?.run()
        }
    }

    // Back presses and taps outside do not dismiss the dialog, so the user has to pick a button.
    builder.setCancelable(false)
    builder.create().show()
}

@Suppress("DEPRECATION")
fun Activity.showSystemBars() {
    // On API 30+ the bars are shown through the WindowInsetsController after WindowHelper prepares
    // the window. Older versions use the deprecated systemUiVisibility flags.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        WindowHelper.prepareShowBars(window)
        window.insetsController?.let {
            it.show(
                android.view.WindowInsets.Type.statusBars() or
                        android.view.WindowInsets.Type.navigationBars()
            )
        }
    } else {
        // Clears the same five flags that hideSystemBarsForFragment sets and leaves all other
        // visibility flags as they were.
        window.decorView.let { decor ->
            decor.systemUiVisibility = decor.systemUiVisibility and (
                    android.view.View.SYSTEM_UI_FLAG_LOW_PROFILE or
                            android.view.View.SYSTEM_UI_FLAG_IMMERSIVE or
                            android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            android.view.View.SYSTEM_UI_FLAG_FULLSCREEN or
                            android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    ).inv()
        }
    }
}

@Suppress("DEPRECATION")
fun Fragment.showSystemBarsForFragment() {
    requireActivity().showSystemBars()
}


/**
 * Parses "yyyy-MM-dd HH:mm:ss" in the default locale and re-formats the result in that locale's
 * SHORT date style, dropping the time. A parse exception is logged and yields an empty string.
 */
fun formatDate(rawDate: String): String {
    val input = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    return try {
        val date = input.parse(rawDate)
        val output = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())
        date?.let { output.format(it) }.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * Creates a .jpg temp file in the app cache with a "JPEG_" plus yyyyMMdd_HHmmss prefix.
 * createTempFile adds random digits, so two calls in the same second still get distinct names.
 * Returns null for a null context, while I/O exceptions from createTempFile propagate to the
 * caller.
 */
fun createImageFile(context: Context?): File? {
    if (context == null) return null
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    val imageFileName = concatThree("JPEG_", timeStamp, "_")
    val storageDir = context.cacheDir
    val file = File.createTempFile(imageFileName, ".jpg", storageDir)
    file.createNewFile()
    file.deleteOnExit()
    return file
}

/**
 * Works like createImageFile but uses a "VIDEO_" prefix and the caller's extension, given without
 * the dot. For example, "mp4" gives a .mp4 file.
 */
fun createVideoFile(context: Context?, extension: String): File? {
    if (context == null) return null
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    val fileName = concatThree("VIDEO_", timeStamp, "_")
    val storageDir = context.cacheDir
    val file = File.createTempFile(fileName, ".$extension", storageDir)
    file.createNewFile()
    file.deleteOnExit()
    return file
}

/**
 * Zero gives "" unless showZero is set. Values of 1,000 or more show one decimal and a K suffix,
 * so 1,240 becomes 1.24 and prints as "1.2K", while 999 prints as "999". Negative counts take the
 * plain branch, and the decimal separator follows the default locale.
 */
fun formatCount(count: Int, showZero: Boolean = false): String {
    return when {
        count == 0 && !showZero -> ""

        count >= 1_000 -> {
            val kValue = count / 1_000f
            String.format("%.1f", kValue) + "K" // e.g. 1.2K, 9.5K
        }

        else -> {
            count.toInt().toString()
        }
    }
}



/**
 * On API 30+ returns the window width minus the left and right system-bar insets, whether or not
 * the bars are visible. Below that it returns the default display's pixel width. A null activity
 * gives 0 on both paths, because the unfilled DisplayMetrics keeps widthPixels at 0.
 */
fun getScreenWidth(activity: FragmentActivity?): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = activity?.windowManager?.currentWindowMetrics
        if (windowMetrics != null) {
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                android.view.WindowInsets.Type.systemBars()
            )
            windowMetrics.bounds.width() - insets.left - insets.right
        } else 0
    } else {
        val displayMetrics = android.util.DisplayMetrics()
        @Suppress("DEPRECATION")
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        displayMetrics.widthPixels
    }
}

/**
 * A null or non-positive total_duration gives "". Otherwise the value is divided by 60 before
 * AppContextProvider.formatHours and the hours label is appended, so 90 is passed as 1.5.
 */
fun DownloadsByProduct.formatTotalDuration(context: Context): String {
    return if ((total_duration ?: 0) > 0) {
        "${AppContextProvider.formatHours((total_duration ?: 0) / 60.0)} ${context.getString(R.string.lecstatsquiz_hours)}"
    } else ""
}

@SuppressLint("StringFormatInvalid")
fun Lesson.formatLessonDuration(context: Context): String {
    // The quiz check ignores case, so "quiz" also matches. A quiz shows its question count through
    // a plural resource, and a null count is used as 0 for both the quantity and the format
    // argument.
    return if (type.equals("QUIZ", ignoreCase = true)) {
        context.resources.getQuantityString(
            R.plurals.app_quiz_stats,
            questions_count ?: 0,
            questions_count ?: 0
        )
    } else {
        // Non-quiz lessons follow the same rule as formatTotalDuration: null or zero gives "", and
        // otherwise duration / 60 is formatted with the hours label.
        if (duration != null && duration!! > 0) {
            "${AppContextProvider.formatHours((duration ?: 0) / 60.0)} ${context.getString(R.string.lecstatsquiz_hours)}"
        } else ""
    }
}


fun Uri.getFileExtension(context: Context): String? {
    val resolver = context.contentResolver

    return if (scheme.equals("content")) {
        MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(this))
    } else {
        // The path is rebuilt as a file Uri so getFileExtensionFromUrl receives a file-style url.
        MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(path.toString())).toString())
    }
}


/**
 * Copies the Uri's bytes into a new cache file and returns that file, or returns null when the
 * kind cannot be told or anything throws. Only images and videos are handled. For example,
 * "video/mp4" goes to createVideoFile and "image/png" goes to createImageFile, whose file always
 * ends in .jpg.
 */
fun Uri.copyUriToFile(context: Context): File? {
    return try {
        var fileType = context.contentResolver.getType(this)
        var fileExtension = getFileExtension(context)

        // This fallback runs when the resolver has no MIME type. The text after the last dot of
        // the Uri string picks the kind, and it also becomes the extension if none was found.
        if (fileType == null) {
            // Everything after the last dot is the extension, e.g. "photo.jpg" gives "jpg".
            val index = toString().lastIndexOf(".")
            if (index == -1) return null // Invalid URI

            val pathExtension = toString().substring(index + 1)
            fileType = when {
                // "png" and "jpg" map to image, and any text containing "mp4" maps to video.
                // Anything else stays null, which leads to a null result.
                listOf("image/jpeg", "png", "jpg").contains(pathExtension) -> "image"
                pathExtension.contains("mp4") -> "video"
                else -> null
            }
            if (fileExtension == null) {
                fileExtension = pathExtension
            }
        }

        val newFile = when {
            // Video is checked before image, and the video extension falls back to "mp4" when none
            // was found.
            fileType != null && fileType.contains("video") -> createVideoFile(context, fileExtension ?: "mp4")
            fileType != null && fileType.contains("image") -> createImageFile(context)
            else -> null
        }

        // apply returns the file itself. If openInputStream returns null, the file is still
        // returned but stays empty.
        newFile?.apply {
            context.contentResolver.openInputStream(this@copyUriToFile)?.let { inputStream ->
                copyStream(inputStream)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}


/**
 * Overwrites this file with the whole stream through a 4 KB buffer. use closes both the output and
 * the input stream, even on error, so callers cannot reuse the stream afterwards.
 */
fun File.copyStream(inputStream: InputStream) {
    val oldFile = this
    inputStream.use { input ->
        FileOutputStream(oldFile).use { output ->
            val buffer = ByteArray(4 * 1024) // buffer size
            while (true) {
                val byteCount = input.read(buffer)
                // read returns -1 at end of stream. A count of 0 is written as nothing and the
                // loop continues.
                if (byteCount < 0) break
                output.write(buffer, 0, byteCount)
            }
            output.flush()
        }
    }
}


/**
 * Matching here is case-sensitive, unlike the quiz check in formatLessonDuration. Null and unknown
 * types fall back to the video label.
 */
fun Lesson.getLessonTypeLabel(context: Context): String {
    return when (type) {
        "FILE" -> context.getString(R.string.lessons_viewer_main_file)
        "HTML" -> context.getString(R.string.lessons_viewer_main_html)
        "QUIZ" -> context.getString(R.string.lessons_viewer_main_quiz)
        "SOUND" -> context.getString(R.string.lessons_viewer_main_sound)
        "VIDEO" -> context.getString(R.string.lessons_viewer_main_video)
        "EXTERNAL_URL" -> context.getString(R.string.lessons_viewer_main_external)
        else -> context.getString(R.string.lessons_viewer_main_video)
    }
}

/**
 * The window token comes from the activity's content view rather than a focused view, so no
 * particular view needs focus.
 */
fun hideKeyboard(activity: FragmentActivity) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = activity.findViewById<android.view.View>(android.R.id.content)
    imm.hideSoftInputFromWindow(view?.windowToken, 0)
}


/**
 * Mirrors showSystemBars. On API 30+ it hides both bar types and lets WindowHelper set the
 * controller's behaviour. Older versions add the immersive, sticky, low-profile, fullscreen and
 * hide-navigation flags. requireActivity throws if the fragment is not attached.
 */
@Suppress("DEPRECATION")
fun Fragment.hideSystemBarsForFragment() {
    val activity = requireActivity()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        WindowHelper.prepareHideBars(activity.window)
        activity.window.insetsController?.let { controller ->
            controller.hide(
                android.view.WindowInsets.Type.statusBars() or
                        android.view.WindowInsets.Type.navigationBars()
            )
            WindowHelper.applyHiddenBarsBehavior(controller)
        }
    } else {
        activity.window.decorView.let { decor ->
            decor.systemUiVisibility = decor.systemUiVisibility or
                    android.view.View.SYSTEM_UI_FLAG_IMMERSIVE or
                    android.view.View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    android.view.View.SYSTEM_UI_FLAG_FULLSCREEN or
                    android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }
}

/**
 * Scales the view to targetScale over 200 ms. AnimationEndAction then re-enables it and scales it
 * back to 1.0 over the same time, giving a pulse. Cancelling first keeps a running pulse from
 * fighting the new one.
 */
fun View.animateScale(targetScale: Float = 1.2f) {
    val duration = 200L
    // Cancel old animations first
    this.cancelAnimations()

    this.animate()
        .setDuration(duration)
        .scaleX(targetScale)
        .scaleY(targetScale)
        .withEndAction(AnimationEndAction(duration, this))
        .start()

}


/**
 * Stops both animation systems: the ViewPropertyAnimator and any legacy Animation, which is then
 * cleared from the view.
 */
fun View.cancelAnimations() {
    animate().cancel()
    animation?.cancel()
    clearAnimation()
}


/**
 * Runs when the grow phase ends. The shrink animation starts by itself on the next frame, so
 * setting duration after scaleX and scaleY still applies to it.
 */
class AnimationEndAction(private val duration: Long, private val hold: View) : Runnable {
    override fun run() {
        hold.isEnabled = true
        hold.animate().scaleX(1.0f)
            .scaleY(1.0f)
            .duration = duration
    }
}


/**
 * Returns a view to its untransformed state. It resets the animator's interpolator and delay,
 * alpha, scale, translation and rotation, and re-centres the pivot. Before measurement the
 * measured size is 0, so the pivot lands at the top-left corner.
 */
fun resetViewTransform(v: View) {
    v.animate().setInterpolator(null).startDelay = 0
    v.alpha = 1.0f
    v.scaleY = 1.0f
    v.scaleX = v.scaleY
    v.translationY = 0.0f
    v.translationX = 0.0f
    v.rotation = 0.0f
    v.rotationY = 0.0f
    v.rotationX = 0.0f
    v.pivotY = v.measuredHeight / 2.0f
    v.pivotX = v.measuredWidth / 2.0f
}

/**
 * Null is not alive and an Application always is. An Activity counts as alive until it is
 * finishing or destroyed, and any other Context, such as a wrapper, counts as alive.
 */
fun Context?.isActivityAlive(): Boolean {
    return when (this) {
        null -> false
        is Application -> true // Any application can be considered alive
        is Activity -> !this.isDestroyed && !this.isFinishing
        is FragmentActivity -> !this.isDestroyed && !this.isFinishing
        else -> true // Optionally handle other Context types
    }
}

/**
 * Empty strings fail at once. Otherwise the whole string must match UrlPatterns.pattern, because
 * matches() rejects partial matches.
 */
fun String.isValidUrl(): Boolean {
    return !TextUtils.isEmpty(this) && UrlPatterns.pattern.matcher(this).matches()
}

/**
 * Does nothing when the view's context is not alive, because Glide.with throws for a destroyed
 * activity. The url is trimmed before loading.
 */
fun ImageView.loadImage(
    imageUrl: String,
    scaleType: ScaleType = ScaleType.CENTER_CROP,
    placeholderDrawable: Int? = null,
    circleCrop: Boolean = false,
    cache: Boolean = false
) {
    if (this.context.isActivityAlive()) {
        var ops = Glide.with(this@loadImage.context)
            .load(imageUrl.trim())
        // FIT_CENTER uses Glide's FitCenter, and every other scale type is centre-cropped.
        when (scaleType) {
            ScaleType.FIT_CENTER -> ops.transform(
                u_2()
            )

            else -> ops.transform(h_2())
        }
        if (placeholderDrawable != null) {
            ops.placeholder(placeholderDrawable)
        }
        // When cache is set, transition options built from b_2 and f_2 are attached to the
        // request.
        if (cache) {
            val transitionOptions = b_2()
            transitionOptions.a = f_2(7, false)
            ops.transition(transitionOptions)
        }

        // With circleCrop the image is centre-cropped and then clipped to a circle, applied in
        // that order through MultiTransformation.
        if (circleCrop) {
            val transformations = arrayOf(
                h_2(),
                j_2()
            )
            ops.transform(
                e_2(*transformations)
            )
        }

        ops.into(this)
    }
}

/**
 * Loads a drawable resource id, always centre-cropped, with an optional circle crop as in
 * loadImage.
 */
fun ImageView.loadImageResource(
    sourceResource: Int?,
    circleCrop: Boolean = false
) {
    if (this.context.isActivityAlive()) {
        var ops = Glide.with(this.context).load(sourceResource)

        ops.transform(h_2())

        if (circleCrop) {
            var arr = arrayOf(
                h_2(),
                j_2()
            )
            ops.transform(e_2(*arr))
        }

        ops.into(this)
    }
}

/**
 * Loads a local file, always centre-cropped and clipped to a circle.
 */
fun ImageView.loadImageFile(
    sourceFile: File
) {
    if (this.context.isActivityAlive()) {
        var ops = Glide.with(this.context).load(sourceFile)

        ops.transform(h_2())
        ops.transform(
            e_2(
                h_2(), j_2()
            )
        )


        ops.into(this)
    }
}

/**
 * Values above 95 become 100, and the value is then floored to a multiple of ten: 96 gives 100, 95
 * gives 90 and 47 gives 40. Negative values floor downward, so -5 gives -10.
 */
fun Int.roundToTen(): Int {
    // Ensure the number does not exceed 100
    val cappedNumber = if (this > 95) 100 else this

    // Round to the lower nearest 10
    return (floor(cappedNumber.toDouble() / 10).toInt()) * 10
}

/**
 * Opens the file in another app with ACTION_VIEW and returns whether the intent was started. A
 * missing file returns false, and so does any exception, such as a file outside the FileProvider
 * paths or no app for the type.
 */
fun openFile(context: Context, file: File): Boolean {
    try {
        if (!file.exists()) return false

        val path = file.absolutePath
        val extension = FileExtensionUtils.getExtension(path)
        // The MIME type is null for unknown extensions, in which case the intent carries only the
        // Uri.
        val mimeType =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            // The authority must match a FileProvider declared as the package name plus
            // ".fileprovider". The read grant lets the receiving app open the content Uri.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setDataAndType(uri, mimeType)
        }

        context.startActivity(intent)
        return true
    } catch (e: Exception) {
        return false
    }
}

/**
 * Opens a WhatsApp chat for phone with message prefilled. Falls back to the Play Store listing
 * when WhatsApp is missing, and to a toast when no activity can be started.
 */
fun shareToWhatsApp(phone: String, activity: FragmentActivity, message: String?) {
    // The message is URL-encoded for the query string, and a null message sends empty text.
    val url = if (message != null) Uri.encode(message) else ""
    val pm = activity.packageManager

    // The package lookup is made only so that NameNotFoundException can be caught; its result is
    // discarded.
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentParcelables.getPackageInfoCompat(
                pm,
                IntentParcelables.packageInfoFlags()
            )
        } else {
            @Suppress("DEPRECATION")
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // WhatsApp is not installed, open Play Store
        val googlePlayIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=com.whatsapp")
        )
        try {
            activity.startActivity(googlePlayIntent)
        } catch (ex: Exception) {
            Toast.makeText(
                activity,
                activity.getString(R.string.profile_contactMessageBtn_WhatsApp),
                Toast.LENGTH_SHORT
            ).show()
        }
        return
    }

    // WhatsApp is installed, send the message
    val whatsappIntent = Intent("android.intent.action.MAIN").apply {
        action = Intent.ACTION_VIEW
        setPackage("com.whatsapp")
        data = Uri.parse("https://api.whatsapp.com/send?phone=$phone&text=$url")
    }

    try {
        activity.startActivity(whatsappIntent)
    } catch (ex: Exception) {
        Toast.makeText(
            activity,
            activity.getString(R.string.profile_contactMessageBtn_WhatsApp),
            Toast.LENGTH_SHORT
        ).show()
    }
}


/**
 * Uses the system density rather than a context's, and truncates the result: 10 dp at density 2.75
 * gives 27.
 */
fun dpToPx(dp: Int): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (dp * density).toInt()
}



/**
 * Writes a downscaled JPEG copy whose width is requiredPixels, keeping the aspect ratio, and
 * carries the EXIF Orientation over. Bounds are read first without decoding pixels, so a 4000×3000
 * source with requiredPixels 1000 gives factor 0.25 and a 1000×750 result.
 */
fun File.resizeAndRotateImage(context: Context?, requiredPixels: Int): File? {
    val o = BitmapFactory.Options()
    o.inJustDecodeBounds = true
    BitmapFactory.decodeFile(absolutePath, o)
    val origHeight = o.outHeight
    val origWidth = o.outWidth
    val factor = requiredPixels / origWidth.toFloat()
    val newWidth = (origWidth * factor).toInt()
    val newHeight = (origHeight * factor).toInt()
    var smaller: Bitmap? = null

    // The output file is created in the cache before any decoding and is deleted again on the
    // failure paths below.
    val file2 = createImageFile(context)

    if (exists()) {
        val o2 = BitmapFactory.Options()

        try {
            val b = BitmapFactory.decodeFile(absolutePath, o2)
            smaller = ThumbnailUtils.extractThumbnail(b, newWidth, newHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
        } catch (o1M: OutOfMemoryError) {
            System.gc()
            o2.inSampleSize = 2
            val b = BitmapFactory.decodeFile(absolutePath, o2)
            smaller = ThumbnailUtils.extractThumbnail(b, newWidth, newHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
        }
        val mtx = Matrix()
        var orientation = 0
        var ei: ExifHelper? = null
        try {
            ei = ExifHelper(absolutePath)
            // If the EXIF data cannot be read, orientation stays 0 and ei stays null, so no
            // orientation is written to the output.
            orientation = ei.getAttributeInt(0, "Orientation")
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (smaller == null) {
            file2?.delete()
            return null
        }
        val rotatedBitmap = Bitmap.createBitmap(smaller, 0, 0, smaller.width, smaller.height, mtx, true)
        try {
            FileOutputStream(file2).use { out ->
                if (!rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)) throw IOException("JPEG compression failed")
                out.flush()
            }
            rotatedBitmap.recycle()
        } catch (e: Exception) {
            if (!rotatedBitmap.isRecycled) rotatedBitmap.recycle()
            e.printStackTrace()
            file2?.delete()
            return null
        }

        // Re-saves the new file's EXIF with the source's orientation value, because the freshly
        // compressed JPEG carries none of the source's EXIF data.
        ei?.also {
            val eo = if (file2 != null) ExifHelper(file2) else null

            // copy the original orientation
            eo?.setAttribute("Orientation", orientation.toString())
            eo?.saveAttributes()
        }
    }

    return file2
}

/**
 * Throws ClassCastException if the host activity is not an AppCompatActivity. A missing action bar
 * is skipped.
 */
fun BaseFragment.setActionBarTitle(title: String) {
    val activity = requireActivity()
    (activity as AppCompatActivity).supportActionBar?.setTitle(title)
}

/**
 * Receiver forms of the helpers above, for callers that call them on the value.
 */
@JvmName("hideKeyboardOf")
fun FragmentActivity.hideKeyboard() = hideKeyboard(this)

/**
 * JvmName is needed because this and formatCount(Int, Boolean) would otherwise compile to the same
 * static signature. The same applies to the other JvmName forms here.
 */
@JvmName("formatCountOf")
fun Int.formatCount(showZero: Boolean = false): String = formatCount(this, showZero)

@JvmName("formatDateOf")
fun String.formatDate(): String = formatDate(this)

@JvmName("getScreenWidthOf")
fun FragmentActivity.getScreenWidth(): Int = getScreenWidth(this)

/**
 * The argument order is the reverse of File.copyStream, so the JVM signatures differ and no
 * JvmName is needed.
 */
fun InputStream.copyStream(file: File) = file.copyStream(this)

fun Fragment.hideSystemBars() = hideSystemBarsForFragment()

@JvmName("hideSystemBarsFor")
fun hideSystemBars(fragment: Fragment) = fragment.hideSystemBarsForFragment()

/**
 * Delegates to the fragment form, which throws when the fragment is not attached.
 */
fun showSystemBars(fragment: Fragment) = fragment.showSystemBarsForFragment()

/**
 * Loads the url centre-cropped, showing the placeholder while it loads.
 */
fun ImageView.image(imageUrl: String, placeholder: Int? = null) =
    loadImage(imageUrl, placeholderDrawable = placeholder)
