// Stands in for Compose runtime's ComposerImpl under its shrunk name (d_2), for the rebuilt lambdas
// that call its shrunk members: each hands on to the served Composer's member of the same role.
package androidx.compose.runtime;

public interface d_2 extends Composer {
    /** Whether the current group may be skipped (getSkipping). */
    default boolean y() {
        return getSkipping();
    }

    /** Skips to the end of the current group (skipToGroupEnd). */
    default void N() {
        skipToGroupEnd();
    }

    /** Starts a replace group under {@code key} (startReplaceGroup). */
    default void T(int key) {
        startReplaceGroup(key);
    }

    /** Ends the replace group opened by {@link #T(int)} (endReplaceGroup). */
    default void q(boolean isNode) {
        endReplaceGroup();
    }

    /** Whether {@code value} differs from the one stored at this place (changed). */
    default boolean g(Object value) {
        return changed(value);
    }

    /** Whether {@code value} is another instance than the one stored here (changedInstance). */
    default boolean i(Object value) {
        return changedInstance(value);
    }
}
