// Stand-in for the minified Glide name imageloading.GlideRequestOptions: Glide's RequestOptions.
package imageloading

import com.bumptech.glide.request.RequestOptions

class GlideRequestOptions : RequestOptions() {
    /** Shows the colour resource while loading and when the load fails. */
    fun withColorResource(colorRes: Int): GlideRequestOptions {
        placeholder(colorRes)
        error(colorRes)
        return this
    }

    /** These options, with Glide's defaults for everything else. */
    fun applyDefaults(): GlideRequestOptions = this
}
