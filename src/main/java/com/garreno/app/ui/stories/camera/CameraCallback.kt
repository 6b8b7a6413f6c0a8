package com.garreno.app.ui.stories.camera

import androidx.camera.core.ImageCapture

/**
 * Told when a stories camera picture is saved, or why it was not.
 */
interface CameraCallback : ImageCapture.OnImageSavedCallback
