// Stands in for Compose foundation's interaction types under their shrunk names in n0: h_2 is
// Interaction, k_2/l/j_2 PressInteraction's Press/Release/Cancel, f_2/g_2 HoverInteraction's
// Enter/Exit, d_2/e_2 FocusInteraction's Focus/Unfocus.
package n0

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

typealias h_2 = Interaction
typealias k_2 = PressInteraction.Press
typealias l = PressInteraction.Release
typealias j_2 = PressInteraction.Cancel
typealias f_2 = HoverInteraction.Enter
typealias g_2 = HoverInteraction.Exit
typealias d_2 = FocusInteraction.Focus
typealias e_2 = FocusInteraction.Unfocus

/** MutableInteractionSource under its shrunk name. */
typealias i_2 = androidx.compose.foundation.interaction.MutableInteractionSource
