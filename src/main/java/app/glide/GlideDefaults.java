/*
 * Exposes one static Koin module, created once when this class initializes.
 */
package app.glide;

import org.koin.core.module.Module;

import com.bumptech.glide.c_2;

public abstract class GlideDefaults {
    public static final Module memoized =
            c_2.D(new app.community.callbacks.KoinModuleInit(19));
}
