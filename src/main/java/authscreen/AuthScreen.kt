@file:JvmName("AuthScreen")

package authscreen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * The phone field of the auth screens: a country code and a number. Each edit reports
 * `(code, phone, countryIso, complete)` to [onPhoneChanged]; the number is complete when it is
 * non-blank and all digits.
 */
@Composable
fun content(
    initialPhone: String = "",
    initialCode: String = "",
    countryIso: String = "",
    onPhoneChanged: (String, String, String, Boolean) -> Unit
) {
    var code: String by remember(initialCode) { mutableStateOf(initialCode) }
    var phone: String by remember { mutableStateOf(initialPhone) }
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        OutlinedTextField(
            value = code,
            onValueChange = { value: String ->
                code = value
                onPhoneChanged(code, phone, countryIso, isComplete(phone))
            },
            modifier = Modifier.width(88.dp),
            // The country picker alone sets the code, so the country saved is always the code's.
            readOnly = true,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
        )
        OutlinedTextField(
            value = phone,
            onValueChange = { value: String ->
                phone = value
                onPhoneChanged(code, phone, countryIso, isComplete(phone))
            },
            modifier = Modifier.padding(start = 8.dp).fillMaxWidth(),
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
        )
    }
}

private fun isComplete(phone: String): Boolean = phone.isNotBlank() && phone.all { it.isDigit() }
