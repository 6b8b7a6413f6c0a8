/*
 * Copies at most the first 60 seconds of a video to the output path with FFmpeg, without
 * re-encoding, and returns its URI or null on failure.
 */
package com.garreno.app.ui.stories.preview

import android.net.Uri
import androidx.core.net.toUri
import com.arthenica.ffmpegkit.FFmpegKit
import logging.DebugLog as Logger
import java.io.File

fun processTrimVideo(input: File, outputPath: String): Uri? {
    val outputFile = File(outputPath)
    // Stories are cut to at most 60 seconds
    val trimDur = 60
    // A clip shorter than 60 seconds is copied whole, since -t only caps the length.
    val session = FFmpegKit.execute(
        "-i ${input.absolutePath}" +
                " -ss 00:00:00 -codec copy -t $trimDur" + " " + outputFile.absolutePath
    )
    return if (session.returnCode?.isValueSuccess == true) outputFile.toUri() else {
        if (Logger.loggerCount() > 0) {
            session.toString()
            Logger.log()
        }
        null
    }
}
