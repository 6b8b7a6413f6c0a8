package app.session;

/**
 * A surface source whose observers are told when its surface is replaced.
 */
public final class SurfaceObservable {}
