/*
 * Contract for showing a newly loaded resource through a ViewAdapter, returning whether the
 * transition handled it.
 */
package glide.transition;

import target.ViewAdapter;

public interface Transition {

    boolean transition(Object current, ViewAdapter adapter);
}
