// Stands in for kotlin-reflect's minified TypedArrayValue (constants.e_2): the constant of an array
// argument, its elements and the parameter's type.
package kotlin.reflect.jvm.internal.impl.resolve.constants;

import java.util.List;

public final class e_2 {
    public final List<?> value;
    public final Class<?> type;

    public e_2(List<?> value, Class<?> type) {
        this.value = value;
        this.type = type;
    }
}
