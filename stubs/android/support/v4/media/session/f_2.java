// Stands in for androidx.media's minified MediaControllerCompat.MediaControllerImplApi21.ExtraCallback
// (private there): the session's extra callbacks the framework doesn't deliver, posted to the
// controller callback by message code; the others reach it through the framework callback.
package android.support.v4.media.session;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import androidx.mediarouter.app.n_2;
import java.util.List;

public class f_2 extends IMediaControllerCallback.Stub {
    public final n_2 a;

    public f_2(n_2 callback) {
        this.a = callback;
    }

    @Override
    public void onEvent(String event, Bundle extras) {
        a.e(1, event, extras);
    }

    @Override
    public void onSessionDestroyed() {
        // delivered by the framework callback
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        a.e(2, state, null);
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        // delivered by the framework callback
    }

    @Override
    public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
        // delivered by the framework callback
    }

    @Override
    public void onQueueTitleChanged(CharSequence title) {
        // delivered by the framework callback
    }

    @Override
    public void onExtrasChanged(Bundle extras) {
        // delivered by the framework callback
    }

    @Override
    public void onVolumeInfoChanged(ParcelableVolumeInfo info) {
        // delivered by the framework callback
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        a.e(9, repeatMode, null);
    }

    @Override
    public void onShuffleModeChangedRemoved(boolean enabled) {
        // removed from the session interface
    }

    @Override
    public void onCaptioningEnabledChanged(boolean enabled) {
        a.e(11, enabled, null);
    }

    @Override
    public void onShuffleModeChanged(int shuffleMode) {
        a.e(12, shuffleMode, null);
    }

    @Override
    public void onSessionReady() {
        a.e(13, null, null);
    }
}
