/*
 * Translates Android key events into text-editing KeyCommand values, and also serves as a
 * data-store corruption handler by passing the exception to the same callback. mapKeyEvent wraps
 * the event for Compose and asks predicate whether the shortcut modifier applies. It then walks
 * one of three lookup tables: shortcut plus Shift, shortcut alone, or plain keys with Ctrl not
 * held. Each table compares the key against KeyMappingConstants in order and returns the first
 * match, or null when nothing matches. The predicate is the only state and is fixed at
 * construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.keyboard.commands

import kotlin.Function1 as Callback2
import androidx.compose.foundation.text.KeyCommand
import androidx.datastore.core.CorruptionException
import android.view.KeyEvent
import provider.AppContextProvider
import keyevent.KeyEventMatcher
import keyevent.KeyEventUtils
import androidx.compose.ui.input.key.KeyEvent as KeyEventWrapper
import mapper.KeyCommandMapper
import keymap.KeyMapper
import keymap.KeyMappingConstants

// kind tells which of the two roles this instance was created for; both only keep the callback
public class KeyEventMapper(kind: Int, public final val predicate: Callback2<Any?, Any?>) : KeyCommandMapper, KeyMapper {
    /**
     * Hands the corruption exception, which may be null, straight to predicate and returns
     * whatever it produces, so the callback decides the result.
     */
    override fun handleCorruption(e: CorruptionException?): Any? {
        return this.predicate.invoke(e)
    }

    /**
     * The predicate result is cast to Boolean, so the callback must return one or the cast throws.
     * Whenever the first branch is not taken, the predicate runs a second time for the same event,
     * so it should give the same answer both times.
     */
    override fun mapKeyEvent(event: KeyEvent): KeyCommand? {
        // Shortcut plus Shift checks only Z, giving REDO. Any other key returns null here without
        // falling through to the plain shortcut table, so Shift+C is not treated as copy.
        if ((this.predicate.invoke(KeyEventWrapper(event)) as Boolean) && event.isShiftPressed) {
            val key = AppContextProvider.toKey(event.keyCode)
            val modifiers = KeyMappingConstants.MODIFIERS
            if (KeyEventMatcher.matches(key, KeyMappingConstants.KEY_Z)) {
                return KeyCommand.REDO
            }
        } else if (this.predicate.invoke(KeyEventWrapper(event)) as Boolean) {
            // This branch reads the key with KeyEventUtils.getKey. The other two branches convert
            // the raw key code through AppContextProvider.toKey.
            val key = KeyEventUtils.getKey(event)
            val modifiers = KeyMappingConstants.MODIFIERS
            // Insert sits beside C here, so shortcut+Insert copies, while Shift+Insert in the
            // plain table pastes.
            if (KeyEventMatcher.matches(key, KeyMappingConstants.KEY_C) || KeyEventMatcher.matches(key, KeyMappingConstants.KEY_INSERT)) {
                return KeyCommand.COPY
            }

            if (KeyEventMatcher.matches(key, KeyMappingConstants.KEY_V)) {
                return KeyCommand.PASTE
            }

            if (KeyEventMatcher.matches(key, KeyMappingConstants.KEY_X)) {
                return KeyCommand.CUT
            }

            if (KeyEventMatcher.matches(key, KeyMappingConstants.KEY_A)) {
                return KeyCommand.SELECT_ALL
            }

            // Both shortcut+Y and shortcut+Shift+Z yield REDO; shortcut+Z alone yields UNDO.
            if (KeyEventMatcher.matches(key, KeyMappingConstants.KEY_Y)) {
                return KeyCommand.REDO
            }

            if (KeyEventMatcher.matches(key, KeyMappingConstants.KEY_Z)) {
                return KeyCommand.UNDO
            }
        } else if (!event.isCtrlPressed) {
            // With Shift held, movement keys take their selecting forms, e.g. Shift+Left gives
            // SELECT_LEFT_CHAR instead of LEFT_CHAR.
            if (event.isShiftPressed) {
                val key = AppContextProvider.toKey(event.keyCode)
                val modifiers = KeyMappingConstants.MODIFIERS
                if (KeyEventMatcher.matches(key, KeyMappingConstants.ARROW_LEFT)) {
                    return KeyCommand.SELECT_LEFT_CHAR
                }

                if (KeyEventMatcher.matches(key, KeyMappingConstants.ARROW_RIGHT)) {
                    return KeyCommand.SELECT_RIGHT_CHAR
                }

                if (KeyEventMatcher.matches(key, KeyMappingConstants.ARROW_UP)) {
                    return KeyCommand.SELECT_UP
                }

                if (KeyEventMatcher.matches(key, KeyMappingConstants.ARROW_DOWN)) {
                    return KeyCommand.SELECT_DOWN
                }

                if (KeyEventMatcher.matches(key, KeyMappingConstants.PAGE_UP)) {
                    return KeyCommand.SELECT_PAGE_UP
                }

                if (KeyEventMatcher.matches(key, KeyMappingConstants.PAGE_DOWN)) {
                    return KeyCommand.SELECT_PAGE_DOWN
                }

                if (KeyEventMatcher.matches(key, KeyMappingConstants.MOVE_HOME)) {
                    return KeyCommand.SELECT_LINE_START
                }

                if (KeyEventMatcher.matches(key, KeyMappingConstants.MOVE_END)) {
                    return KeyCommand.SELECT_LINE_END
                }

                if (KeyEventMatcher.matches(key, KeyMappingConstants.KEY_INSERT)) {
                    return KeyCommand.PASTE
                }
            } else {
                // Unmodified keys cover cursor movement, Enter, Backspace, forward delete, the
                // dedicated paste, cut and copy keys, and Tab. Anything else drops to null.
                val key = AppContextProvider.toKey(event.keyCode)
                val modifiers = KeyMappingConstants.MODIFIERS
                if (KeyEventMatcher.matches(key, KeyMappingConstants.ARROW_LEFT)) {
                    return KeyCommand.LEFT_CHAR
                }

                if (KeyEventMatcher.matches(key, KeyMappingConstants.ARROW_RIGHT)) {
                    return KeyCommand.RIGHT_CHAR
                }

                if (KeyEventMatcher.matches(key, KeyMappingConstants.ARROW_UP)) {
                    return KeyCommand.UP
                }

                if (KeyEventMatcher.matches(key, KeyMappingConstants.ARROW_DOWN)) {
                    return KeyCommand.DOWN
                }

                if (KeyEventMatcher.matches(key, KeyMappingConstants.PAGE_UP)) {
                    return KeyCommand.PAGE_UP
                }

                if (KeyEventMatcher.matches(key, KeyMappingConstants.PAGE_DOWN)) {
                    return KeyCommand.PAGE_DOWN
                }

                if (KeyEventMatcher.matches(key, KeyMappingConstants.MOVE_HOME)) {
                    return KeyCommand.LINE_START
                }

                if (KeyEventMatcher.matches(key, KeyMappingConstants.MOVE_END)) {
                    return KeyCommand.LINE_END
                }

                if (KeyEventMatcher.matches(key, KeyMappingConstants.ENTER)) {
                    return KeyCommand.NEW_LINE
                }

                if (KeyEventMatcher.matches(key, KeyMappingConstants.BACKSPACE)) {
                    return KeyCommand.DELETE_PREV_CHAR
                }

                if (KeyEventMatcher.matches(key, KeyMappingConstants.FORWARD_DEL)) {
                    return KeyCommand.DELETE_NEXT_CHAR
                }

                if (KeyEventMatcher.matches(key, KeyMappingConstants.KEY_PASTE)) {
                    return KeyCommand.PASTE
                }

                if (KeyEventMatcher.matches(key, KeyMappingConstants.KEY_CUT)) {
                    return KeyCommand.CUT
                }

                if (KeyEventMatcher.matches(key, KeyMappingConstants.KEY_COPY)) {
                    return KeyCommand.COPY
                }

                if (KeyEventMatcher.matches(key, KeyMappingConstants.KEY_TAB)) {
                    return KeyCommand.TAB
                }
            }
        }

        // Null tells the caller that no command applies to this event.
        return null
    }
}
