/*
 * Replaces an ImageView's drawable with an animated fade from the old image to the new one,
 * lasting 1400 ms with cross-fading off, and reports the transition as applied.
 */
package glide.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import target.ViewAdapter;

public final class CrossFadeTransitionFactory implements Transition {
    public final int durationMillis;
    public final boolean crossFadeEnabled;

    public CrossFadeTransitionFactory() {
        durationMillis = 1400;
        crossFadeEnabled = false;
    }

    @Override
    public boolean transition(Object current, ViewAdapter adapter) {
        // adapter.view must be an ImageView, or this cast throws ClassCastException.
        Drawable previous = ((ImageView) adapter.view).getDrawable();
        // An empty view fades from a transparent layer, so even the first image animates in.
        if (previous == null) {
            previous = new ColorDrawable(Color.TRANSPARENT);
        }

        Drawable target = (Drawable) current;
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{previous, target});
        // With cross-fade off, the old layer stays fully drawn underneath while the new one fades
        // in, so transparent parts of the new image show the old one during the 1400 ms.
        transitionDrawable.setCrossFadeEnabled(crossFadeEnabled);
        transitionDrawable.startTransition(durationMillis);
        ((ImageView) adapter.view).setImageDrawable(transitionDrawable);
        return true;
    }
}
