/*
 * Builds a single image-capture configuration once, in the static initializer, and publishes it as
 * DEFAULT_CONFIG. The initializer fills an options object with a resolution selector, two integer
 * settings, the image-capture type and the SDR dynamic range, and then wraps those options into
 * the config.
 */
package app.session;

import androidx.camera.core.impl.N_2;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.Z_2;
import androidx.camera.core.impl.r0_2;

import C.g_2;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;

/** Default configuration for ImageCapture. */
public final class ImageCaptureDefaults {
    public static final androidx.camera.core.impl.ImageCaptureConfig DEFAULT_CONFIG;

    static {
        AspectRatioStrategy aspectRatioRule = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY;
        ResolutionStrategy resolutionRule = ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY;
        DynamicRange productDetailViewModel = DynamicRange.SDR;
        // Prefers a 4:3 aspect ratio with automatic fallback and picks the highest available
        // resolution.
        ResolutionSelector resolutionPolicy = new ResolutionSelector.Builder().setAspectRatioStrategy(aspectRatioRule).setResolutionStrategy(resolutionRule).setAllowedResolutionMode(0).build();
        g_2 builder = new g_2(2);
        g_2.Options options = builder.b;
        options.e(r0_2.U, 4);
        options.e(N_2.G, 0);
        options.e(N_2.O, resolutionPolicy);
        UseCaseConfigFactory.CaptureType captureType = UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE;
        options.e(r0_2.c0, captureType);
        if (!productDetailViewModel.equals(productDetailViewModel)) {
            throw new UnsupportedOperationException("ImageCapture currently only supports SDR");
        }
        options.e(androidx.camera.core.impl.L_2.F, productDetailViewModel);
        // This field is assigned last. If any step above throws, class initialisation fails and
        // the class cannot be used.
        DEFAULT_CONFIG = new androidx.camera.core.impl.ImageCaptureConfig(Z_2.a(options));
    }
}
