// Stands in for the country-code picker's country-name lookup (com.simon.xmaterialccp, shrunk to
// y9.d_2; the library is not served): b gives the name of a country by its ISO code, here through
// java.util.Locale instead of the library's string resources.
package y9

import java.util.Locale

object d_2 {
    /** The display name, in the default locale, of the country whose ISO code is [code]. */
    @JvmStatic
    fun b(code: String): String = Locale("", code.uppercase(Locale.ROOT)).displayCountry
}
