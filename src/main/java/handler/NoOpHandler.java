/*
 * Stateless F2.b_2 implementation with no members of its own, shared through INSTANCE.
 */
package handler;

public final class NoOpHandler implements F2.b_2 {
    public static final NoOpHandler INSTANCE = new NoOpHandler();
}
