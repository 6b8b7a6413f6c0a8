package com.garreno.persistence.model

/**
 * A file to upload: the server folder (path / fileKey), the file, and its name (name / title).
 */
data class RequestFileUpload(
        val path: String? = null,
        val bodyPart: java.io.File? = null,
        val name: String? = null,
        val fileKey: String? = null,
        val file: java.io.File? = null,
        val title: String? = null
) {
    /** The file to send, whichever name the caller used. */
    fun uploadFile(): java.io.File? = bodyPart ?: file

    /** The server folder, whichever name the caller used. */
    fun folder(): String? = path ?: fileKey
}
