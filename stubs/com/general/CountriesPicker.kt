// Stands in for the country list of the country-code picker library (com.general), which is not on
// Maven Central; the countries and their dialling codes come from libphonenumber.
package com.general

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

object CountriesPicker {

    /** Every region libphonenumber knows, with its dialling code, sorted by name. */
    @JvmStatic
    fun allCountries(): List<Country> {
        val util: PhoneNumberUtil = PhoneNumberUtil.getInstance()
        return util.supportedRegions
            .map { region ->
                Country(
                    isoCode = region.lowercase(Locale.ROOT),
                    dialCode = "+" + util.getCountryCodeForRegion(region),
                    name = Locale("", region).displayCountry
                )
            }
            .sortedBy { it.name }
    }
}
