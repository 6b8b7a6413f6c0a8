/*
 * Holds one shared DefaultValues instance, created when the class is loaded.
 */
package app.compose.util;

import defaults.DefaultValues;

public abstract class ComposeDefaults {
    public static final DefaultValues DEFAULT_INSTANCE = new DefaultValues();
}
