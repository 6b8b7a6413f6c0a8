/*
 * A Transition that leaves the view alone and returns false. Static fields hold shared instances
 * of itself and of the default provider.
 */
package glide.transition;

import target.ViewAdapter;

public final class NoTransition implements Transition {
    public static final NoTransition noTransition = new NoTransition();
    public static final DefaultTransitionProvider provider = new DefaultTransitionProvider();

    @Override
    public boolean transition(Object current, ViewAdapter adapter) {
        return false;
    }
}
