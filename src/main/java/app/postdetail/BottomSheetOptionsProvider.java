/*
 * Supplies a lazily run action for the post detail fragment, chosen by an integer kind fixed at
 * construction: kind 0 builds an option array for a bottom sheet, and any other kind makes the
 * fragment retry.
 */
package app.postdetail;

import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2;
import com.garreno.persistence.model.BottomSheetDialogOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomSheetOptionsProvider implements Function0<Object> {
    public final PostDetailFragmentV2 fragment;

    public BottomSheetOptionsProvider(PostDetailFragmentV2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        PostDetailFragmentV2 fragment = this.fragment;
        // Kind 0 yields two options with ids 1 and 2, each labelled from a string resource; every
        // other value, not only 1, falls to the default branch.
        switch (kind) {
            case 0:
                return new BottomSheetDialogOption[]{new BottomSheetDialogOption(1, fragment.getString(2132018321), null, null), new BottomSheetDialogOption(2, fragment.getString(2132017392), null, null)};
            default:
                // Retries first, then returns Unit as the result.
                fragment.onRetry();
                return Unit.INSTANCE;
        }
    }
    public final int kind;

}
