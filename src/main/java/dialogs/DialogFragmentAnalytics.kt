package dialogs

import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The analytics instance of a base dialog's screen tracking, resolved lazily from the dialog's
 * context.
 */
fun DialogUtils.resolveStrategyLazy(fragment: Fragment): FirebaseAnalytics =
    FirebaseAnalytics.getInstance(fragment.requireContext())
