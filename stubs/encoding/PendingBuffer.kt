// Stand-in for the shrunk name encoding.PendingBuffer: CameraX's served InputBuffer.
package encoding

typealias PendingBuffer = androidx.camera.video.internal.encoder.InputBuffer
