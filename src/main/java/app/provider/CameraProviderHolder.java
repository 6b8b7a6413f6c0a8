package app.provider;

/**
 * Holds the camera provider of the app; its initialisation is set up while holding {@link #lock}.
 */
public final class CameraProviderHolder {
    public final Object lock = new Object();
}
