/*
 * Handles clicks on the post detail screen, with the action index choosing the behaviour: 0 asks
 * for confirmation in a dialog, 1 opens the loaded post, 2 resets the comment input, and any other
 * value clears the reply target.
 */
package app.postdetail;

import android.view.View;

import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2;
import com.garreno.persistence.model.Post;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.nav.DialogClickListener;
import app.ui.listeners.DialogCancelListener;

public final class ClickListener implements View.OnClickListener {
    public final PostDetailFragmentV2 fragment;

    public ClickListener(PostDetailFragmentV2 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:

                PostDetailFragmentV2 fragment = this.fragment;
                // Only the dialog is shown here. What happens next depends on the button picked:
                // the positive button is given a DialogClickListener with index 1, and the
                // negative button a DialogCancelListener.
                new MaterialAlertDialogBuilder(fragment.requireContext()).setMessage(fragment.getString(2132017514)).setTitle(fragment.getString(2132017515)).setPositiveButton(fragment.getString(2132017513), new DialogClickListener(fragment, 1)).setNegativeButton(fragment.getString(2132017307), new DialogCancelListener(1)).show();
                return;
            case 1:

                PostDetailFragmentV2 fragment2 = this.fragment;
                Post post = fragment2.getPost();
                // The post may not be loaded yet, in which case the click does nothing.
                if (post != null) {
                    fragment2.openPostInMain(post);
                }
                return;
            case 2:
                this.fragment.resetCommentInput();
                return;
            default:
                this.fragment.getReplyTarget().setValue(null);
        }
    }
    public final int action;

}
