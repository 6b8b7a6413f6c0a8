package app.util2

import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * The field's current text as a plain string; an empty field gives "".
 */
val EditText.textString: String
    get() = text?.toString().orEmpty()

/**
 * Shows [message] in a short toast over the fragment's context.
 */
fun Fragment.toast(message: String?) {
    Toast.makeText(requireContext(), message.orEmpty(), Toast.LENGTH_SHORT).show()
}

/**
 * Leaves the screen: pops the fragment's destination off its navigation back stack.
 */
fun Fragment.popBackstack(): Boolean = findNavController().popBackStack()

/**
 * The navigation controller of the fragment's destination.
 */
fun Fragment.navigator(): NavController = findNavController()

/**
 * Makes the system back action pop this fragment's destination off its navigation back stack,
 * for as long as the fragment lives.
 */
fun Fragment.onPopBack() {
    requireActivity().onBackPressedDispatcher.addCallback(this) { findNavController().popBackStack() }
}

/**
 * Shows the view while [visible] is true and removes it from the layout otherwise.
 */
fun View.toggleProgressVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
