/*
 * Builds the SQLite side of the downloads database. createOpenHelper wraps a version-1
 * RoomOpenHelper delegate, which creates or drops the single downloads table, and hands it to the
 * configured open-helper factory. The invalidation tracker watches only that table. clearAllTables
 * empties it inside a transaction. lessonDownloads hands out one LessonDownloads per database
 * instance.
 */
package v4

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.download.query.LessonDownloads

/**
 * What Room's annotation processor would generate for [Database] (Room finds it by the name
 * Database_Impl): the schema, its identity, and the DAO.
 */
class Database_Impl : Database() {

    /**
     * This field is volatile and is paired with the synchronized block in lessonDownloads() for
     * double-checked lazy creation. Every thread sees the DAO once it has been set, and at most
     * one is built.
     */
    @Volatile
    private var lessonDownloads: LessonDownloads? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 1 is the schema version. IDENTITY_HASH is passed as both the identity and the legacy
        // hash, and on open it is compared with the hash stored in the database file.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_DOWNLOADS)
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `downloads`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
            }

            // Keeping the opened database and starting the tracker here lets change notifications
            // for downloads work from the first query on.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        // The file name comes from config, so it is the name given to Room's builder.
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    /**
     * The two empty maps mean there are no shadow tables and no views, so only the downloads table
     * is tracked.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), "downloads")

    override fun clearAllTables() {
        // This throws when called on the main thread unless the builder allowed main-thread
        // queries.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            // Going through the database's transaction calls keeps the invalidation tracker
            // informed. endTransaction in the finally block rolls the DELETE back when it throws
            // before it is marked successful.
            beginTransaction()
            db.execSQL("DELETE FROM `downloads`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    override fun lessonDownloads(): LessonDownloads =
        lessonDownloads ?: synchronized(this) {
            lessonDownloads ?: LessonDownloads(this).also { lessonDownloads = it }
        }

    private companion object {
        /** Changes whenever the schema below changes. */
        const val IDENTITY_HASH: String = "downloads-v1-lesson_id"

        /** The columns LessonDownloadLoader reads, plus the owner of the download (user_id). */
        const val CREATE_DOWNLOADS: String = "CREATE TABLE IF NOT EXISTS `downloads` (" +
            "`lesson_id` INTEGER NOT NULL, `lesson_description` TEXT, `lesson_duration` INTEGER, " +
            "`lesson_file` TEXT, `lesson_seen` INTEGER, `lesson_name` TEXT, `lesson_order` INTEGER, " +
            "`lesson_short_desc` TEXT, `lesson_thumb` TEXT, `lesson_type` TEXT, `lesson_video_id` TEXT, " +
            "`lesson_video_host` TEXT, `lesson_next_lesson_id` INTEGER, `lesson_watermark` INTEGER, " +
            "`lesson_percent_seen` INTEGER, `lesson_last_time_seconds` INTEGER, " +
            "`lesson_max_time_seconds` INTEGER, `lesson_favorite` INTEGER, " +
            "`lesson_chromecast_enabled` INTEGER, `product_id` INTEGER, `product_name` TEXT, " +
            "`product_thumb` TEXT, `product_image` TEXT, `module_id` INTEGER, `module_name` TEXT, " +
            "`download_created_at` INTEGER NOT NULL, `download_progress` INTEGER NOT NULL, " +
            "`download_status` INTEGER NOT NULL, `download_ID` INTEGER, `download_path` TEXT, " +
            "`panda_key` TEXT, `user_id` INTEGER, PRIMARY KEY(`lesson_id`))"
    }
}
