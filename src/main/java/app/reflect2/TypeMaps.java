/*
 * Bundles three caller-supplied maps, stored by reference, so later changes made through the
 * caller's maps appear here too.
 */
package app.reflect2;

import java.util.HashMap;
import java.util.Map;

public final class TypeMaps {
    public final Map classNames;
    public final Map fieldNames;
    public final Map methodNames;

    public TypeMaps(HashMap hashMap, HashMap hashMap2, HashMap hashMap3) {
        this.classNames = hashMap;
        this.fieldNames = hashMap2;
        this.methodNames = hashMap3;
    }
}
