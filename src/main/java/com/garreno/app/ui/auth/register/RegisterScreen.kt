/*
 * Collects a phone number in two fields, a country code and a number. On the register button it
 * reads the rest of the form from the Android views around this composable and checks it. It then
 * either posts a warning to the view model or passes a RegisterRequest to
 * RegisterViewModel.register. The two phone fields live only in this composable's remembered
 * state, and the answer to the request comes back through the view model's live data.
 */
package com.garreno.app.ui.auth.register

import android.widget.CheckBox
import android.widget.EditText
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.garreno.app.R
import com.garreno.persistence.model.RegisterRequest

/**
 * The guest part of the register screen: the phone (country code and number), the button that
 * sends the form and the link to the terms of use. The name, e-mail, password and coupon are the
 * register screen's own fields, read from the screen this view sits in; the terms box must be
 * ticked and the three required fields filled, else a warning is shown through
 * [RegisterViewModel.sessionCodeData].
 */
@Composable
fun RegisterScreen(viewmodel: RegisterViewModel, navController: NavController, onBack: () -> Unit) {
    // The hosting view gives the button access to rootView, where the form's EditText and CheckBox
    // views are looked up by id; the context resolves the warning strings.
    val view = LocalView.current
    val context = LocalContext.current
    // Both values last across recompositions only and start empty. They hold digits alone, since
    // each onValueChange drops any other character, so typing "+33" stores "33".
    var countryCode: String by remember { mutableStateOf("") }
    var phone: String by remember { mutableStateOf("") }

    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // The weights split the row one to three: the country code gets a quarter of the width and
        // the number the rest, less its 8 dp start padding.
        Row(modifier = Modifier.fillMaxWidth()) {
            OutlinedTextField(
                value = countryCode,
                onValueChange = { countryCode = it.filter(Char::isDigit) },
                modifier = Modifier.weight(1f),
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            OutlinedTextField(
                value = phone,
                onValueChange = { phone = it.filter(Char::isDigit) },
                modifier = Modifier.weight(3f).padding(start = 8.dp),
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            )
        }
        // A view that is not found yields an empty name, e-mail or password and a null coupon,
        // which the checks below treat as missing; a missing checkbox counts as unticked. The
        // password is not trimmed, so leading or trailing spaces stay in it.
        Button(
            onClick = {
                val root = view.rootView
                val name = root.findViewById<EditText>(R.id.nameEdt)?.text?.toString()?.trim().orEmpty()
                val email = root.findViewById<EditText>(R.id.emailEdt)?.text?.toString()?.trim().orEmpty()
                val password = root.findViewById<EditText>(R.id.passwordEdt)?.text?.toString().orEmpty()
                val coupon = root.findViewById<EditText>(R.id.couponEdt)?.text?.toString()?.trim()
                val termsAccepted = root.findViewById<CheckBox>(R.id.checkBox)?.isChecked == true
                when {
                    // The terms are checked first, so with the box unticked and the fields empty,
                    // only the terms warning shows.
                    !termsAccepted ->
                        viewmodel.sessionCodeData.value = ErrorState.WARNING to context.getString(R.string.btn_terms_err)
                    // Otherwise the request joins code and number, so "33" and "612345678" give
                    // "33612345678". A blank number sends no phone at all, even when a code was
                    // typed, and a blank coupon or code is sent as null.
                    name.isBlank() || email.isBlank() || password.isBlank() ->
                        viewmodel.sessionCodeData.value = ErrorState.WARNING to context.getString(R.string.toast_message_empty_field)
                    else -> viewmodel.register(
                        RegisterRequest(
                            name = name,
                            email = email,
                            password = password,
                            coupon = coupon?.ifBlank { null },
                            fullPhone = if (phone.isBlank()) null else "$countryCode$phone",
                            countryCode = countryCode.ifBlank { null },
                        )
                    )
                }
            },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        ) {
            Text(text = stringResource(R.string.register))
        }
        // Opens the terms of use, which the terms box accepts.
        TextButton(onClick = { navController.navigate(R.id.action_registerFragment_to_termsFragment) }, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.auth_terms))
        }
        // Leaves the register screen without sending anything.
        TextButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(android.R.string.cancel))
        }
    }
}
