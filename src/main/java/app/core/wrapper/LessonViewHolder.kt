package app.core.wrapper

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.d_2
import com.bumptech.glide.load.data.e_2
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder
import com.bumptech.glide.signature.ObjectKey
import java.io.IOException

/**
 * Loads resources of [context] by id. Built with an [opener], it serves an Int resource id by opening
 * it through the opener; built with a [delegate], it serves an android.resource Uri of this package
 * (`.../<id>` or `.../<type>/<name>`) by handing the resolved id to the delegate.
 */
class LessonViewHolder private constructor(
    context: Context?,
    private val opener: ResourceLoaderFactory?,
    private val delegate: ModelLoader?,
) : ModelLoader {
    private val context: Context = context!!.applicationContext

    constructor(context: Context?, opener: ResourceLoaderFactory) : this(context, opener, null)

    constructor(context: Context?, delegate: ModelLoader) : this(context, null, delegate)

    override fun handles(model: Any): Boolean {
        if (delegate == null) {
            return true
        }
        val uri = model as Uri
        return ContentResolver.SCHEME_ANDROID_RESOURCE == uri.scheme && context.packageName == uri.authority
    }

    override fun buildLoadData(model: Any, width: Int, height: Int, options: Options): LoadData? {
        if (delegate == null) {
            val theme: Resources.Theme? = options.get(ResourceDrawableDecoder.THEME)
            // From API 29 the theme's own resources are used when a theme is given.
            val themedResources = if (Build.VERSION.SDK_INT >= 29 && theme != null) theme.resources else context.resources
            return LoadData(ObjectKey(model), ResourceFetcher(theme, themedResources, opener!!, model as Int))
        }
        val segments = (model as Uri).pathSegments
        val id = when (segments.size) {
            1 -> segments[0].toIntOrNull() ?: 0
            2 -> context.resources.getIdentifier(segments[1], segments[0], context.packageName)
            else -> 0
        }
        // An unknown resource gives no load data.
        return if (id == 0) null else delegate.buildLoadData(id, width, height, options)
    }

    /** Opens resource [id] through [opener] when asked, and closes what it opened on cleanup. */
    private class ResourceFetcher(
        private val theme: Resources.Theme?,
        private val resources: Resources,
        private val opener: ResourceLoaderFactory,
        private val id: Int,
    ) : e_2 {
        private var data: Any? = null

        override fun a(): Class<*> = opener.getDataClass()

        override fun b() {
            val opened = data ?: return
            try {
                opener.close(opened)
            } catch (e: IOException) {
                // Nothing more to release.
            }
        }

        override fun cancel() {
        }

        override fun d(): DataSource = DataSource.LOCAL

        override fun e(priority: Priority, callback: d_2) {
            try {
                val opened = opener.open(resources, id, theme)
                data = opened
                callback.f(opened)
            } catch (e: Resources.NotFoundException) {
                callback.c(e)
            }
        }
    }
}
