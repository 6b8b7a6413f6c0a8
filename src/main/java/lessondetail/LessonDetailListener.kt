package lessondetail

/**
 * What the rows of the lesson screen's list ask of the screen.
 */
interface LessonDetailListener {
    fun onShowComments()
    fun onOpenHtml()
    fun isCommentsEnabled(): Boolean
    fun onOpenFile()
    fun onNotesClicked()
}
