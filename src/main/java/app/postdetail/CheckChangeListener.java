/*
 * Reacts to a toggle according to kind. Kind 0 and the default act on a post detail or lesson
 * detail fragment: on uncheck they store false under the anonymous_mode_saved key, and on check
 * they pass the fragment and its session state to c_2.G. Kind 1 mirrors the new checked state onto
 * a Chip. The target is held as Object and cast per kind, so a kind that does not match the
 * target's type throws ClassCastException.
 */
package app.postdetail;

import android.widget.CompoundButton;

import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment;
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2;
import com.google.android.material.chip.Chip;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;

    public CheckChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0:

                PostDetailFragmentV2 fragment = (PostDetailFragmentV2) this.target;
                if (isChecked) {
                    com.bumptech.glide.c_2.G(fragment, fragment.getSessionState());
                } else {
                    fragment.getSessionState().preferences.save(Boolean.FALSE, "anonymous_mode_saved");
                }
                // The user state is set from the session's user id after either branch, so it is
                // refreshed whether the box was checked or unchecked.
                fragment.getUserState().setValue(fragment.getSessionState().getUserId());
                return;
            case 1:

                ((Chip) this.target).setChecked(isChecked);
                return;
            default:
                Boolean checked = isChecked;
                LessonDetailFragment fragment2 = (LessonDetailFragment) this.target;
                // Skips the work when the stored value already equals the new state, so setting
                // true while it holds true does nothing. A null stored value never matches, so the
                // first change always goes through.
                if (checked.equals(fragment2.getUserData().getValue())) {
                    return;
                }

                if (isChecked) {
                    com.bumptech.glide.c_2.G(fragment2, fragment2.getSessionState());
                } else {
                    fragment2.getSessionState().preferences.save(Boolean.FALSE, "anonymous_mode_saved");
                }
                fragment2.getUserData().setValue(isChecked);
        }
    }
    public final int kind;

}
