package app.core.wrapper

import com.bumptech.glide.load.Options
import com.bumptech.glide.signature.ObjectKey

/**
 * Handles every model and serves it through the fetcher that [config] opens for it, keyed by the
 * model itself. [kind] tells which adapter role built it.
 */
class ConstantLoader(private val config: LoaderConfig, val kind: Int) : ModelLoader {
    override fun handles(model: Any): Boolean = true

    override fun buildLoadData(model: Any, width: Int, height: Int, options: Options): LoadData =
        LoadData(ObjectKey(model), config.fetcherFor(model))
}
