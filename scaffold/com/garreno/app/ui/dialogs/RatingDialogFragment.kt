// Build scaffolding (not shipped): stands in for RatingDialogFragment while it is not in the build, so that the
// Koin definitions (app/di) that build it compile. Deleted once the real one is in.
package com.garreno.app.ui.dialogs

import androidx.fragment.app.DialogFragment

open class RatingDialogFragment : DialogFragment()
