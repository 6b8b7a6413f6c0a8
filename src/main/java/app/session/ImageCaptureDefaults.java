package app.session;

import androidx.camera.core.impl.N_2;
import androidx.camera.core.impl.UseCaseConfigFactory$CaptureType;
import androidx.camera.core.impl.Z_2;
import androidx.camera.core.impl.r0_2;

import config.ConfigBuilder;

import resolution.AspectRatioRule;
import resolution.ResolutionPolicy;
import resolution.ResolutionRule;

/** Default configuration for ImageCapture. */
public final class ImageCaptureDefaults {
    /**
     * Built once when the class loads and shared by every user of the defaults.
     */
    public static final androidx.camera.core.impl.K_2 DEFAULT_CONFIG;

    static {
        AspectRatioRule aspectRatioRule = AspectRatioRule.DEFAULT_RULE;
        ResolutionRule resolutionRule = ResolutionRule.DEFAULT_RULE;
        ProductDetailViewModel productDetailViewModel = ProductDetailViewModel.SDR;
        // The resolution policy uses the default aspect-ratio and resolution rules.
        ResolutionPolicy resolutionPolicy = new ResolutionPolicy(aspectRatioRule, resolutionRule, 0);
        ConfigBuilder builder = new ConfigBuilder(2);
        androidx.camera.core.impl.V_2 options = builder.options;
        options.e(r0_2.U, 4);
        options.e(N_2.G, 0);
        options.e(N_2.O, resolutionPolicy);
        // Marks the config as image capture.
        UseCaseConfigFactory$CaptureType captureType = UseCaseConfigFactory$CaptureType.IMAGE_CAPTURE;
        options.e(r0_2.c0, captureType);
        if (!productDetailViewModel.equals(productDetailViewModel)) {
            throw new UnsupportedOperationException("ImageCapture currently only supports SDR");
        }
        // The dynamic range is fixed to SDR.
        options.e(androidx.camera.core.impl.L_2.F, productDetailViewModel);
        DEFAULT_CONFIG = new androidx.camera.core.impl.K_2(Z_2.a(options));
    }
}
