package app.adapter

import android.media.MediaCodec
import app.media.Adapter

/** The [Adapter] over a started [codec]. */
class BottomSheetItemBinding(val codec: MediaCodec) : Adapter
