/*
 * A deferred action on a HomeFragment, chosen by kind. Kind 0 loads an animation resource in the
 * fragment's context and returns it. Any other kind refreshes the cast icon and returns Unit.
 */
package app.home;

import android.view.animation.AnimationUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.garreno.app.ui.main.home.HomeFragment;

public final class HomeFragmentAction implements Function0<Object> {
    public final int kind;
    public final HomeFragment fragment;

    public HomeFragmentAction(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AnimationUtils.loadAnimation(this.fragment.requireContext(), 2130771993);
            default:
                this.fragment.updateCastIcon();
                return Unit.INSTANCE;
        }
    }
}
