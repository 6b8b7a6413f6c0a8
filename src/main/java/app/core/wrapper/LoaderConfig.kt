package app.core.wrapper

/** What a [ConstantLoader] is built with: opens the data of a model. */
interface LoaderConfig {
    fun fetcherFor(model: Any): com.bumptech.glide.load.data.e_2
}
