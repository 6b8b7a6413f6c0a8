// Build scaffolding (not shipped): compiled only while the first-commit BaseBottomDialogFragment.kt is
// left out, so that the bottom sheets built on it can come in first.
package com.garreno.app.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomDialogFragment : BottomSheetDialogFragment()
