package app.ranking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.appFontFamily
import coil.compose.AsyncImage
import com.garreno.app.domain.ranking.model.GamificationRule
import com.garreno.app.domain.ranking.model.RankingUser

// Source form of the composables whose compiled form is RankingUiKt.kt (left out of the build).

/**
 * Draws a full-size box with a 42-sized indicator centered inside it.
 */
@Composable
fun renderLoadingIndicator() {
    Box(modifier = Modifier.fillMaxSize()) {
        CircularProgressIndicator(
            modifier = Modifier.size(42.dp).align(Alignment.Center),
            color = colorResource(id = 2131100556)
        )
    }
}

/**
 * Draws one row per user in a column with 10 spacing. A null list emits no layout at all, while an
 * empty list emits an empty column.
 */
@Composable
fun renderUserList(modifier: Modifier, list: ArrayList<RankingUser>?, scoreLabel: String) {
    if (list == null) return
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(10.dp)) {
        for (user in list) {
            renderUserRow(user, scoreLabel)
        }
    }
}

/**
 * Draws one ranking card with the position, avatar plus level badge, name and level, and score
 * plus label.
 */
@Composable
fun renderUserRow(user: RankingUser, scoreLabel: String) {
    // A null loggedUser counts as not logged in.
    val isLoggedUser = user.loggedUser == true
    val shape = RoundedCornerShape(10.dp)
    Box(
        modifier = Modifier
            .background(colorResource(id = 2131099697), shape)
            .border(
                if (isLoggedUser) 1.dp else 0.dp,
                colorResource(id = if (isLoggedUser) 2131100815 else 2131100852),
                shape
            )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 6.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = user.position.toString(),
                modifier = Modifier.width(36.dp),
                color = colorResource(id = if (isLoggedUser) 2131100815 else 2131100847),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            )
            Box(modifier = Modifier.padding(horizontal = 10.dp)) {
                AsyncImage(
                    model = user.image ?: "",
                    contentDescription = null,
                    modifier = Modifier.size(42.dp).clip(CircleShape),
                    placeholder = painterResource(id = 2131231305),
                    error = painterResource(id = 2131231305),
                    contentScale = ContentScale.Crop
                )
                // A null or empty level_image draws no badge.
                if (!user.level_image.isNullOrEmpty()) {
                    AsyncImage(
                        model = user.level_image ?: "",
                        contentDescription = null,
                        modifier = Modifier.size(16.dp).align(Alignment.BottomEnd),
                        placeholder = painterResource(id = 2131231587),
                        error = painterResource(id = 2131231587)
                    )
                }
            }
            Column(modifier = Modifier.weight(0.58f)) {
                Text(
                    text = user.name ?: "",
                    color = colorResource(id = 2131100847),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // A null or empty level hides the line entirely rather than showing blank text.
                if (!user.level.isNullOrEmpty()) {
                    Text(
                        text = user.level.toString(),
                        modifier = Modifier.padding(top = 1.dp),
                        color = colorResource(id = 2131100845),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            Column(modifier = Modifier.weight(0.42f).padding(horizontal = 8.dp), horizontalAlignment = Alignment.End) {
                Text(
                    text = user.score_str ?: "",
                    color = colorResource(id = if (isLoggedUser) 2131100815 else 2131100847),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily,
                    maxLines = 1
                )
                Text(
                    text = scoreLabel,
                    modifier = Modifier.padding(top = 1.dp),
                    color = colorResource(id = 2131100845),
                    fontSize = 12.sp,
                    fontFamily = appFontFamily,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Draws one rule: its name and time rate on the left, its score and label on the right, and a
 * hairline separator below.
 */
@Composable
fun renderRuleCard(rule: GamificationRule) {
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 20.dp)) {
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
            Column(modifier = Modifier.weight(0.58f)) {
                Text(
                    text = rule.name ?: "",
                    color = colorResource(id = 2131100847),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily
                )
                // The whole time-rate line is optional. A null timeRateInMin draws nothing.
                val minutes: Int? = rule.timeRateInMin
                if (minutes != null) {
                    val prefix = stringResource(id = 2132017729)
                    // Rates of an hour or more are shown in hours, shorter ones in minutes.
                    val timeRateText = when {
                        minutes >= 120 -> prefix + " " + formatHours(minutes) + " " + stringResource(id = 2132017776)
                        minutes >= 60 -> prefix + " " + formatHours(minutes) + " " + stringResource(id = 2132017775)
                        else -> prefix + " " + minutes + " " + stringResource(id = 2132018023)
                    }
                    Text(
                        text = timeRateText,
                        modifier = Modifier.padding(top = 1.dp),
                        color = colorResource(id = 2131100845),
                        fontSize = 12.sp,
                        fontFamily = appFontFamily
                    )
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(modifier = Modifier.weight(0.42f), horizontalAlignment = Alignment.End) {
                // A null score shows as empty text, so the label below it keeps its position.
                Text(
                    text = (rule.score ?: "").toString(),
                    color = colorResource(id = 2131100847),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily
                )
                Text(
                    text = rule.scoreLabel ?: "",
                    color = colorResource(id = 2131100845),
                    fontSize = 12.sp,
                    fontFamily = appFontFamily
                )
            }
        }
        Divider(modifier = Modifier.fillMaxWidth().height(1.dp), color = colorResource(id = 2131100119))
    }
}

/**
 * Draws one card per rule in a column with 10 spacing. A null list emits no layout at all.
 */
@Composable
fun renderRuleList(modifier: Modifier, rules: List<GamificationRule>?) {
    if (rules == null) return
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(10.dp)) {
        for (rule in rules) {
            renderRuleCard(rule)
        }
    }
}

/** 150 minutes gives "2.5", 120 gives "2". */
private fun formatHours(minutes: Int): String {
    val hours = minutes / 60.0
    return if (hours % 1.0 == 0.0) hours.toInt().toString() else hours.toString()
}
