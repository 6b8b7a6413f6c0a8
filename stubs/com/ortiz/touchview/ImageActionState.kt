// Stand-in for com.ortiz.touchview.ImageActionState (MikeOrtiz/TouchImageView, not on Maven
// Central): what a touch image view is doing.
package com.ortiz.touchview

enum class ImageActionState { NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM }
