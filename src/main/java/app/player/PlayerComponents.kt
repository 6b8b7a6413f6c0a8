/*
 * Composables for a media player overlay: a tappable action chip, the controls panel, a grey
 * loading skeleton and an animated like button. PlayerControls reads title, subtitle, image,
 * content description and liked state from MediaState and lays them out over a gradient that
 * darkens toward the bottom. It uses ActionChip and LikeButton inside that layout and sends every
 * tap to a callback supplied by the caller. Playback position and duration also come from the
 * caller, and they feed SliderWithLabel, which reports seeks through seekMediaTo. Liked state is
 * not kept here: LikeButton reports the toggled value and changes its look only when the caller
 * passes a new isLiked.
 */
package app.player

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import br.com.alvebex.clips.R
import br.com.alvebex.clips.ui.slider.SliderWithLabel
import media.MediaState
import skeleton.skeletonPlaceholder
import text.SubtitleText
import typography.labelTextStyle
import typography.titleTextStyle

/**
 * A single clickable row holding a leading icon, a one-line label and a trailing arrow. Its width
 * is capped relative to the screen width, not the parent's width.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ActionChip(
    text: String,
    icon: Painter,
    onActionClick: () -> Unit
) {
    val configuration = LocalConfiguration.current
    val maxChipWidth = (configuration.screenWidthDp.dp * 0.66f) // allow up to 66% of screen

    // The row wraps its content but never grows past maxChipWidth. On a 360dp-wide screen that cap
    // is 237.6dp.
    Row(
        modifier = Modifier
            .wrapContentSize()
            .widthIn(min = 0.dp, max = maxChipWidth)
            .background(
                color = colorResource(R.color.grey).copy(alpha = 0.27f),
                shape = RoundedCornerShape(6.dp)
            )
            // subtle accent border
            .border(
                BorderStroke(
                    0.7.dp,
                    colorResource(R.color.lightBlue).copy(alpha = 0.35f)
                ),
                RoundedCornerShape(6.dp)
            )
            .padding(horizontal = 8.dp, vertical = 6.dp)
            .clickable { onActionClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The caller's icon is drawn at its own intrinsic size. The empty description gives it no
        // spoken label.
        Image(
            painter = icon,
            contentDescription = "",
            modifier = Modifier.wrapContentSize()
        )
        Spacer(modifier = Modifier.width(6.dp))
        // The label is capped at three quarters of the chip cap (178.2dp on a 360dp screen). That
        // leaves room for the icon, the two spacers and the arrow inside the chip.
        Text(
            text = text,
            // single line that scrolls when the label is wider than the chip allows
            modifier = Modifier
                .widthIn(min = 0.dp, max = maxChipWidth * 0.75f)
                .basicMarquee(),
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = labelTextStyle(
                fontSize = dimensionResource(id = R.dimen.font_size_medium).value.sp,
                color = colorResource(R.color.white)
            )
        )
        Spacer(modifier = Modifier.width(4.dp))
        Image(
            painter = painterResource(id = R.drawable.baseline_arrow_forward_ios_24),
            contentDescription = "",
            modifier = Modifier.wrapContentSize()
        )
    }
}

/**
 * Stacks an info row (a text block plus the like button) above a full-width seek slider. Each tap
 * is forwarded unchanged to the matching callback.
 */
