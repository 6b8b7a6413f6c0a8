/*
 * Returns the shared NoTransition for every data source, so loads get no transition wherever their
 * data came from.
 */
package glide.transition;

import com.bumptech.glide.load.DataSource;

public final class DefaultTransitionProvider implements TransitionProvider {

    @Override
    public Transition getTransitionFactory(DataSource dataSource) {
        return NoTransition.noTransition;
    }
}
