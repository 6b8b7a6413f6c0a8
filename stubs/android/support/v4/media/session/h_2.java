// Stands in for androidx.media's minified MediaControllerCompat.MediaControllerImplApi29.
package android.support.v4.media.session;

import android.content.Context;

public class h_2 extends g_2 {
    public h_2(Context context, MediaSessionCompat.Token token) {
        super(context, token);
    }
}
