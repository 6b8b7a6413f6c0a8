package app.pool

import android.util.Patterns
import java.util.regex.Pattern

/**
 * Patterns used to validate text typed or received as a link.
 */
object UrlPatterns {
    /** A web url, with or without scheme. */
    @JvmField
    val pattern: Pattern = Patterns.WEB_URL
}
