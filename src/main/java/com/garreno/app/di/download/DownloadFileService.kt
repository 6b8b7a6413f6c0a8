package com.garreno.app.di.download

import java.io.File
import okhttp3.ResponseBody

/**
 * Writes a downloaded body into a file, telling the percent written as it goes.
 */
class DownloadFileService {

    /**
     * Copies [body] into [target] (replacing it) and closes the body, blocking: call it on an IO
     * dispatcher. [onProgress] gets each new whole percent when the length is known. A failure
     * leaves no partial file behind.
     */
    suspend fun save(body: ResponseBody, target: File, onProgress: suspend (Int) -> Unit) {
        target.parentFile?.mkdirs()
        val total = body.contentLength()
        try {
            body.byteStream().use { input ->
                target.outputStream().use { output ->
                    val buffer = ByteArray(64 * 1024)
                    var written = 0L
                    var percent = -1
                    while (true) {
                        val count = input.read(buffer)
                        if (count < 0) break
                        output.write(buffer, 0, count)
                        written += count
                        if (total > 0 && (written * 100 / total).toInt() != percent) {
                            percent = (written * 100 / total).toInt()
                            onProgress(percent)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            target.delete()
            throw e
        }
    }
}
