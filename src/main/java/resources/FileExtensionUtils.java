package resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/**
 * Resource values read in a composition, for the rebuilt lambdas that pass the composer themselves.
 */
public final class FileExtensionUtils {
    private FileExtensionUtils() {
    }

    /** The color resource {@code id}, packed as a Compose Color. */
    public static long color(Composer composer, int id) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }
}
