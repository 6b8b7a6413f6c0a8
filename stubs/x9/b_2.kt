// Stands in for the country-code picker's CountryData (com.simon.xmaterialccp.data, shrunk to
// x9.b_2; the library is not served): one country, by ISO code and dialling code.
package x9

class b_2(code: String, @JvmField val phoneCode: String) {
    /** The country's ISO code, in lower case. */
    @JvmField
    val e: String = code.lowercase()
}
