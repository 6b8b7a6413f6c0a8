package nodes;

/**
 * Holds a scope until it is cleared.
 */
public class ScopeHolder {
    /** The scope, or null once cleared. */
    public Object scope;
}
