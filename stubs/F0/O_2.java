// Stands in for Compose's minified F0.O_2, the served MutableState, which the app also hands to its
// StateSetter as a snapshot.ValueHolder (one getValue/setValue pair serves both).
package F0;

public interface O_2 extends androidx.compose.runtime.MutableState<Object>, snapshot.ValueHolder {
}
