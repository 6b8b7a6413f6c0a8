package com.garreno.app.utils.navigation

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A result handed back to an earlier destination through its saved state ("navigation_result"):
 * the request it answers, the result code and optional extras.
 */
@Parcelize
data class NavigationResult(val requestCode: Int, val resultCode: Int, val data: Bundle?) : Parcelable
