/*
 * Supplies a composable content lambda whose output depends on kind. Kind 0 shows one of two
 * drawables picked by a Boolean state. Kind 1 passes the scope as a TooltipScope to h_2.d with a
 * StateLabel body. Any other kind shows the current account's display name as text, or a string
 * resource when there is none. The type expected for target changes with kind.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.compose

import account.AccountHolder
import androidx.compose.foundation.layout.q_2
import graphics.Colors
import helpers.Helpers
import androidx.compose.material3.TooltipScope as LabelScope
import lambdas.LambdaCache
import modifiers.ModifierRoot
import res.Painters
import shared.ComposeHelpers
import androidx.compose.runtime.Composer as ComposeContext
import snapshot.ValueHolder
import support.SupportHelper
import textlayout.TextAlignValue
import typography.TextStyles
import ui.UiUtils

class ButtonContent(
    private val target: Any?,
    private val kind: Int
) : (Any?, ComposeContext?, Int) -> Unit {
    override fun invoke(scope: Any?, composer: ComposeContext?, changed: Int) {
        when (kind) {
            0 -> {
                // A true state selects the first drawable id and false the second, so flipping the
                // state swaps the icon.
                val painter = Painters.loadPainter(
                    if ((target as ValueHolder).getValue() as Boolean) 2131230995 else 2131230999,
                    composer,
                    0
                )
                val tint = Colors.controlTint
                androidx.compose.material3.i_2.a(
                    painter,
                    null,
                    q_2.g(ModifierRoot.empty, 75f),
                    tint,
                    composer,
                    3504,
                    0
                )
            }
            1 -> {
                // The StateLabel over the same ValueHolder goes through LambdaCache.remember with
                // a fixed key. The flags keep the low bits of changed and add constant bits.
                androidx.compose.material3.h_2.d(
                    scope as LabelScope,
                    q_2.o(q_2.j(45f, 25f, 0.0f, 12), null, 3),
                    0L, null, 0L, 0L, 0.0f, 0.0f,
                    LambdaCache.remember(-676549947, StateLabel(target as ValueHolder, 1), composer),
                    composer,
                    (changed and 0xe) or 0x6000030
                )
            }
            else -> {
                // Skip recomposition when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.d_2).y()) {
                    (composer as androidx.compose.runtime.d_2).N()
                } else {
                    // A null account and a null displayName both end in the string-resource
                    // fallback.
                    val account = (target as AccountHolder).currentAccount()
                    val name = account?.displayName()
                    val composerImpl = composer as androidx.compose.runtime.d_2
                    // The call to T and the call to q(false) enclose the fallback lookup; keep
                    // them paired if that lookup moves.
                    composerImpl.T(-190451852)
                    val label = name ?: ComposeHelpers.stringRes(composerImpl, 2132017423)
                    composerImpl.q(false)
                    val style = TextStyles.style(
                        Helpers.textUnit(4294967296L, UiUtils.dimenResource(composerImpl, 2131165464)),
                        SupportHelper.colorResource(composerImpl, 2131100087),
                        composerImpl,
                        0
                    )
                    androidx.compose.material.N_2.b(
                        label, q_2.n(ModifierRoot.empty, null, 3), 0L, 0L, null, null, null, 0L, null,
                        TextAlignValue(3), 0L, 2, false, 1, 0, null, style, composerImpl, 48, 3120, 54780
                    )
                }
            }
        }
    }
}
