package app.download.query

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.garreno.persistence.model.DownloadItem
import java.util.concurrent.Callable
import v4.Database

/**
 * The queries on the table downloads, in the form Room generates: each read runs a
 * [LessonDownloadLoader] whose type picks the row mapping and when the query is released
 * (suspending reads release it after the call, live ones when the loader is collected).
 */
@Suppress("UNCHECKED_CAST")
class LessonDownloads(@JvmField val database: Database) {

    /** The download of one lesson: an empty list or one item. */
    suspend fun getByLesson(lessonId: Int): List<DownloadItem> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM downloads WHERE lesson_id = ?", 1)
        query.bindLong(1, lessonId.toLong())
        return CoroutinesRoom.execute(database, false, LessonDownloadLoader(this, query, 0)) as List<DownloadItem>
    }

    /** Every download of every user. */
    suspend fun getAll(): List<DownloadItem> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM downloads", 0)
        return CoroutinesRoom.execute(database, false, LessonDownloadLoader(this, query, 1)) as List<DownloadItem>
    }

    /** The downloads that belong to anyone but [userId], by their stored user_id. */
    suspend fun getOfOtherUsers(userId: Int?): List<DownloadItem> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM downloads WHERE user_id IS NOT ?", 1)
        if (userId == null) query.bindNull(1) else query.bindLong(1, userId.toLong())
        return CoroutinesRoom.execute(database, false, LessonDownloadLoader(this, query, 4)) as List<DownloadItem>
    }

    /** The downloads of one product in module and lesson order, updated on every change. */
    fun loadByProduct(productId: Int): LiveData<List<DownloadItem>> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM downloads WHERE product_id = ? ORDER BY module_id, lesson_order, lesson_id", 1
        )
        query.bindLong(1, productId.toLong())
        return database.invalidationTracker.createLiveData(
            arrayOf("downloads"), false, LessonDownloadLoader(this, query, 2)
        ) as LiveData<List<DownloadItem>>
    }

    /** Every download, grouped by product (in product name order, then module and lesson order), updated on every change. */
    fun loadAllByProduct(): LiveData<List<DownloadItem>> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM downloads ORDER BY product_name, product_id, module_id, lesson_order, lesson_id", 0
        )
        return database.invalidationTracker.createLiveData(
            arrayOf("downloads"), false, LessonDownloadLoader(this, query, 2)
        ) as LiveData<List<DownloadItem>>
    }

    /** The download of one lesson (an empty list or one item), updated on every change. */
    fun loadByLesson(lessonId: Int): LiveData<List<DownloadItem>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM downloads WHERE lesson_id = ?", 1)
        query.bindLong(1, lessonId.toLong())
        return database.invalidationTracker.createLiveData(
            arrayOf("downloads"), false, LessonDownloadLoader(this, query, 3)
        ) as LiveData<List<DownloadItem>>
    }

    /** How many downloads of the product are complete (status 3), updated on every change. */
    fun countDone(productId: Int): LiveData<Int?> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) FROM downloads WHERE product_id = ? AND download_status = 3", 1
        )
        query.bindLong(1, productId.toLong())
        return database.invalidationTracker.createLiveData(
            arrayOf("downloads"), false, LessonDownloadLoader(this, query, 10)
        ) as LiveData<Int?>
    }

    /** Inserts the item, or replaces the row of the same lesson. Items without a lesson id are skipped. */
    suspend fun save(item: DownloadItem) {
        val lessonId = item.lesson_id ?: return
        CoroutinesRoom.execute(database, true, Callable {
            database.runInTransaction(Callable {
                database.openHelper.writableDatabase.insert(
                    "downloads", SQLiteDatabase.CONFLICT_REPLACE, values(lessonId, item)
                )
            })
        })
    }

    /** Removes the row of one lesson. */
    suspend fun delete(lessonId: Int) {
        CoroutinesRoom.execute(database, true, Callable {
            database.runInTransaction(Callable {
                database.openHelper.writableDatabase.delete("downloads", "lesson_id = ?", arrayOf(lessonId))
            })
        })
    }

    private fun values(lessonId: Int, item: DownloadItem): ContentValues = ContentValues().apply {
        put("lesson_id", lessonId)
        put("lesson_description", item.lesson_description)
        put("lesson_duration", item.lesson_duration)
        put("lesson_file", item.lesson_file)
        put("lesson_seen", item.lesson_seen)
        put("lesson_name", item.lesson_name)
        put("lesson_order", item.lesson_order)
        put("lesson_short_desc", item.lesson_short_desc)
        put("lesson_thumb", item.lesson_thumb)
        put("lesson_type", item.lesson_type)
        put("lesson_video_id", item.lesson_video_id)
        put("lesson_video_host", item.lesson_video_host)
        put("lesson_next_lesson_id", item.lesson_next_lesson_id)
        put("lesson_watermark", item.lesson_watermark)
        put("lesson_percent_seen", item.lesson_percent_seen)
        put("lesson_last_time_seconds", item.lesson_last_time_seconds)
        put("lesson_max_time_seconds", item.lesson_max_time_seconds)
        put("lesson_favorite", item.lesson_favorite)
        put("lesson_chromecast_enabled", item.lesson_chromecast_enabled)
        put("product_id", item.product_id)
        put("product_name", item.product_name)
        put("product_thumb", item.product_thumb)
        put("product_image", item.product_image)
        put("module_id", item.module_id)
        put("module_name", item.module_name)
        put("download_created_at", item.download_created_at)
        put("download_progress", item.download_progress)
        put("download_status", item.download_status)
        put("download_ID", item.download_ID)
        put("download_path", item.download_path)
        put("panda_key", item.panda_key)
        put("user_id", item.user_id)
    }
}
