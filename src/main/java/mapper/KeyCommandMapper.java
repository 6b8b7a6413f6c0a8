package mapper;

import android.view.KeyEvent;

import androidx.compose.foundation.text.KeyCommand;

/**
 * Maps a key event to the text editing command it stands for.
 */
public interface KeyCommandMapper {
    /** The command for {@code event}, or null when the event maps to no command. */
    KeyCommand mapKeyEvent(KeyEvent event);
}
