// Stands in for the country-code picker's MaterialCodePicker (com.simon.xmaterialccp.component,
// shrunk to a_2; the library is not served): a = its country dialog, drawn plainly with the served
// Compose material3; the countries come from the JDK's ISO list and libphonenumber's dialling codes.
package com.simon.xmaterialccp.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale
import t0.d_2
import x9.b_2

class a_2 {
    /**
     * The picked country's dialling code and a drop-down arrow; a tap (when [isEnabled]) lists the
     * countries, and the one tapped is shown and handed to [pickedCountry].
     */
    @Composable
    fun a(
        modifier: Modifier?,
        padding: Float,
        defaultSelectedCountry: b_2,
        showCountryCode: Boolean,
        showCountryFlag: Boolean,
        colors: x9.a_2,
        searchFieldCornerPercent: Int,
        pickedCountry: ((Any?) -> Any?)?,
        countryItemVerticalPadding: Float,
        countryItemShape: d_2?,
        titleStyle: TextStyle?,
        countryItemHorizontalPadding: Float,
        countryTextStyle: TextStyle?,
        dialogCodeTextStyle: TextStyle?,
        showCodeInDialog: Boolean,
        codeTextStyle: TextStyle?,
        showDropDownAfterFlag: Boolean,
        searchPlaceholderStyle: TextStyle?,
        searchTextStyle: TextStyle?,
        isEnabled: Boolean,
        dropDownIcon: Int?,
        flagShape: d_2?,
        itemBuilder: Any?,
    ) {
        var picked: b_2 by remember { mutableStateOf(defaultSelectedCountry) }
        var open: Boolean by remember { mutableStateOf(false) }
        Box((modifier ?: Modifier).padding(padding.dp)) {
            Row(
                Modifier.clickable { if (isEnabled) open = true },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the dialling code is drawn here. showCountryFlag, flagShape, colors,
                // dropDownIcon, itemBuilder and the search-field arguments are ignored, while the
                // library draws the country's flag when showCountryFlag is set and shows a search
                // field in its dialog.
                if (showCountryCode) {
                    Text(picked.phoneCode, style = codeTextStyle ?: TextStyle.Default)
                }
                Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
            }
            DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
                countries().forEach { country: b_2 ->
                    DropdownMenuItem(
                        text = {
                            val name: String = Locale("", country.e).displayCountry
                            Text(
                                if (showCodeInDialog) "$name ${country.phoneCode}" else name,
                                style = countryTextStyle ?: TextStyle.Default
                            )
                        },
                        onClick = {
                            picked = country
                            open = false
                            pickedCountry?.invoke(country)
                        },
                        modifier = Modifier.padding(countryItemHorizontalPadding.dp, countryItemVerticalPadding.dp)
                    )
                }
            }
        }
    }

    /** Every ISO country that has a dialling code, as "+code". */
    private fun countries(): List<b_2> {
        val util: PhoneNumberUtil = PhoneNumberUtil.getInstance()
        return Locale.getISOCountries()
            .map { iso: String -> iso to util.getCountryCodeForRegion(iso) }
            .filter { (_, code: Int) -> code != 0 }
            .map { (iso: String, code: Int) -> b_2(iso, "+$code") }
    }
}