@Composable
fun PlayerControls(
    media: MediaState,
    playBackPosition: Long,
    duration: Long,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    onLikeChanged: (isLiked: Boolean) -> Unit,
    seekMediaTo: (milliseconds: Long) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth(fraction = 1.0f)
            .wrapContentHeight()
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color.Transparent.copy(alpha = 0.0f),
                        Color.Black.copy(alpha = 0.3f),
                        Color.Black.copy(alpha = 0.6f)
                    ),
                    start = Offset(0.0f, 0.0f),
                    end = Offset(0.0f, Float.POSITIVE_INFINITY)
                )
            )
    ) {
        Row(
            modifier = Modifier
        ) {
            Spacer(
                modifier = Modifier
                    .width(8.dp)
            )

            // Weight 1 gives the text block all the width left after the three 8dp spacers and the
            // 40dp like button.
            Column(
                modifier = Modifier
                    .weight(1.0f)
            ) {
                Spacer(
                    modifier = Modifier
                        .height(20.dp)
                )

                Text(
                    text = media.title() ?: "",
                    modifier = Modifier
                        .wrapContentSize(),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = titleTextStyle(
                        fontSize = dimensionResource(id = R.dimen.font_size_large_2).value.sp
                    )
                )

                // The subtitle and its 6dp gap above it are composed only when a subtitle exists.
                media.subtitle()?.let {
                    Spacer(
                        modifier = Modifier
                            .height(6.dp)
                    )

                    SubtitleText(
                        text = it
                    )
                }

                val containsImage = media.image() != null
                val containsSubTitle = media.subtitle() != null

                // The gap is 16dp only when both an image and a subtitle are present. An image
                // with no subtitle, or a subtitle with no image, gets 6dp.
                Spacer(
                    modifier = Modifier
                        .height(
                            height = if (containsImage && containsSubTitle) 16.dp else 6.dp
                        )
                )

                Column(
                    modifier = Modifier
                        .wrapContentSize()
                ) {
                    // The full-width button exists only when the media has an image. Tapping it
                    // calls onPrimaryButtonClick.
                    if (containsImage) {
                        Button(
                            onClick = { onPrimaryButtonClick() },
                            modifier = Modifier
                                .fillMaxWidth(fraction = 1.0f)
                                .align(Alignment.CenterHorizontally),
                            shape = RoundedCornerShape(10.dp),
                            colors = ButtonDefaults.buttonColors(
                                contentColor = colorResource(id = R.color.button_content),
                                backgroundColor = colorResource(id = R.color.button_background)
                            ),
                            content = {
                                Text(text = stringResource(id = R.string.see_full_picture))
                            }
                        )
                    }

                    // The chip and the two 10dp spacers around it appear only when
                    // contentDescription is non-null. A null text inside it falls back to the
                    // R.string.NULL resource.
                    media.contentDescription()?.also { option ->
                        Spacer(
                            modifier = Modifier
                                .height(10.dp)
                        )

                        ActionChip(
                            text = option.text() ?: stringResource(id = R.string.NULL),
                            icon = painterResource(id = R.drawable.round_info_24),
                            onActionClick = { onSecondaryButtonClick() }
                        )

                        Spacer(
                            modifier = Modifier
                                .height(10.dp)
                        )
                    }
                }
            }

            Spacer(
                modifier = Modifier
                    .width(8.dp)
            )

            // Aligning to Bottom keeps the button level with the last item in the text column,
            // however tall that column grows. A null liked state is treated as not liked.
            LikeButton(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Bottom)
                    .padding(bottom = 3.dp),
                isLiked = media.isLiked() ?: false,
                onLikedClicked = onLikeChanged
            )

            Spacer(
                modifier = Modifier
                    .width(8.dp)
            )
        }

        // The slider range runs from 0 to the duration, converted to Float. A duration of 0 gives
        // the empty range 0..0.
        val valueRange = 0.0f..duration.toFloat()
        // Thumb and active track share one colour. Tick marks are left Unspecified.
        val sliderColors = SliderDefaults.colors(
            thumbColor = colorResource(id = R.color.slider_active),
            activeTrackColor = colorResource(id = R.color.slider_active),
            inactiveTrackColor = colorResource(id = R.color.slider_inactive),
            activeTickColor = Color.Unspecified
        )

        // These arguments are passed by position, so their order must match SliderWithLabel's
        // parameter list. zIndex 1 draws the slider above its siblings in this column.
        SliderWithLabel(
            media,
            playBackPosition,
            seekMediaTo,
            Modifier
                .fillMaxWidth(fraction = 1.0f)
                .wrapContentHeight()
                .padding(horizontal = 8.dp)
                .zIndex(1f)
                .semantics { },
            false,
            sliderColors,
            null,
            0,
            null,
            valueRange,
            0.0f
        )
    }
}

/**
 * A flat grey block with four shimmer bars, centred vertically at the start edge. The caller's
 * modifier alone decides the block's size.
 */
@Composable
fun SkeletonItem(modifier: Modifier) {
    Box(
        modifier = modifier
            .background(
                color = Color(0xFF4C4C4C),
                shape = RectangleShape
            )
    ) {
        // Skeleton placeholder bars
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .align(Alignment.CenterStart)
        ) {
            // The bar widths are 60%, 95%, 100% and 40% of the width the Box allows, minus 16dp of
            // horizontal padding. This roughly mimics a title, two body lines and a short trailing
            // line.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.6f)
                    .height(18.dp)
                    .skeletonPlaceholder()
            )

            Spacer(
                modifier = Modifier
                    .height(6.dp)
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.95f)
                    .height(16.dp)
                    .skeletonPlaceholder()
            )

            Spacer(
                modifier = Modifier
                    .height(1.dp)
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth(fraction = 1.0f)
                    .height(16.dp)
                    .skeletonPlaceholder()
            )

            Spacer(
                modifier = Modifier
                    .height(6.dp)
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.4f)
                    .height(13.dp)
                    .skeletonPlaceholder()
            )

            // The 10dp spacer after the last bar pushes the bars' visual centre slightly above the
            // middle of the Box.
            Spacer(
                modifier = Modifier
                    .height(10.dp)
            )
        }
    }
}

/**
 * A 40dp square tap target with no ripple. A tap reports the opposite of isLiked and nothing else,
 * so the icon changes only after the caller feeds the new value back.
 */
@Composable
fun LikeButton(
    modifier: Modifier,
    isLiked: Boolean,
    onLikedClicked: (isLiked: Boolean) -> Unit
) {
    val size = 40.dp

    // The liked icon settles 1dp larger than the unliked one. Each toggle therefore animates
    // between 35dp and 36dp.
    val iconTargetSize = if (isLiked) 36.dp else 35.dp

    // briefly grows to the full button size before settling on the target size
    val iconSize by animateDpAsState(
        targetValue = iconTargetSize,
        animationSpec = keyframes {
            // keyframes defaults to a 300ms duration, so this keyframe lands at 150ms. For
            // example, going from 35dp to 36dp, the icon passes through 40dp at the halfway point
            // before settling.
            size at durationMillis / 2
        },
        label = ""
    )

    // remember keeps one interaction source across recompositions. Without it, each recomposition
    // would pass clickable a new instance.
    val likeButtonInteractionSource = remember {
        MutableInteractionSource()
    }

    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .size(size)
            .clickable(
                interactionSource = likeButtonInteractionSource,
                indication = null,
                onClick = {
                    onLikedClicked(
                        !isLiked
                    )
                }
            )
    ) {
        // The drawable is swapped on every change of isLiked, independently of the size animation.
        val likeButtonPainter = painterResource(
            id = if (isLiked) R.drawable.outline_heart_plus_24 else R.drawable.outline_heart_minus_24
        )

        // A null contentDescription means accessibility services do not describe the icon. Its
        // size follows the animated iconSize.
        Image(
            painter = likeButtonPainter,
            contentDescription = null,
            modifier = Modifier
                .size(
                    size = iconSize
                )
        )
    }
}
