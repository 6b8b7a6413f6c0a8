/*
 * Chooses a Transition for a load, given the Glide DataSource the data came from.
 */
package glide.transition;

import com.bumptech.glide.load.DataSource;

public interface TransitionProvider {

    Transition getTransitionFactory(DataSource dataSource);
}
