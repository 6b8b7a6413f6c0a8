// Stands in for the Country entry of the country-code picker library (com.general), which is not on
// Maven Central; only the members the edit-profile screen reads.
package com.general

/**
 * One country of the picker: its ISO 3166 code (lower case), its dialling code ("+55") and its name.
 */
data class Country(
    val isoCode: String,
    val dialCode: String,
    val name: String
)
