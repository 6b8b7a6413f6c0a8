// Stands in for the CountryPicker composable of the country-code picker library (com.general), which
// is not on Maven Central: a button with the chosen country's dialling code that opens the list of
// countries; picking one hands (isoCode, dialCode, name) to onCountrySelected.
@file:JvmName("CountryPickerKt")

package com.general

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Column

@Composable
fun CountryPicker(
    modifier: Modifier = Modifier,
    hideLabel: Boolean = false,
    showErrorOutline: Boolean = false,
    inputColor: Color = Color.Unspecified,
    customLabel: String = "",
    initialIsoCode: String = "",
    initialDialCode: String = "",
    onCountrySelected: (String, String, String) -> Unit = { _, _, _ -> }
) {
    var expanded: Boolean by remember { mutableStateOf(false) }
    var isoCode: String by remember { mutableStateOf(initialIsoCode) }
    var dialCode: String by remember { mutableStateOf(initialDialCode) }
    val countries: List<Country> = remember { CountriesPicker.allCountries() }
    Column(modifier = modifier) {
        if (!hideLabel) {
            Text(text = customLabel)
        }
        TextButton(onClick = { expanded = true }) {
            Text(text = "${isoCode.uppercase()} $dialCode", color = if (showErrorOutline) Color.Red else inputColor)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            countries.forEach { country ->
                DropdownMenuItem(
                    text = { Text(text = "${country.name} ${country.dialCode}") },
                    onClick = {
                        expanded = false
                        isoCode = country.isoCode
                        dialCode = country.dialCode
                        onCountrySelected(country.isoCode, country.dialCode, country.name)
                    }
                )
            }
        }
    }
}
