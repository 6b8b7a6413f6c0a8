package com.garreno.persistence.model.attachments

/**
 * A lesson attachment as stored locally (downloads database).
 */
data class AttachmentItem(
        var id: Int?,
        var lessonId: Int?,
        var fileUrl: String?,
        var filePath: String?,
        var title: String?,
        var order: Int?,
        var share: Boolean?
)
