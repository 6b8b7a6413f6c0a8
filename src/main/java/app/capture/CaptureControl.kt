package app.capture

/**
 * Controls a camera capture session.
 */
interface CaptureControl
