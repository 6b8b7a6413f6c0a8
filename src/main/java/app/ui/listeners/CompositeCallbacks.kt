/*
 * One class implements several unrelated listener and transform interfaces, and the constructor's
 * kind picks the branch inside each method that switches on it; the other methods act the same for
 * every instance. Most of the logic is updateSelection, which reads a MultiStateHolder, turns a
 * handle drag into a new SelectionRange and, when the result would select nothing, widens it
 * toward a boundary found by CharBoundaries. The remaining methods cast or forward their inputs,
 * set view margins from window insets, or look up extractor constructors by reflection, so an
 * argument of the wrong type fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.listeners

import app.media2.MultiStateHolder

import android.hardware.camera2.TotalCaptureResult
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.a_2
import androidx.compose.ui.text.g_2
import androidx.core.view.OnApplyWindowInsetsListener as A_2
import androidx.core.view.WindowInsetsCompat as M0_2

import capture.CaptureResultChecks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import transforms.FloatTransform
import consumers.ItemConsumer

import codecs.ReleaseEntry

import breaks.CharBoundaries

import selectables.TextSelectionInfo

import textselection.BoundaryFinders
import textselection.SelectionRange

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

import kotlin.jvm.internal.Ref

import androidx.media3.extractor.Extractor as MediaExtractor

import geometry.RectCorners

class CompositeCallbacks(
    private val kind: Int) : OnCompleteListener<Any?>, FloatTransform,
    A_2, ItemConsumer {

    /**
     * The argument must be a ReleaseEntry or the cast throws; its item is released on every call,
     * so passing the same entry twice releases it twice.
     */
    override fun accept(p0: Any?) {
        (p0 as ReleaseEntry).item.release()
    }

    /**
     * Identity transform: the input comes back unchanged, e.g. 0.5f gives 0.5f.
     */
    override fun transform(f: Float): Float {
        return f
    }

    /**
     * Every kind runs the same steps: read the insets for type mask 1, copy their left, right and
     * bottom sides into the view's margins, and reassign layoutParams, which makes the view
     * request a new layout. The view's params must be MarginLayoutParams or the cast throws.
     * Returning CONSUMED reports the insets as used up.
     */
    override fun onApplyWindowInsets(v: View, insets: M0_2): M0_2 {
        when (kind) {

            2 -> {
                val insetsCompat = insets.getInsets(1)
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = insetsCompat.top
                params.setMargins(insetsCompat.left, 0, insetsCompat.right, insetsCompat.bottom)
                v.layoutParams = params
                return M0_2.CONSUMED
            }
            3 -> {
                val insetsCompat = insets.getInsets(1)
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = insetsCompat.top
                params.setMargins(insetsCompat.left, 0, insetsCompat.right, insetsCompat.bottom)
                v.layoutParams = params
                return M0_2.CONSUMED
            }
            4 -> {
                val insetsCompat = insets.getInsets(1)
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = insetsCompat.top
                params.setMargins(insetsCompat.left, 0, insetsCompat.right, insetsCompat.bottom)
                v.layoutParams = params
                return M0_2.CONSUMED
            }
            else -> {
                val insetsCompat = insets.getInsets(1)
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = insetsCompat.top
                params.setMargins(insetsCompat.left, 0, insetsCompat.right, insetsCompat.bottom)
                v.layoutParams = params
                return M0_2.CONSUMED
            }
        }
    }

    /**
     * Kind 10 asks a whether it matches b; any other kind hands a.value() to b.accepts, so for
     * those kinds swapping the arguments can change the answer.
     */
    fun compareValues(
        a: RectCorners,
        b: RectCorners,
    ): Boolean {
        return when (kind) {
            10 -> a.matches(b)
            else -> b.accepts(a.value())
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // nothing to do once the task completes
    }

    /**
     * Kind 13 rebuilds the range from the two handle offsets in currentInfo, marked crossed only
     * when crossStatus() is CROSSED; kinds 14 and 15 pass params to a_2.f with the DEFAULT or
     * EXTENDED boundary finders; every other kind updates the previous selection for a handle
     * drag. currentInfo must be a TextSelectionInfo wherever it is read.
     */
    fun updateSelection(params: MultiStateHolder): SelectionRange? {
        return when (kind) {
            13 -> {
                val info = params.currentInfo as TextSelectionInfo
                SelectionRange(
                    info.anchorForOffset(info.startHandleOffset),
                    info.anchorForOffset(info.endHandleOffset),
                    params.crossStatus() == CrossStatus.CROSSED
                )
            }
            14 -> a_2.f(params, BoundaryFinders.DEFAULT)
            15 -> a_2.f(params, BoundaryFinders.EXTENDED)
            else -> {
                // Without a previous selection there is nothing to drag, so the result is the same
                // call that kind 14 makes.
                var selectRange = params.previousSelection as SelectionRange?
                if (selectRange == null) {
                    selectRange = a_2.f(
                        params,
                        BoundaryFinders.DEFAULT
                    )
                } else {
                    val textLayoutState = params.currentInfo as TextSelectionInfo
                    // isStartHandle decides which end moves: true moves start and keeps end, false
                    // does the reverse.
                    val dragBounds = params.isStartHandle
                    val initialSelection = selectRange.end
                    val initialStart = selectRange.start
                    // only the dragged handle moves, the other one stays
                    val previousCoord = if (dragBounds) initialStart else initialSelection
                    // When a_2.j returns the same coordinate as before, the block below is skipped
                    // and the previous selection is returned unchanged at the end.
                    val movedCoord = a_2.j(params, textLayoutState, previousCoord)
                    val startCoord = if (dragBounds) movedCoord else initialStart
                    val endCoord = if (dragBounds) initialSelection else movedCoord
                    if (movedCoord != previousCoord) {
                        // Crossed means CROSSED, or COLLAPSED with start past end; e.g. COLLAPSED
                        // with start offset 7 and end offset 3 gives true, with 3 and 7 gives
                        // false.
                        val handlesCrossed = params.crossStatus() == CrossStatus.CROSSED || params
                            .crossStatus() == CrossStatus.COLLAPSED && startCoord.offset > endCoord.offset
                        selectRange = SelectionRange(startCoord, endCoord, handlesCrossed)
                        val textLayoutResult =
                            (textLayoutState.layoutResult as g_2).a
                        // Inside one selectable the range is kept when its offsets differ. Across
                        // selectables it is kept unless the end (or start when crossed) is at
                        // offset 0 and the start (or end when crossed) is at the text's length;
                        // only then, or for equal offsets in one selectable, does the code go on
                        // to widen it.
                        if (selectRange.start.selectableId == selectRange.end.selectableId) {
                            if (selectRange.start.offset != selectRange.end.offset) return selectRange
                        } else {
                            if ((if (selectRange.handlesCrossed) selectRange.start
                                else selectRange.end).offset != 0
                            ) return selectRange
                            if (textLayoutResult.a.a.length != (if (selectRange.handlesCrossed) selectRange.end
                                else selectRange.start).offset
                            ) return selectRange
                            val spansMoreThanOneCharacter =
                                Ref.BooleanRef()
                            spansMoreThanOneCharacter.element = true
                        }
                        // widen a collapsed selection so that it covers at least one character
                        val transformedText = textLayoutResult.a.a
                        // Widening needs the previous selection and non-empty text; otherwise the
                        // collapsed range is returned as it is.
                        val selection = params.previousSelection as SelectionRange?
                        if (selection == null || transformedText.isEmpty()) {
                            return selectRange
                        }
                        val text = textLayoutResult.a.a
                        val len = text.length
                        val isStartHandle = params.isStartHandle
                        // event holds currentInfo's start handle offset; at 0 only a forward
                        // boundary is searched, at the text length only a backward one, and any
                        // other offset chooses the direction below.
                        val event = textLayoutState.startHandleOffset
                        if (event == 0) {
                            // copyWith receives, for the dragged side only, the a_2.l result at
                            // the following boundary, with the crossed argument true for a start
                            // handle and false for an end handle.
                            val boundaryStart = CharBoundaries.following(0, text)
                            selectRange = if (isStartHandle) {
                                SelectionRange.copyWith(
                                    selectRange, a_2.l(
                                        selectRange.start,
                                        textLayoutState, boundaryStart
                                    ), null, true, 2
                                )
                            } else {
                                SelectionRange.copyWith(
                                    selectRange,
                                    null,
                                    a_2.l(selectRange.end, textLayoutState, boundaryStart),
                                    false,
                                    1
                                )
                            }
                        } else if (event == len) {
                            // At the text end the preceding boundary is used instead, and the
                            // crossed argument is reversed: false for a start handle, true for an
                            // end handle.
                            val boundaryEnd = CharBoundaries.preceding(len, text)

                            selectRange = if (isStartHandle) {
                                SelectionRange.copyWith(
                                    selectRange,
                                    a_2.l(selectRange.start, textLayoutState, boundaryEnd),
                                    null,
                                    false,
                                    2
                                )
                            } else {
                                SelectionRange.copyWith(
                                    selectRange, null,
                                    a_2.l(selectRange.end, textLayoutState, boundaryEnd),
                                    true, 1
                                )
                            }
                        } else {
                            // the direction depends on the dragged handle and on the previous crossing
                            val wasCrossed = selection.handlesCrossed
                            // xor picks the preceding boundary when exactly one of dragging the
                            // start handle and the previous selection being crossed holds; e.g.
                            // start handle not crossed gives preceding, start handle crossed gives
                            // following, end handle not crossed gives following.
                            val targetOffset = if (isStartHandle xor wasCrossed) {
                                CharBoundaries.preceding(
                                    event,
                                    text
                                )
                            } else {
                                CharBoundaries.following(
                                    event,
                                    text
                                )
                            }

                            // In the middle of the text the previous crossed state is passed on
                            // unchanged.
                            selectRange = if (isStartHandle) {
                                SelectionRange.copyWith(
                                    selectRange, a_2.l(
                                        selectRange.start,
                                        textLayoutState, targetOffset
                                    ), null, wasCrossed, 2
                                )
                            } else {
                                SelectionRange.copyWith(
                                    selectRange, null, a_2.l(
                                        selectRange.end,
                                        textLayoutState, targetOffset
                                    ),
                                    wasCrossed, 1
                                )

                            }
                        }
                    }
                }
                // The result is the previous selection when the handle did not move, the a_2.f
                // result when there was none, or else the new or widened range.
                selectRange
            }
        }
    }

    /**
     * Kind 8 passes false and every other kind passes true as the second argument to
     * CaptureResultChecks.matches.
     */
    fun isCaptureResultMatching(result: TotalCaptureResult): Boolean {
        return when (kind) {
            8 -> CaptureResultChecks.matches(result, false)
            else -> CaptureResultChecks.matches(result, true)
        }
    }

    // the optional decoder extensions are loaded reflectively when present
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Kind 6 returns the FLAC extractor's constructor taking one int, but only when the static
     * isAvailable, invoked with a null receiver, returns true; since true.equals compares the
     * boxed result, false or null gives null. Every other kind returns the MIDI extractor's
     * no-argument constructor without an availability check. A missing class raises
     * ClassNotFoundException, and asSubclass throws ClassCastException if the class is not an
     * Extractor.
     */
    fun createExtractor(): Constructor<*>? {
        return when (kind) {
            6 -> {
                if (true
                        .equals(
                            Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                                .getMethod("isAvailable")
                                .invoke(null)
                        )
                ) {
                    Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                        .asSubclass(MediaExtractor::class.java)
                        .getConstructor(Int::class.javaPrimitiveType!!)
                } else {
                    null
                }
            }
            else -> {
                Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                    .asSubclass(MediaExtractor::class.java)
                    .getConstructor()
            }
        }
    }

}
