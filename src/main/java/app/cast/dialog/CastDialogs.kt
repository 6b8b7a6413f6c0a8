/*
 * Builds a cast-selection screen in Compose and shares one font family across its texts.
 * castDialog lays out a close button, a title and a row holding an optional progress item and one
 * action button. It turns the progress LiveData into Compose State and hands that State to
 * progressDialog. progressDialog starts or stops an animated vector drawable inside a classic
 * ImageView to match that State. Taps reach the caller only through the two lambdas:
 * dismissListener for close and castMethodSelectedListener for the action.
 */
@file:JvmName("CastDialogs")

package app.cast.dialog

import android.widget.ImageView
import com.garreno.app.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LiveData
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

/**
 * Pairs a regular and a bold font in one family, so any text below that asks for FontWeight.Normal
 * or FontWeight.Bold picks the matching file.
 */
val dialogFontFamily = FontFamily(
    Font(2131296263, FontWeight.Normal),
    Font(2131296256, FontWeight.Bold)
)

/**
 * Draws a round image tile with a one-line caption under it and calls onClickListener when any
 * part of the column is tapped.
 */
@Composable
fun actionButton(title: String, onClickListener: () -> Unit) {
    // The clickable covers the whole column, image and caption. The ripple is unbounded with a
    // 55dp radius, so it can spread past the column's edges.
    Column(
        modifier = Modifier
            .wrapContentWidth()
            .padding(horizontal = 16.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false, radius = 55.dp, color = Color.Gray),
                onClick = { onClickListener() })) {

        // The 79dp height matches the progress view in progressDialog, so both items line up when
        // they share a row. RoundedCornerShape(50) means 50 percent corners, which gives a pill or
        // circle.
        Box(
            modifier = Modifier
                .height(79.dp)
                .background(colorResource(id = 2131099744), RoundedCornerShape(50))
        ) {
            // ContentScale.None draws the drawable at its own size, centred in the box, with no
            // scaling.
            Image(
                painter = painterResource(id = R.drawable.cast_large_connected),
                null,
                modifier = Modifier.wrapContentWidth().align(Alignment.Center),
                contentScale = ContentScale.None
            )
        }
        // Long titles are cut to one line with an ellipsis so the caption stays under the tile.
        Text(
            title,
            color = colorResource(id = R.color.red),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = dialogFontFamily,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .wrapContentWidth()
                .padding(top = 10.dp)
                .align(Alignment.CenterHorizontally)
        );


    }

}


/**
 * Full-screen dialog content. The progress item appears only when showButton is true. The action
 * button always reports method 0 to castMethodSelectedListener.
 */
@Composable
fun castDialog(
    castMethodSelectedListener: (Int) -> Unit,
    showProgress: LiveData<Boolean>,
    showButton: Boolean,
    dismissListener: () -> Unit
) {
    // Holds null until the LiveData emits. progressDialog treats null the same as false.
    val progress = showProgress.observeAsState()

    // The Scaffold's inner padding is applied to the Box below, so the content starts under the
    // close button in the top bar.
    Scaffold(
        modifier = Modifier.padding(top = 0.dp),
        topBar = {
            IconButton(onClick = dismissListener) {
                Icon(Icons.Filled.Close, null)
            }
        },
        content = { padding ->
            Box(
                Modifier
                    .fillMaxSize()
                    .background(colorResource(id = 2131099691))
                    .padding(padding)
            ) {
                // verticalScroll lets the title and buttons scroll when they are taller than the
                // screen.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.TopCenter)
                        .padding(top = 20.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    // The size comes from a dimension resource: its numeric value is reused as sp.
                    // For example, a 20dp dimension gives 20sp text. includeFontPadding=false
                    // removes extra space above and below the glyphs.
                    Text(
                        text = stringResource(id = 2132017350),
                        modifier = Modifier.wrapContentWidth().padding(horizontal = 48.dp),
                        color = colorResource(id = R.color.red),
                        fontSize = dimensionResource(id = 2131165467).value.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = dialogFontFamily,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                    )
                    Row(
                        Modifier
                            .wrapContentWidth()
                            .padding(top = 36.dp)
                            .align(Alignment.CenterHorizontally)
                    ) {
                        if (showButton) {
                            // Passes the observed State itself rather than its current value, so
                            // progressDialog reads it during its own updates.
                            progressDialog(stringResource(id = 2132017405), progress)
                        }
                        actionButton(stringResource(id = 2132018422)) {
                            castMethodSelectedListener(0)
                        }
                    }
                }
            }
        })
}

/**
 * Shows an animated spinner above a caption and plays the animation only while showProgress holds
 * true.
 */
@Composable
fun progressDialog(title: String, showProgress: State<Boolean?>) {
    val context = LocalContext.current
    // The State is remembered as given on the first composition.
    val showProgressState = remember { mutableStateOf(showProgress) }
    Column(
        Modifier
            .wrapContentWidth()
            .padding(horizontal = 20.dp)
            .padding(bottom = 24.dp)
    ) {
        // The factory runs once, when the view is created. It throws IllegalStateException if the
        // animated drawable can't be loaded.
        AndroidView(
            factory = {
                val animatedVectorDrawable =
                    AnimatedVectorDrawableCompat.create(context, R.drawable.progress)
                        ?: throw IllegalStateException();

                ImageView(context).apply {
                    setImageDrawable(animatedVectorDrawable)
                }
            },
            modifier = Modifier.height(79.dp),
            update = { imageView ->
                val animatedVectorDrawable =
                    imageView.drawable as AnimatedVectorDrawableCompat? ?: return@AndroidView
                if (showProgressState.value.value == true) animatedVectorDrawable.start()
                else animatedVectorDrawable.stop()
            }
        )

        // Uses the same caption style as actionButton (13sp, one line, ellipsis), so the two items
        // in the row look alike.
        Text(
            text = title,
            modifier = Modifier
                .wrapContentWidth()
                .padding(top = 10.dp)
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            color = colorResource(id = R.color.red),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = dialogFontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

    }
}
