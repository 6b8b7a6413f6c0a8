/*
 * Draws the header of a ranking screen as layers in one Box. A remote banner image sits at the
 * bottom layer, a local background drawable is drawn over it, and a top bar holds a back icon and
 * a rules link. A centred block at the bottom shows the title, the description and a rewards note.
 * Tapping back calls onFinish, and tapping the rules link runs NavigationAction with action 0,
 * which navigates to "rules". Box draws its children in declaration order, so each later child
 * paints over the earlier ones.
 */
package app.ranking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.ui.theme.appFontFamily
import coil.compose.AsyncImage
import com.garreno.app.R
import com.garreno.app.domain.ranking.model.RankingResponse

@Composable
fun showRankingDetail(rankingResponse: RankingResponse, navController: NavController, onFinish: () -> Unit) {
    // With wrapContentHeight, the Box takes the height of its tallest child. The Column aligned to
    // BottomCenter therefore rests at the bottom of whichever child is tallest: the 240dp banner
    // or the width-scaled background.
    Box(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(Alignment.Top)) {
        // Coil loads getRankingImage() in the background. The same raw drawable id is shown while
        // loading and on failure. Crop fills the full 240dp-high, full-width area without
        // distortion, trimming any overflow.
        AsyncImage(
            model = rankingResponse.getRankingImage(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(240.dp),
            error = painterResource(id = 2131231630),
            placeholder = painterResource(id = 2131231630),
            contentScale = ContentScale.Crop
        )
        // Drawn after the banner, so it covers it. FillWidth scales the drawable to the full width
        // and derives its height from the drawable's aspect ratio, so this image alone can make
        // the Box taller than 240dp.
        Image(
            painter = painterResource(id = R.drawable.background_home),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(Alignment.Top),
            contentScale = ContentScale.FillWidth
        )
        // Has no Box alignment of its own, so it sits at the top-start corner. The 44dp top
        // padding pushes both the back icon and the rules link down by the same amount.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 44.dp, end = 16.dp),
        ) {
            // The ripple is unbounded with a 24dp radius, so the touch feedback spreads past the
            // icon's own drawn bounds.
            Image(
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize(Alignment.TopStart)
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = ripple(bounded = false, radius = 24.dp)
                    ) {
                        onFinish()
                    },
                contentScale = ContentScale.FillWidth
            )
            // The weighted Spacer takes all width left over by the two fixed-size children,
            // pushing the rules text against the end padding.
            Spacer(modifier = Modifier.weight(1f))
            // remember keyed on navController keeps one NavigationAction instance until the
            // controller changes. This hands clickable a stable onClick across recompositions.
            Text(
                text = stringResource(id = R.string.rules_title),
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterVertically)
                    .clickable(onClick = remember(navController) { NavigationAction(navController, 0) }),
                color = colorResource(id = 2131100847),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // Align BottomCenter places this block 10dp above the Box's bottom edge, over whichever
        // image reaches lowest. wrapContentSize keeps it only as wide as its widest line.
        Column(modifier = Modifier
            .wrapContentSize(Alignment.Center)
            .padding(bottom = 10.dp)
            .align(Alignment.BottomCenter)) {
            // A null title renders as empty text rather than failing. Long titles wrap to at most
            // two lines and then end in an ellipsis.
            Text(
                text = rankingResponse.getTitle() ?: "",
                fontSize = 21.sp,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 8.dp)
                    .align(Alignment.CenterHorizontally),
                color = colorResource(id = 2131100847),
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // Same fallback and two-line limit as the title, but with a different raw colour id.
            // The padding is applied after the alignment, so it adds space inside the centred slot
            // rather than shifting it.
            Text(
                text = rankingResponse.getDescription() ?: "",
                fontSize = 14.sp,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 8.dp, top = 2.dp, end = 8.dp),
                color = colorResource(id = 2131100845),
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // The rewards row is centred under the description with a 20dp gap. Its icon and text
            // are each centred vertically against one another.
            Row(modifier = Modifier
                .wrapContentSize(Alignment.Center)
                .align(Alignment.CenterHorizontally)
                .padding(top = 20.dp)) {
                Image(
                    painter = painterResource(id = R.drawable.ic_info_solid),
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.CenterVertically),
                    contentScale = ContentScale.FillWidth
                )
                Text(
                    text = stringResource(id = R.string.rewards_info),
                    fontSize = 13.sp,
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.CenterVertically)
                        .padding(start = 4.dp),
                    color = colorResource(id = 2131100847),
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
