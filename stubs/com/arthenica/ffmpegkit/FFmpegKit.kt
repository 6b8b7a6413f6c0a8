// Stand-in for ffmpeg-kit's com.arthenica.ffmpegkit.FFmpegKit (not served on Maven Central):
// execute() copies the command's input file ("-i <path>") to its output (the last argument),
// without transcoding, and reports success.
package com.arthenica.ffmpegkit

import java.io.File

object FFmpegKit {
    @JvmStatic
    fun execute(command: String): FFmpegSession {
        val parts: List<String> = command.trim().split(Regex("\\s+"))
        val inputIndex: Int = parts.indexOf("-i")
        val input: File? = parts.getOrNull(inputIndex + 1)?.takeIf { inputIndex >= 0 }?.let { File(it) }
        val output: File = File(parts.last())
        val success: Boolean = try {
            input != null && input.exists() && input.copyTo(output, overwrite = true).exists()
        } catch (e: Exception) {
            false
        }
        return FFmpegSession(command, ReturnCode(if (success) ReturnCode.SUCCESS else 1))
    }
}

/** The outcome of one execute() call. */
class FFmpegSession(val command: String, val returnCode: ReturnCode?) {
    override fun toString(): String = "FFmpegSession{command=$command, returnCode=$returnCode}"
}

/** The process return code; 0 is success. */
class ReturnCode(val value: Int) {
    val isValueSuccess: Boolean
        get() = value == SUCCESS

    override fun toString(): String = value.toString()

    companion object {
        const val SUCCESS: Int = 0
    }
}
