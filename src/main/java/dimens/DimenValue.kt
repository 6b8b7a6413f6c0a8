package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity

/** A dimension resource's value in dp/sp units (its pixel size over the density). */
@Composable
fun dimenValue(id: Int): Float =
    LocalContext.current.resources.getDimension(id) / LocalDensity.current.density
