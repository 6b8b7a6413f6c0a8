/*
 * Shows the stories screen. The activity loads its dependency modules, renders a Compose tree that
 * wraps a classic Android view, keeps the screen awake, and blocks screen capture when the session
 * config asks for it. A separate composable shows stories in a full-screen modal sheet. The sheet
 * opens expanded and can't be dragged, so it hides only through its content's onClose callback.
 * Once hiding finishes, the sheet finishes the hosting activity.
 */
package br.com.alvebex.stories

import android.app.Activity
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.navArgs
import di.appModule
import di.storiesModule
import kotlinx.coroutines.launch
import navigation.StoriesArgs
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import session.SessionManager

class StoriesActivity : ComponentActivity() {

    private val args: StoriesArgs by navArgs()

    val configRepository : SessionManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before configRepository is first read, because inject() resolves the
        // SessionManager only at that point.
        loadKoinModules(listOf(appModule, storiesModule))

        setContent {
            StoriesView()
        }

        // Keeps the display on for as long as this activity's window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val configs = configRepository.get()
        // A null config fails this check, so capture stays allowed. The secure flag is set only
        // when prevention is true and nobody is logged in.
        if (configs?.prevent_screen_recording == true && !configRepository.isLogged()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }
}

@Composable
fun StoriesView() {
    // The factory runs once, creating the view with the composition's context.
    AndroidView(factory = { context ->
        StoriesRightView(context)
    })
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StoriesModalBottomSheet(
    index: Int,
    storiesGroup: List<StoryData>,
) {
    // With skipHalfExpanded, hide() goes straight from Expanded to Hidden and never stops at half
    // height.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        skipHalfExpanded = true
    )

    // The safe cast yields null for a non-Activity context, and the finish call below is then
    // skipped.
    val activity = LocalContext.current as? Activity
    val coroutineScope = rememberCoroutineScope()

    // 2131099704 is the color resource used for the sheet, its background and the scrim
    ModalBottomSheetLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = 2131099704)),
        sheetState = sheetState,
        sheetBackgroundColor = colorResource(id = 2131099704),
        sheetContentColor = Color.Transparent,
        scrimColor = colorResource(id = 2131099704),
        sheetShape = RoundedCornerShape(topStart = 20.dp,topEnd = 20.dp),
        sheetElevation = 0.dp,
        sheetGesturesEnabled = false,
        sheetContent = {
            StoryModalBottomSheetContent(
                sheetState = sheetState,
                initialIndex = index,
                storiesGroup = storiesGroup,
                coroutineScope = coroutineScope,
                onClose = {
                    coroutineScope.launch {
                        // Only starts the hide animation; the effect below finishes the activity
                        // after the sheet settles.
                        sheetState.hide()
                    }
                },
            )
        },
        content = {}
    )

    // Finishes the activity once the sheet has been hidden
    LaunchedEffect(key1 = sheetState) {
        snapshotFlow {
            // Emits whenever either value changes. A mismatch between current and target means an
            // animation is in flight, so a transient Hidden can't trigger finish too early.
            sheetState.currentValue to (sheetState.currentValue != sheetState.targetValue)
        }.collect { (state, isAnimationRunning) ->
            if (state == ModalBottomSheetValue.Hidden && !isAnimationRunning) {
                activity?.finish()
            }
        }
    }
}
