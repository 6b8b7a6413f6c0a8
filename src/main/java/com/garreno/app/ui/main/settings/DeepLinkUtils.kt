package com.garreno.app.ui.main.settings

import android.app.Activity
import android.net.Uri
import app.util.CloseUtils
import com.garreno.persistence.model.Configs
import com.garreno.persistence.model.CustomButton
import de.psdev.licensesdialog.LicensesDialog
import androidx.fragment.app.Fragment

/**
 * Opens the links of the settings rows and buttons outside the app.
 */
object DeepLinkUtils {
    /**
     * Hands [url] to the system viewer; nothing happens without an activity or with an empty url.
     */
    fun handleDeepLink(activity: Activity?, url: String?) {
        if (activity == null || url.isNullOrEmpty()) return
        CloseUtils.openLink(url, activity)
    }
}

/** The privacy page of the configs. */
fun Configs.getDeepLink(): String? = privacy

/**
 * WhatsApp when a number is set (with its preset message), otherwise a mail to the contact
 * address; null when neither is set.
 */
fun Configs.getContactDeepLink(): String? {
    val phone = whatsapp
    if (!phone.isNullOrEmpty()) {
        val digits = phone.filter { it.isDigit() }
        val text = whatsapp_msg
        return if (text.isNullOrEmpty()) "https://wa.me/$digits" else "https://wa.me/$digits?text=${Uri.encode(text)}"
    }
    val email = email_contact
    return if (email.isNullOrEmpty()) null else "mailto:$email"
}

/** The FAQ page of the configs. */
fun Configs.getFaqDeepLink(): String? = faq

/** The FAQ page about watching on TV. */
fun Configs.getFaqTvDeepLink(): String? = faq_tv

/** The link the button's action opens. */
val CustomButton.url: String?
    get() = action?.url

/** A button is shown only with a title and a link. */
fun CustomButton.isValid(): Boolean = !title.isNullOrEmpty() && !url.isNullOrEmpty()

/** Property form of [isValid], as the profile screen reads it. */
@get:JvmName("isValidButton")
val CustomButton.isValid: Boolean
    get() = isValid()

/** Shows the licences dialog over the fragment's activity. */
fun Fragment.showDialog(dialog: LicensesDialog) {
    dialog.show()
}
