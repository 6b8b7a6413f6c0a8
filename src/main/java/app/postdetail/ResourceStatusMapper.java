/*
 * Builds once, when the class loads, an int table indexed by Resource.Status ordinal for switch
 * statements over a status.
 */
package app.postdetail;

import com.garreno.app.api.Resource;

// Switch lookup table from Resource.Status ordinals to case indices.
public abstract class ResourceStatusMapper {
    public static final int[] $SwitchMap$com$edm$app$api$Resource$Status;

    static {
        // The table is sized to every Status constant, and ordinals without an entry keep 0;
        // SUCCESS maps to 1, LOADING to 2 and ERROR to 3. Each store sits in its own try, so a
        // constant missing at run time throws NoSuchFieldError that skips only that entry.
        int[] statusCases = new int[Resource.Status.values().length];
        try {
            statusCases[Resource.Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            statusCases[Resource.Status.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            statusCases[Resource.Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$edm$app$api$Resource$Status = statusCases;
    }
}
