/*
 * Draws the gamification rules screen as a composable function object over a UI-state holder. When
 * the rules load succeeds, it shows a scrolling column with an optional alert row, a
 * points-collection header and then the rule list. When loading fails, it shows one error toast.
 * In any other state it emits nothing. Reading state.value inside invoke subscribes this
 * composition, so a new state value recomposes the screen.
 */
package app.ranking.ui2

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.gamification.GamificationRulesUiState
import app.ranking.ui.renderRuleList
import app.ui.theme.appFontFamily
import com.garreno.app.R

/**
 * The class holds the State rather than a snapshot of its value, so each recomposition reads the
 * latest value.
 */
class RankingContentLambda(private val state: State<GamificationRulesUiState>) {
    @Composable
    operator fun invoke(padding: PaddingValues
    ) {
        // Success is checked first, so if both flags were true the content wins and no toast
        // appears. With neither flag set, nothing is drawn.
        if (this.state.value.gamificationRulesSuccessful){
            Box(modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.ranking_background))
                .padding(padding)){
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.TopCenter)
                    .verticalScroll(rememberScrollState())
                    , horizontalAlignment = Alignment.CenterHorizontally){
                    val userAlert: String? = state.value.gamificationRulesResponse?.userAlert

                    // The alert row and its leading spacer appear only when userAlert is non-null
                    // and not empty. If the response is null or the alert is "", the header sits
                    // just 24 dp below the top.
                    userAlert?.let { alert ->
                        if(alert.isNotEmpty()){
                            Spacer(modifier = Modifier.height(24.dp))
                            Row(modifier = Modifier
                                .wrapContentWidth()
                                .align(Alignment.CenterHorizontally)
                                .padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically){
                                Image(painter = painterResource(id = R.drawable.ic_alert_triangle),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .align(Alignment.Top),
                                    contentScale = ContentScale.Fit
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(
                                    text = alert,
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .align(Alignment.CenterVertically),
                                    color = colorResource(id = R.color.alert_text),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = appFontFamily,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp), verticalAlignment = Alignment.Top){
                        Image(painter = painterResource(id = R.drawable.ic_points_collection),
                            contentDescription = null,
                            modifier = Modifier
                                .wrapContentWidth()
                                .align(Alignment.Top),
                            contentScale = ContentScale.Fit
                        )
                        // The title is capped at two lines, and longer text ends in an ellipsis.
                        // Turning off includeFontPadding removes the extra font padding, so the
                        // text's top lines up with the icon in this top-aligned row.
                        Text(
                            text = stringResource(id = R.string.title_points_collection),
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(start = 10.dp),
                            color = colorResource(id = R.color.title_text),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = appFontFamily,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                        )
                    }
                    Spacer(modifier = Modifier.height(32.dp))
                    // rules is passed through as is and is null whenever the response is null. The
                    // 72 dp bottom padding leaves empty space after the last rule at the end of
                    // the scroll.
                    renderRuleList(modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 72.dp), rules = state.value.gamificationRulesResponse?.rules)
                }
            }
        }else if (this.state.value.gamificationRulesFailed){
            // The context and the message are read here because LocalContext and stringResource
            // can only be used in composition, not inside the effect's coroutine.
            val context = LocalContext.current
            val message = stringResource(id = R.string.error_unknown)
            // rememberSaveable keeps this flag across configuration changes and state restoration.
            // When the effect reruns after rotation, the toast is not shown again.
            var toastShown by rememberSaveable { mutableStateOf(false) }
            // Keyed on Unit, the effect runs each time this branch enters composition, not on
            // every recomposition.
            LaunchedEffect(Unit) {
                if (!toastShown) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    toastShown = true
                }
            }
        }
    }

}
