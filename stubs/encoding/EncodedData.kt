// Stand-in for the shrunk name encoding.EncodedData: CameraX's served EncodedData.
package encoding

typealias EncodedData = androidx.camera.video.internal.encoder.EncodedData
