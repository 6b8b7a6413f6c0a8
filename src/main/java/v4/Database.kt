package v4

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.download.query.LessonDownloads

/**
 * The local downloads database (file "downloads.db"): one row per downloaded lesson in the table
 * downloads. Built by Room from the hand-written [Database_Impl].
 */
abstract class Database : RoomDatabase() {

    abstract fun lessonDownloads(): LessonDownloads

    companion object {
        const val NAME: String = "downloads.db"

        @Volatile
        private var instance: Database? = null

        /** The one database of the process, opened on first use. */
        fun getInstance(context: Context): Database =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, Database::class.java, NAME)
                    .build()
                    .also { instance = it }
            }
    }
}
