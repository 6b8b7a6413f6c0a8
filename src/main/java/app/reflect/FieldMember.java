/*
 * A Caller based on a field, which passes the field and the flag straight to FieldAccessor.
 */
package app.reflect;

import java.lang.reflect.Field;

public final class FieldMember extends FieldAccessor implements Caller {
    public FieldMember(Field field, boolean z) {
        super(field, z);
    }
}
