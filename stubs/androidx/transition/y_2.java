// Stands in for AndroidX Transition's minified androidx.transition.y_2 (Transition.TransitionNotification,
// package-private in the served library): a tells one listener about one step of a transition.
package androidx.transition;

public interface y_2 {
    void a(Transition.TransitionListener listener, Transition transition, boolean isReverse);
}
