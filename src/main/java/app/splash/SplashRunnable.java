/*
 * Runs one of two splash steps, chosen by mode. Mode 0 fades in and moves the second icon over 700
 * ms and, when that animation ends, runs a new instance with mode 1. Any non-zero mode navigates
 * through BaseFragment.navigateSafely.
 */
package app.splash;

import app.util2.AppUtilsKt;

import com.garreno.app.base.BaseFragment;
import com.garreno.app.ui.splash.SplashFragment;

import androidx.navigation.ActionOnlyNavDirections;

public final class SplashRunnable implements Runnable {
    public final int mode;
    public final SplashFragment fragment;

    public SplashRunnable(SplashFragment splashScreenFragment, int tempMode) {
        this.mode = tempMode;
        this.fragment = splashScreenFragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            default:
                try {
                    // Any exception is dropped, so a failed navigation leaves the screen
                    // unchanged.
                    BaseFragment.navigateSafely(fragment, fragment.getNavController(), new ActionOnlyNavDirections(2131361934), null);
                } catch (Exception e) {
                }
                break;
            case 0:
                SplashFragment splashFragment = fragment;
                try {
                    // translationY sets an absolute offset of 50 dp rather than adding to the
                    // current one. Exceptions, such as one from requireBinding, are dropped.
                    splashFragment.requireBinding().iconTwo.animate().alpha(1f).setDuration(700).translationY(AppUtilsKt.dpToPx(50)).withEndAction(new SplashRunnable(splashFragment, 1));
                } catch (Exception e) {
                }
                break;
        }
    }
}
