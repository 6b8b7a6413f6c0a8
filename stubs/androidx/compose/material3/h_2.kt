// Stands in for Compose material3's shrunk tooltip holder (h_2): c is Label, d is PlainTooltip, for
// the rebuilt lambdas that pass the composer themselves; both hand on to the served composables.
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

@OptIn(ExperimentalMaterial3Api::class)
object h_2 {
    /**
     * Shows [content] with [label] as its tooltip (the served Label), reacting to
     * [interactionSource]; [isPersistent] keeps the label shown.
     */
    @JvmStatic
    fun c(
        label: ComposableLambda,
        modifier: Modifier?,
        interactionSource: MutableInteractionSource?,
        isPersistent: Boolean,
        content: ComposableLambda,
        composer: Composer,
        changed: Int
    ) {
        val body: @Composable () -> Unit = {
            Label(
                label = { label.invoke(this, currentComposer, 0) },
                modifier = modifier ?: Modifier,
                interactionSource = interactionSource,
                isPersistent = isPersistent
            ) { content.invoke(currentComposer, 0) }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * A plain tooltip of [content] in [scope] (the served PlainTooltip); zero sizes, colors and
     * elevations and a null [shape] take the served defaults.
     */
    @JvmStatic
    fun d(
        scope: TooltipScope,
        modifier: Modifier?,
        caretSize: Long,
        shape: Shape?,
        contentColor: Long,
        containerColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        content: ComposableLambda,
        composer: Composer?,
        changed: Int
    ) {
        val body: @Composable () -> Unit = {
            scope.PlainTooltip(
                modifier = modifier ?: Modifier,
                shape = shape ?: TooltipDefaults.plainTooltipContainerShape,
                contentColor = if (contentColor == 0L) TooltipDefaults.plainTooltipContentColor else androidx.compose.ui.graphics.Color(contentColor.toULong()),
                containerColor = if (containerColor == 0L) TooltipDefaults.plainTooltipContainerColor else androidx.compose.ui.graphics.Color(containerColor.toULong()),
                tonalElevation = androidx.compose.ui.unit.Dp(tonalElevation),
                shadowElevation = androidx.compose.ui.unit.Dp(shadowElevation)
            ) { content.invoke(currentComposer, 0) }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer!!, 0)
    }
}
