// Stands in for androidx.media's minified MediaControllerCompat.TransportControlsApi21 (package
// private there): the framework transport controls of a controller.
package android.support.v4.media.session;

import android.media.session.MediaController;

public class l {
    public final MediaController.TransportControls a;

    public l(MediaController.TransportControls controls) {
        this.a = controls;
    }
}
