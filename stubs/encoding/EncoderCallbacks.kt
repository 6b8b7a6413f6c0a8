// Stand-in for CameraX's shrunk EncoderCallback: told of the encoder's output format and of each
// piece of encoded data.
package encoding

import common.ValueWrapper

interface EncoderCallbacks {
    fun onOutputFormat(outputFormat: ValueWrapper)

    fun onEncodedData(encodedData: EncodedData)
}
