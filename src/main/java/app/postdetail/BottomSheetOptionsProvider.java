package app.postdetail;

import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2;
import com.garreno.persistence.model.BottomSheetDialogOption;

import function.Action2;

/**
 * kind 0 supplies the two sheet options. Every other kind triggers a retry instead.
 */
public final class BottomSheetOptionsProvider implements Action2 {
    public final PostDetailFragmentV2 fragment;

    public BottomSheetOptionsProvider(PostDetailFragmentV2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        PostDetailFragmentV2 fragment = this.fragment;
        switch (kind) {
            case 0:
                // Options use ids 1 and 2. getString needs the fragment to be attached and throws
                // otherwise.
                return new BottomSheetDialogOption[]{new BottomSheetDialogOption(1, fragment.getString(2132018321), null, 4, null), new BottomSheetDialogOption(2, fragment.getString(2132017392), null, 4, null)};
            default:
                // Retries first, then returns B9.p_2.a as the result.
                fragment.onRetry();
                return B9.p_2.a;
        }
    }
    public final int kind;

}
