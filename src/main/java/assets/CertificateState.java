package assets;

import android.graphics.Bitmap;

/**
 * An image asset of an animation: the bitmap shown for it once it has been loaded.
 */
public class CertificateState {
    public Bitmap bitmap;
}
