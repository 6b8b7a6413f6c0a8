/*
 * Creates seven Koin modules when the class is first initialized and keeps them as constants. Each
 * module comes from the helper given a KoinModuleInit numbered 12 through 18.
 */
package app.di.definitions;

import app.community.callbacks.KoinModuleInit;
import org.koin.core.module.Module;

public abstract class Lazies {
    public static final Module lazy12 = com.bumptech.glide.c_2.D(new KoinModuleInit(12));
    public static final Module lazy13 = com.bumptech.glide.c_2.D(new KoinModuleInit(13));
    public static final Module lazy14 = com.bumptech.glide.c_2.D(new KoinModuleInit(14));
    public static final Module lazy15 = com.bumptech.glide.c_2.D(new KoinModuleInit(15));
    public static final Module lazy16 = com.bumptech.glide.c_2.D(new KoinModuleInit(16));
    public static final Module lazy17 = com.bumptech.glide.c_2.D(new KoinModuleInit(17));
    public static final Module lazy18 = com.bumptech.glide.c_2.D(new KoinModuleInit(18));
}
