/*
 * Draws the top three of a ranking as a podium row with second, first and third from left to
 * right. Each present entry gets an equal-width column aligned to the row bottom, so the larger
 * first-place avatar stands taller in the middle. Positions whose getter returns null are skipped,
 * and the remaining columns share the full width. showRankingUser builds each column: a circular
 * avatar with a medal badge, then the name, an optional level and the score. The logged-in user is
 * marked by an avatar border and a different score colour.
 */
package app.ranking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.appFontFamily
import coil.compose.AsyncImage
import com.garreno.app.R
import com.garreno.app.domain.ranking.model.RankingResponse
import com.garreno.app.domain.ranking.model.RankingUser

/**
 * Order of calls sets on-screen order: position 2 first, then 1, then 3.
 */
@Composable
fun showTopThree(three: RankingResponse.TopThree) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, end = 10.dp)
    ) {
        // Every column gets weight(1f), so N present entries each take 1/N of the width. For
        // example, if only position 1 is non-null, its column spans the whole row.
        three.getPosition2()?.let { showRankingUser(Modifier.wrapContentHeight().weight(1f).align(Alignment.Bottom), it, 2) }
        three.getPosition1()?.let { showRankingUser(Modifier.wrapContentHeight().weight(1f).align(Alignment.Bottom), it, 1) }
        three.getPosition3()?.let { showRankingUser(Modifier.wrapContentHeight().weight(1f).align(Alignment.Bottom), it, 3) }
    }
}

/**
 * position picks the avatar size and the badge. 1 is gold at 105dp, 2 is silver at 90dp, and any
 * other value falls to bronze at 90dp.
 */
@Composable
private fun showRankingUser(modifier: Modifier, user: RankingUser, position: Int) {
    val isFirstPosition = (position == 1)
    Column(
        modifier = modifier
    ) {
        // A null logged-user flag counts as not the logged-in user.
        val isLoggedUser = user.getLoggedUser() ?: false
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .align(Alignment.CenterHorizontally)
        ) {
            // Clipping before border draws the border along the circular outline. The border is
            // 2.5dp only for the logged-in user and 0dp for everyone else. The placeholder shows
            // while the image loads.
            AsyncImage(
                model = user.getImage() ?: "",
                contentDescription = null,
                modifier = Modifier
                    .size(if (isFirstPosition) 105.dp else 90.dp)
                    .clip(CircleShape)
                    .border(
                        if (isLoggedUser) 2.5.dp else 0.dp,
                        colorResource(id = if (isLoggedUser) 2131100815 else 2131100852),
                        CircleShape
                    ),
                placeholder = painterResource(id = 2131231305),
                contentScale = ContentScale.Crop
            )
            // The 13dp offset is half the badge's 26dp size, so the badge straddles the avatar's
            // bottom edge. The 24dp top padding on the name below leaves room for the overhanging
            // half.
            Image(
                painter = painterResource(
                    id = when (position) {
                        1 -> R.drawable.songs_rank_badge_gold
                        2 -> R.drawable.songs_rank_badge_silver
                        else -> R.drawable.songs_rank_badge_bronze
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(26.dp)
                    .align(Alignment.BottomCenter)
                    .offset(0.dp, 13.dp),
                contentScale = ContentScale.FillWidth
            )
        }
        Text(
            text = user.getName() ?: "",
            fontSize = 14.sp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 24.dp, end = 8.dp),
            color = colorResource(id = 2131100847),
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The level line appears only for a non-null, non-empty level, so columns can differ in
        // height. Because the score is the last child and columns are bottom-aligned, the scores
        // still line up.
        if (!user.getLevel().isNullOrEmpty()) {
            Text(
                text = user.getLevel() ?: "",
                fontSize = 12.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 2.dp, end = 8.dp),
                color = colorResource(id = 2131100845),
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The score is the only text that changes colour for the logged-in user. It uses a larger
        // bold font than the name and level.
        Text(
            text = user.getScore_str() ?: "",
            fontSize = 18.sp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            color = colorResource(id = if (isLoggedUser) 2131100846 else 2131100847),
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
