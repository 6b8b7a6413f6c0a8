package validators

import android.util.Patterns

/**
 * The check of one form field, selected by [kind]: 22 and 24 an e-mail address, 23 a non-blank
 * password.
 */
class FieldValidator(val kind: Int) : (CharSequence?) -> Boolean {
    override fun invoke(text: CharSequence?): Boolean {
        return when (kind) {
            23 -> !text.isNullOrBlank()
            else -> !text.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()
        }
    }
}
