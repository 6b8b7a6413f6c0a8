// Stands in for com.bumptech.glide.d_2, an R8-merged static holder of the app's own lesson-row helpers
// (not Glide API); only the members the lesson lists call.
package com.bumptech.glide

import android.content.Context
import android.telephony.TelephonyManager
import com.garreno.app.R
import java.util.Locale
import com.garreno.persistence.model.Lesson
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeCategoryAdapter
import app.home.HomeCategoryAdapter2
import app.home.LessonListener
import app.home.ProductListener
import com.garreno.persistence.model.HomeCategory

object d_2 {
    /** The audio source of [spec] (CameraX's resolveAudioSource): -1 means the camcorder source. */
    @JvmStatic
    fun g0(spec: app.audio.AudioSpecification): Int =
        if (spec.source == -1) android.media.MediaRecorder.AudioSource.CAMCORDER else spec.source

    /** The audio format of [spec] (CameraX's resolveAudioSourceFormat): -1 means 16-bit PCM. */
    @JvmStatic
    fun h0(spec: app.audio.AudioSpecification): Int =
        if (spec.sourceFormat == -1) android.media.AudioFormat.ENCODING_PCM_16BIT else spec.sourceFormat

    /**
     * The sample rate to record at (CameraX's selectSampleRateOrNearestSupported): of the common
     * rates within [range], the one nearest [target] (null: the range's upper bound) that the
     * device's AudioRecord takes for [channelCount] and [format]; else [target] clamped to [range].
     */
    @JvmStatic
    fun j0(range: android.util.Range<Int>, channelCount: Int, format: Int, target: Int?): Int {
        val wanted = target ?: range.upper
        val channelConfig = if (channelCount == 1) {
            android.media.AudioFormat.CHANNEL_IN_MONO
        } else {
            android.media.AudioFormat.CHANNEL_IN_STEREO
        }
        val candidates = app.audiosettings.AudioSettingsDefaults.defaults
            .filter { range.contains(it) }
            .sortedBy { Math.abs(it - wanted) }
        for (rate in candidates) {
            if (android.media.AudioRecord.getMinBufferSize(rate, channelConfig, format) > 0) {
                return rate
            }
        }
        return range.clamp(wanted)
    }

    /**
     * The ISO code (lower case) of the country the device is in: the SIM's, else the network's,
     * else the locale's.
     */
    @JvmStatic
    fun C(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val iso: String? = telephony?.simCountryIso?.takeIf { it.isNotEmpty() }
            ?: telephony?.networkCountryIso?.takeIf { it.isNotEmpty() }
        return (iso ?: Locale.getDefault().country).lowercase(Locale.ROOT)
    }

    /** Whether a lesson row shows its status icon: a lesson not yet released or not open to the user. */
    @JvmStatic
    fun M(lesson: Lesson): Boolean = lesson.isWaiting || lesson.action?.canAccess == false

    /** The status icon of a lesson row: the waiting clock or the lock. */
    @JvmStatic
    fun H(lesson: Lesson): Int = if (lesson.isWaiting) 2131230954 else 2131230974

    /** The icon of a lesson's type, or the waiting icon while [waiting]. */
    @JvmStatic
    fun K(lesson: Lesson, waiting: Boolean): Int = if (waiting) 2131230954 else R.drawable.ic_baseline_music_video_24

    /**
     * Adds the rows of [category] to [concatAdapter] at [position]: its title row, then its
     * horizontal list of products or lessons (cards sized from [screenWidth]) at [position] + 1.
     */
    @JvmStatic
    fun j(
        concatAdapter: ConcatAdapter,
        screenWidth: Int,
        category: HomeCategory,
        productListener: ProductListener?,
        lessonListener: LessonListener,
        position: Int
    ) {
        val titleAdapter = HomeCategoryAdapter2().apply {
            setHasStableIds(true)
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            submitList(listOf(category))
        }
        concatAdapter.addAdapter(position, titleAdapter)
        val rowAdapter = HomeCategoryAdapter(productListener, lessonListener, screenWidth).apply {
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            setHasStableIds(true)
            submitList(listOf(category))
        }
        concatAdapter.addAdapter(position + 1, rowAdapter)
    }
}
