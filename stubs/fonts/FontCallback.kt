// Stand-in for the shrunk name fonts.FontCallback: the served ResourcesCompat.FontCallback.
package fonts

typealias FontCallback = androidx.core.content.res.ResourcesCompat.FontCallback
