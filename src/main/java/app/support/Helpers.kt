package app.support

import app.descriptors.PackageFragment
import app.descriptors.PackageFragmentSource
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.reflect.jvm.internal.impl.name.FqName

/** Reading plugin files and collecting package fragments. */
object Helpers {
    /**
     * The class named by a plugin file: its first line that is not blank once a '#' comment is cut
     * off, trimmed; null when there is none.
     */
    fun readPluginClassName(input: InputStream?): String? {
        if (input == null) {
            return null
        }
        val reader = BufferedReader(InputStreamReader(input, Charsets.UTF_8))
        var line = reader.readLine()
        while (line != null) {
            val comment = line.indexOf('#')
            val name = (if (comment >= 0) line.substring(0, comment) else line).trim()
            if (name.isNotEmpty()) {
                return name
            }
            line = reader.readLine()
        }
        return null
    }

    /** The fragments [source] has for the package [fqName]. */
    fun packageFragments(source: PackageFragmentSource, fqName: FqName): ArrayList<PackageFragment> {
        val fragments = ArrayList<PackageFragment>()
        source.collectPackageFragments(fqName, fragments)
        return fragments
    }
}
