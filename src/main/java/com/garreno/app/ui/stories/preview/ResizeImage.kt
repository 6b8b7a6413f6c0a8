/*
 * Runs a blocking FFmpeg filter over the image and returns the output file's URI, or null when the
 * session does not succeed.
 */
package com.garreno.app.ui.stories.preview

import android.net.Uri
import androidx.core.net.toUri
import com.arthenica.ffmpegkit.FFmpegKit
import logging.DebugLog as Logger
import java.io.File

fun resizeImage(input: File, outputPath: String): Uri? {
    val outputFile = File(outputPath)
    // Fits the image into 720x1280 over a blurred, stretched copy of itself
    val command = "-i ${input.absolutePath}" +
            " -filter_complex \"[0:v]split=2[blur][img];" +
            " [blur]scale=720:1280, gblur=sigma=120 [bg];" +
            "[img] scale=720:1280:force_original_aspect_ratio=decrease [ov];" +
            " [bg][ov] overlay=(main_w-overlay_w)/2:(main_h-overlay_h)/2\"" +
            " $outputPath"
    if (Logger.loggerCount() > 0) {
        command.toString()
        Logger.log()
    }
    // The overlay is centred, so a 1080x1080 source shrinks to 720x720 and lands at x=0,
    // y=(1280-720)/2=280 on the blurred background.
    val session = FFmpegKit.execute(command)
    // A missing return code counts as failure, since the safe call then gives null rather than
    // true.
    return if (session.returnCode?.isValueSuccess == true) outputFile.toUri() else {
        if (Logger.loggerCount() > 0) {
            session.toString()
            Logger.log()
        }
        null
    }
}
