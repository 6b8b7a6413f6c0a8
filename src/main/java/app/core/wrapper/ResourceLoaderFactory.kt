/*
 * One class whose `kind` selects its role. It opens and closes raw resources as asset file
 * descriptors (kind 0), drawables (kind 1) or input streams (any other kind), and it picks a data
 * loader in `build`. It also creates media codec adapters, starts a background initializer and
 * supplies the connectivity manager. `getDataClass`, `open` and `close` branch on the same kind
 * values, so the object `open` returns is closed with the matching cast. The secondary
 * constructors fix kind 12 with the application context, or kind 10.
 */
package app.core.wrapper

import app.media.Adapter
import app.media.AdapterFactory
import app.codec.CodecConfiguration as AdapterRequest
import app.codec.MediaHelper
import app.media2.MultiStateHolder
import androidx.media3.common.MimeTypes as TrackTypeMapper
import support.SupportHelper as FileExtensionUtils
import com.garreno.app.ui.main.home.HomeFragment
import common.Initializer
import compat.MathUtils
import dispatch.SwitchRunnable
import app.util.ValueSupplier as ImageOutput
import util.Log2
import util.NamedThreadFactory
import util.Util

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager

import java.io.IOException
import java.io.InputStream
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ResourceLoaderFactory(
    val context: Context?,
    val kind: Int,
) : Loader, Initializer, AdapterFactory, ImageOutput {

    constructor(context: Context) : this(context.applicationContext, 12)

    /**
     * Only the context is kept, and it must be non-null because of `!!`.
     */
    constructor(drawable: Drawable?, fragment: HomeFragment?, context: Context?) : this(context!!, 10)

    override fun initialize(extensionUtils: FileExtensionUtils) {
        // Runs the initializer on a pool with no core threads and at most one worker. Queued tasks
        // run one at a time, and the worker ends after 15 idle seconds. The pool is passed to the
        // runnable along with the helper.
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer", 1)
        val threadPoolExecutor =
            ThreadPoolExecutor(
                0,
                1,
                15L,
                TimeUnit.SECONDS,
                LinkedBlockingDeque<Runnable>(),
                threadFactory,
            )
        threadPoolExecutor.allowCoreThreadTimeOut(true)
        threadPoolExecutor.execute(SwitchRunnable(this, 10, extensionUtils, threadPoolExecutor))
    }

    @Throws(IOException::class)
    fun close(data: Any?) {
        // Must use the same kind as `open`: a kind 1 drawable needs no closing, and any kind above
        // 1 is closed as a stream.
        when (kind) {
            0 -> (data as AssetFileDescriptor).close()
            1 -> {
                // Drawables hold nothing to close
            }
            else -> (data as InputStream).close()
        }
    }

    @Throws(IOException::class)
    override fun createAdapter(request: AdapterRequest): Adapter {
        val sdkInt = Util.SDK_INT
        // Example: API 30 without the TV feature falls through to `MediaHelper`, while API 29 on a
        // device reporting that feature takes the asynchronous path.
        if (sdkInt >= 23) {
            // Asynchronous adapters from API 31, or from API 28 on Amazon TV devices
            val context = context
            if (sdkInt >= 31 ||
                (context != null && sdkInt >= 28 &&
                    context.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen"))
            ) {
                val trackType = TrackTypeMapper.getTrackType(request.format.sampleMimeType)
                Log2.debug(
                    "DMCodecAdapterFactory",
                    "Creating an asynchronous MediaCodec adapter for track type ${Util.getTrackTypeName(trackType)}",
                )
                // The flag is set on the holder before the request is passed to it.
                return MultiStateHolder(trackType).apply {
                    flag = true
                }.createAdapter(request)
            }
        }
        // Reached for every API below 23 and for every case not matched above.
        return MediaHelper(2).createAdapter(request)
    }

    fun getDataClass(): Class<*> = when (kind) {
        0 -> AssetFileDescriptor::class.java
        1 -> Drawable::class.java
        else -> InputStream::class.java
    }

    /**
     * The returned object matches `getDataClass` for the same kind and must be released through
     * `close`.
     */
    fun open(resources: Resources, id: Int, theme: Resources.Theme?): Any? = when (kind) {
        0 -> resources.openRawResourceFd(id)
        1 -> MathUtils.getDrawable(context, context, id, theme)
        else -> resources.openRawResource(id)
    }

    /**
     * Needs a non-null context; the cast allows the service to come back null.
     */
    override fun get(): Any? =
        context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    override fun build(registry: LoaderRegistry): DataLoader {
        // Kinds 0 to 2 pass this factory as the second argument. Kinds 4 and 5 delegate to the
        // registry loader from `Integer` to a file descriptor or stream. Kinds 3 and 6 use
        // `UriModelLoader` with 0 and 1, and every other kind uses it with 2.
        return when (kind) {
            0 -> LessonViewHolder(context, this)
            1 -> LessonViewHolder(context, this)
            2 -> LessonViewHolder(context, this)
            3 -> UriModelLoader(context, 0)
            4 -> LessonViewHolder(
                context,
                registry.getLoader(Int::class.javaObjectType, AssetFileDescriptor::class.java),
            )
            5 -> LessonViewHolder(
                context,
                registry.getLoader(Int::class.javaObjectType, InputStream::class.java),
            )
            6 -> UriModelLoader(context, 1)
            else -> UriModelLoader(context, 2)
        }
    }
}
