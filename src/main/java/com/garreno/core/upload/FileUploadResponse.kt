package com.garreno.core.upload

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The server's answer to an upload: the public url of the stored file and its path on the server.
 */
@Parcelize
data class FileUploadResponse(
        val url: String?,
        val path: String?
) : Parcelable
