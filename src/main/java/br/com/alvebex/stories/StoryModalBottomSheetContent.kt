/*
 * Fills the stories bottom sheet by handing the given groups, unchanged, to the pager that opens
 * at initialIndex.
 */
package br.com.alvebex.stories

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import br.com.alvebex.stories.ui.views.player.StoriesPager
import kotlinx.coroutines.CoroutineScope

/**
 * The sheet's content: the pager of story groups, opened at initialIndex.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StoryModalBottomSheetContent(
    sheetState: ModalBottomSheetState,
    initialIndex: Int,
    storiesGroup: List<StoryData>,
    coroutineScope: CoroutineScope,
    onClose: () -> Unit,
) {
    // onClose passes straight through, so closing from the pager reaches whoever hosts the sheet.
    StoriesPager(initialIndex, storiesGroup, onClose)
}
