/*
 * Selects a tag on a HomeFragment in two steps. Kind 0 posts a fresh kind 1 copy to the fragment's
 * stop handler. Kind 1 tells the view model to select the tag.
 */
package app.home;

import com.garreno.app.ui.main.home.HomeFragment;
import com.garreno.persistence.model.HomeTag;

public final class HomeTagRunnable implements Runnable {
    public final int kind;
    public final HomeFragment fragment;
    public final HomeTag tag;

    public HomeTagRunnable(HomeFragment homeFragment, HomeTag homeTag, int i) {
        this.kind = i;
        this.fragment = homeFragment;
        this.tag = homeTag;
    }

    @Override
    public final void run() {
        int i = this.kind;
        HomeTag homeTag = this.tag;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                // Re-posts itself as kind 1 after a short delay
                homeFragment.getStopHandler().postDelayed(new HomeTagRunnable(homeFragment, homeTag, 1), 600L);
                break;
            default:
                // Any nonzero kind lands here, so the tag is selected 600 ms after a kind 0 run.
                homeFragment.getViewModel().selectTag(homeTag);
                break;
        }
    }
}
