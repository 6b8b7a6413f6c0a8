// Stand-in for the minified member p of CameraX's PreviewView: its surface provider.
package androidx.camera.view

import androidx.camera.core.Preview

val PreviewView.p: Preview.SurfaceProvider
    get() = surfaceProvider
