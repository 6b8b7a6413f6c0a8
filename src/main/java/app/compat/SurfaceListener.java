/*
 * Tracks the output surface of an owner that can render through either a SurfaceView holder or a
 * TextureView, keeping owner.surface, the remote surface and the reported size in step. Every
 * callback first checks that the event belongs to the holder or texture the owner currently uses
 * and drops it otherwise, so events from a previously attached view cannot overwrite the state.
 * Creation stores the surface, notifies and then reports the size, while destruction clears the
 * surface, notifies and reports 0 by 0.
 */
package app.compat;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class SurfaceListener implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    public final BoundServiceHolder owner;

    public SurfaceListener(BoundServiceHolder boundServiceHolder) {
        this.owner = boundServiceHolder;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        TextureView textureView = this.owner.textureView;
        if (textureView == null || textureView.getSurfaceTexture() != surfaceTexture) {
            return;
        }
        // The surface is stored before notifying because notifier kind 2 reads owner.surface when
        // it runs.
        this.owner.surface = new Surface(surfaceTexture);
        this.owner.notifySurfaceState(new SurfaceStateNotifier(this, 2));
        this.owner.onSurfaceSizeChanged(width, height);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        TextureView textureView = this.owner.textureView;
        if (textureView != null && textureView.getSurfaceTexture() == surfaceTexture) {
            this.owner.surface = null;
            this.owner.notifySurfaceState(new SurfaceStateNotifier(this, 3));
            this.owner.onSurfaceSizeChanged(0, 0);
        }
        // Returning true tells TextureView to release the SurfaceTexture itself after this call,
        // and this happens even when the texture was not the owner's.
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        TextureView textureView = this.owner.textureView;
        if (textureView == null || textureView.getSurfaceTexture() != surfaceTexture) {
            return;
        }
        this.owner.onSurfaceSizeChanged(width, height);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        if (this.owner.surfaceHolder != surfaceHolder) {
            return;
        }
        this.owner.onSurfaceSizeChanged(width, height);
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (this.owner.surfaceHolder != surfaceHolder) {
            return;
        }
        // Notifier kind 0 sends this surface, and the size reported next comes from the holder's
        // current frame.
        this.owner.surface = surfaceHolder.getSurface();
        this.owner.notifySurfaceState(new SurfaceStateNotifier(this, 0));
        Rect surfaceFrame = surfaceHolder.getSurfaceFrame();
        this.owner.onSurfaceSizeChanged(surfaceFrame.width(), surfaceFrame.height());
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (this.owner.surfaceHolder != surfaceHolder) {
            return;
        }
        this.owner.surface = null;
        this.owner.notifySurfaceState(new SurfaceStateNotifier(this, 1));
        this.owner.onSurfaceSizeChanged(0, 0);
    }
}
