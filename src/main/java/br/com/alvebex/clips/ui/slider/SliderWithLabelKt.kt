/*
 * Shows a media seek slider that, while the user drags it, displays a rounded label above the
 * thumb with the current and total time. SliderWithLabel keeps a committed position and a drag
 * target, animates between them, and feeds that animated value to both the Slider and TimeDisplay.
 * TimeDisplay measures its own label and places it after a Spacer so it sits centred over the
 * thumb. The player is asked to seek only when the drag finishes.
 */
@file:JvmName("SliderWithLabelKt")

package br.com.alvebex.clips.ui.slider

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dimens.dimenValue
import kotlinx.coroutines.delay
import media.MediaSource
import theme.themeColor
import time.toTimeString
import typography.primaryTextStyle
import typography.secondaryTextStyle

/**
 * All horizontal inputs are plain Floats read as dp. The measured label width feeds back into
 * offsetX, so the first frame is uncentred and the next recomposition centres it.
 */
@Composable
fun TimeDisplay(
    currentSeconds: Float,
    durationSeconds: Float,
    startOffsetX: Float,
    indicatorMaxWidth: Float,
) {
    val density = LocalDensity.current

    // Measured label width, null until the label is first measured.
    val labelWidthState = remember {
        mutableStateOf<Dp?>(null)
    }

    // Holds the indicator position until the label is first measured.
    // Centre the label on the indicator while keeping it inside the available width
    val offsetX = labelWidthState.value?.let { labelWidth ->
        (indicatorMaxWidth.dp - labelWidth / 2).coerceIn(
            0.dp,
            (startOffsetX.dp - labelWidth).coerceAtLeast(0.dp)
        )
    } ?: indicatorMaxWidth.dp

    Row(
        modifier = Modifier.padding(vertical = 4.dp)
    ) {
        // With indicatorMaxWidth 150, a label 80 dp wide and startOffsetX 300, the spacer is 150 −
        // 40 = 110 dp. At 276 it would be 236 dp, but it is clamped to 300 − 80 = 220 dp so the
        // label ends at the right edge.
        Spacer(Modifier.width(offsetX))
        Row(
            modifier = Modifier
                .background(themeColor(2131100810), RoundedCornerShape(4.dp))
                .onSizeChanged { size ->
                    labelWidthState.value = with(density) {
                        // onSizeChanged reports pixels, so they are converted with the current
                        // density to match offsetX's dp units.
                        size.width.toDp()
                    }
                }
                .padding(4.dp)
        ) {
            // toLong truncates, so 12.9 seconds shows as 12.
            Text(
                text = currentSeconds.toLong().toTimeString(),
                modifier = Modifier.wrapContentSize(),
                style = primaryTextStyle(
                    dimenValue(2131165459).sp,
                    themeColor(2131100087).copy(alpha = 0.85f)
                )
            )
            Text(
                text = " / ${durationSeconds.toLong().toTimeString()}",
                modifier = Modifier.wrapContentSize(),
                style = secondaryTextStyle(
                    dimenValue(2131165459).sp,
                    themeColor(2131100087).copy(alpha = 0.75f)
                )
            )
        }
    }
}

/**
 * duration here is a dp inset for the label's travel, not a media length. thumb, colors, steps and
 * valueRange go straight to the Material3 Slider.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun SliderWithLabel(
    source: MediaSource,
    position: Long,
    seekMediaTo: (Long) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    colors: SliderColors,
    interactionSource: MutableInteractionSource = remember {
        MutableInteractionSource()
    },
    steps: Int = 0,
    thumb: @Composable (SliderState) -> Unit = {
        SliderDefaults.Thumb(
            interactionSource = remember { MutableInteractionSource() },
            colors = colors,
            enabled = enabled
        )
    },
    valueRange: ClosedFloatingPointRange<Float>,
    duration: Float = 24f,
) {
    // Keyed on position and source, so a new position from the player or a new media item replaces
    // the local value. It also survives configuration changes.
    val positionState = rememberSaveable(position, source) {
        mutableLongStateOf(position)
    }

    // Position chosen by the user while dragging, not yet sent to the player
    val seekTarget = remember {
        mutableStateOf<Long?>(null)
    }

    // While a drag is active, seekTarget takes precedence, so the thumb follows the finger rather
    // than playback updates.
    val animatedPosition = animateFloatAsState(
        targetValue = (seekTarget.value ?: positionState.longValue).toFloat(),
        label = ""
    )

    val isShowStatic = remember {
        mutableStateOf(false)
    }

    val isEnabled = remember {
        mutableStateOf(false)
    }

    // Animates the slider's top padding to 20 dp while dragging, making room for the label, and
    // back to 0 dp afterwards.
    val staticAlpha = animateDpAsState(
        targetValue = if (isEnabled.value) 20.dp else 0.dp,
        label = ""
    )

    // Keyed on the flag itself: once it turns true, it is reset after one second. Setting it true
    // again while it is still true does not restart the delay.
    LaunchedEffect(isShowStatic.value) {
        if (isShowStatic.value) {
            delay(1000)
            isShowStatic.value = false
        }
    }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BoxWithConstraints(Modifier.fillMaxWidth()) {
            if (isEnabled.value) {
                // A zero or negative span gives a fraction of 0 instead of dividing by zero.
                val span = valueRange.endInclusive - valueRange.start
                val fraction = if (span > 0f) {
                    ((animatedPosition.value - valueRange.start) / span).coerceIn(0f, 1f)
                } else {
                    0f
                }
                // The indicator runs from duration to maxWidth − duration. With maxWidth 300,
                // duration 24 and fraction 0.5, it is 24 + 252 × 0.5 = 150.
                TimeDisplay(
                    currentSeconds = animatedPosition.value,
                    durationSeconds = valueRange.endInclusive,
                    startOffsetX = maxWidth.value,
                    indicatorMaxWidth = duration + (maxWidth.value - duration * 2) * fraction
                )
            }
        }

        // Dp.Unspecified turns off Material3's minimum touch-target sizing for the slider.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            Slider(
                value = animatedPosition.value,
                onValueChange = { newValue ->
                    isShowStatic.value = true
                    isEnabled.value = true
                    seekTarget.value = newValue.toLong()
                },
                modifier = modifier.padding(top = staticAlpha.value),
                onValueChangeFinished = {
                    seekTarget.value?.let { target ->
                        positionState.longValue = target
                        // The target is stored locally before seeking, so the thumb keeps that
                        // value. A release with no drag value skips both steps.
                        seekMediaTo(target)
                    }
                    seekTarget.value = null
                    isEnabled.value = false
                },
                colors = colors,
                interactionSource = interactionSource,
                steps = steps,
                thumb = thumb,
                valueRange = valueRange
            )
        }
    }
}
