/*
 * Runs one prepared Room query and turns its cursor into a result whose shape depends on a type
 * code fixed at construction. The owner lends its database and the constructor supplies the query.
 * call() opens a cursor, looks up each column position by name once, then walks the rows into
 * DownloadItem or AttachmentItem objects, or reads a single integer cell. Every branch of call()
 * closes its cursor in a finally block. The query is released either at the end of call() or, for
 * types 2, 3, 6 and 10, only in finalize(), so those loaders keep their query until the garbage
 * collector reaches them.
 */
package app.download.query;

import android.database.Cursor;

import com.garreno.persistence.model.DownloadItem;
import com.garreno.persistence.model.attachments.AttachmentItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import util.FragmentResults;
import androidx.room.RoomSQLiteQuery;
import v4.Database;

// Runs one of the download or attachment queries, chosen by type.
public final class LessonDownloadLoader implements Callable {
  /**
   * Read by both call() and finalize(), which together decide when the query is released.
   * finalize() releases types 2, 3, 6 and 10. call() skips the release for 2, 3 and 6, and type 10
   * falls to call()'s default branch, which also skips it. Adding a type to finalize() that call()
   * already releases would release the same query twice, so the two switches have to be edited
   * together.
   */
  public final int type;
  /**
   * Only its database field is used. It is read at the start of each call() branch rather than at
   * construction, so a call runs against whatever database the owner holds at that moment.
   */
  public final LessonDownloads owner;
  /**
   * Run exactly as given: this class binds no arguments and never changes the SQL. Room's
   * release() hands the object back to a shared pool, where a later acquire can rebind it. Once a
   * branch of call() has released it, the loader must not run call() again. Branches that leave it
   * unreleased can be called repeatedly on the same loader.
   */
  public final RoomSQLiteQuery query;

  /**
   * Stores the three values with no checks. A null owner or query shows up only when call()
   * dereferences it. A type outside 0 to 9 is not rejected; it runs call()'s default
   * single-integer branch. The parameter order, owner then query then type, differs from the order
   * of the field declarations.
   */
  public LessonDownloadLoader(LessonDownloads owner, RoomSQLiteQuery query, int type) {
    this.type = type;
    this.owner = owner;
    this.query = query;
  }

  /**
   * The class implements the raw Callable, so the result is typed Object and the caller must cast
   * it to match the type it chose; a wrong cast fails at the caller, not here. No checked
   * exception is declared, so SQLite and cursor failures leave as unchecked exceptions. Any
   * failure raised after the cursor opens passes through that branch's finally first, which closes
   * the cursor.
   */
  @Override
  public final Object call() {
    // The type value selects both the query's result shape and its cleanup. Types 0 to 6, 8 and 9
    // return an ArrayList of DownloadItem. Type 7 returns an ArrayList of AttachmentItem. Every
    // other value returns one Integer or null. Types 0 to 6, 8 and 9 map the same 31 columns in
    // the same way and differ only in cleanup: 2, 3 and 6 leave the query to finalize, and the
    // rest release it in finally. Adding, removing or renaming a column therefore means editing
    // every one of those copies identically. Types 0, 2 and 3, whose items reach the lesson and the
    // PDF reader or are stored again, also map user_id: whose download it is.
    switch (this.type) {
      // Full read with user_id, followed by a release once the rows are read. Items appear in the
      // order the cursor yields rows, and nothing here sorts or filters, so the order and content
      // of the list come entirely from the SQL. For example, three matching rows give a
      // three-element list in the cursor's order.
      case 0: {
        Database database = this.owner.database;
        RoomSQLiteQuery query = this.query;
        // The false argument tells Room's DBUtil not to copy the result into an in-memory cursor,
        // so rows are read from the database while the loop runs. The cursor holds database
        // resources until it is closed, which is why the close sits in finally rather than after
        // the loop.
        Cursor cursor = DBUtil.query(database, query, false);
        // The try opens only after the cursor exists. An exception from DBUtil.query leaves before
        // it, so in that case this branch closes no cursor and does not release the query. An
        // exception while reading rows passes through the finally, which closes and then releases
        // before the exception continues upward.
        try {
          // Positions are found by column label once, before any row is read. The SELECT may
          // therefore list its columns in any order, and each row costs only indexed reads. Each
          // string must match the label the query produces, alias included. If a column is renamed
          // in the SQL but not here, this lookup no longer finds it.
          int descriptionIndex = FragmentResults.columnIndexOf(cursor, "lesson_description");
          int durationIndex = FragmentResults.columnIndexOf(cursor, "lesson_duration");
          int fileIndex = FragmentResults.columnIndexOf(cursor, "lesson_file");
          int lessonIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_id");
          int seenIndex = FragmentResults.columnIndexOf(cursor, "lesson_seen");
          int nameIndex = FragmentResults.columnIndexOf(cursor, "lesson_name");
          int orderIndex = FragmentResults.columnIndexOf(cursor, "lesson_order");
          int shortDescIndex = FragmentResults.columnIndexOf(cursor, "lesson_short_desc");
          int thumbIndex = FragmentResults.columnIndexOf(cursor, "lesson_thumb");
          int typeIndex = FragmentResults.columnIndexOf(cursor, "lesson_type");
          int videoIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_video_id");
          int videoHostIndex = FragmentResults.columnIndexOf(cursor, "lesson_video_host");
          int nextLessonIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_next_lesson_id");
          int watermarkIndex = FragmentResults.columnIndexOf(cursor, "lesson_watermark");
          int percentSeenIndex = FragmentResults.columnIndexOf(cursor, "lesson_percent_seen");
          int lastTimeIndex = FragmentResults.columnIndexOf(cursor, "lesson_last_time_seconds");
          int maxTimeIndex = FragmentResults.columnIndexOf(cursor, "lesson_max_time_seconds");
          int favoriteIndex = FragmentResults.columnIndexOf(cursor, "lesson_favorite");
          int chromecastIndex = FragmentResults.columnIndexOf(cursor, "lesson_chromecast_enabled");
          int productIdIndex = FragmentResults.columnIndexOf(cursor, "product_id");
          int productNameIndex = FragmentResults.columnIndexOf(cursor, "product_name");
          int productThumbIndex = FragmentResults.columnIndexOf(cursor, "product_thumb");
          int productImageIndex = FragmentResults.columnIndexOf(cursor, "product_image");
          int moduleIdIndex = FragmentResults.columnIndexOf(cursor, "module_id");
          int moduleNameIndex = FragmentResults.columnIndexOf(cursor, "module_name");
          int createdAtIndex = FragmentResults.columnIndexOf(cursor, "download_created_at");
          int progressIndex = FragmentResults.columnIndexOf(cursor, "download_progress");
          int statusIndex = FragmentResults.columnIndexOf(cursor, "download_status");
          int downloadIdIndex = FragmentResults.columnIndexOf(cursor, "download_ID");
          int pathIndex = FragmentResults.columnIndexOf(cursor, "download_path");
          int pandaKeyIndex = FragmentResults.columnIndexOf(cursor, "panda_key");
          // Only types 0, 2 and 3 look this column up and call setUser_id. In the other
          // DownloadItem branches the SQL may still return user_id, but it is never read, and
          // those items keep the constructor's starting value for it.
          int userIdIndex = FragmentResults.columnIndexOf(cursor, "user_id");
          // Sized from the row count so that appending never grows the backing array. An empty
          // result gives getCount() of 0; the loop never runs and the branch returns an empty
          // list, never null. Twelve matching rows give a capacity of twelve and a twelve-element
          // list.
          ArrayList items = new ArrayList(cursor.getCount());
          // Declared once outside the loop, but assigned on both paths of the seen check before it
          // is used. No value from an earlier row can leak into the next item.
          Boolean seen;
          // A fresh cursor starts before the first row, so the first moveToNext lands on row 0.
          // The call that steps past the last row returns false and ends the loop. The cursor is
          // read forward once, and nothing rewinds it.
          while (cursor.moveToNext()) {
            // Every value passed to the constructor is a starting value. The setter calls below
            // replace the ones that come from the row, 32 in all. Anything the setters do not
            // touch keeps the value given here, including the 0L, the two 0s and the -1. Because
            // the arguments are positional, changing this call needs the DownloadItem
            // constructor's parameter order at hand.
            DownloadItem item = new DownloadItem(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, null, -1, null);
            // Every nullable column follows this pattern: ask isNull first and read only when a
            // value is present, so getString or getInt is never asked to interpret a NULL. Null is
            // written explicitly instead of being left to the constructor, so the item reflects
            // the row whatever starting value it was given.
            if (cursor.isNull(descriptionIndex)) {
              item.setLesson_description(null);
            } else {
              item.setLesson_description(cursor.getString(descriptionIndex));
            }
            if (cursor.isNull(durationIndex)) {
              item.setLesson_duration(null);
            } else {
              // getInt reads the cell as a 32-bit int and Integer.valueOf boxes it. A stored 0 and
              // a NULL stay distinct: 0 gives Integer 0 and NULL gives null, so callers can tell a
              // zero duration from a missing one.
              item.setLesson_duration(Integer.valueOf(cursor.getInt(durationIndex)));
            }
            if (cursor.isNull(fileIndex)) {
              item.setLesson_file(null);
            } else {
              item.setLesson_file(cursor.getString(fileIndex));
            }
            if (cursor.isNull(lessonIdIndex)) {
              item.setLesson_id(null);
            } else {
              // A NULL lesson_id gives a null id, and the row is still kept. Every row the cursor
              // returns becomes an item, so consumers of the list may meet items whose lesson id
              // is null.
              item.setLesson_id(Integer.valueOf(cursor.getInt(lessonIdIndex)));
            }
            // SQLite has no boolean column type, so the flag is stored as an integer and decoded
            // in two steps. It becomes a nullable Integer first, then a nullable Boolean in which
            // any non-zero value counts as true. For example, 1 and 5 give TRUE, 0 gives FALSE and
            // NULL gives null. Keeping three states lets callers tell an unknown flag from a false
            // one.
            Integer seenValue = cursor.isNull(seenIndex) ? null : Integer.valueOf(cursor.getInt(seenIndex));
            if (seenValue != null) {
              seen = Boolean.valueOf(seenValue.intValue() != 0);
            } else {
              seen = null;
            }
            item.setLesson_seen(seen);
            if (cursor.isNull(nameIndex)) {
              item.setLesson_name(null);
            } else {
              item.setLesson_name(cursor.getString(nameIndex));
            }
            if (cursor.isNull(orderIndex)) {
              item.setLesson_order(null);
            } else {
              item.setLesson_order(Integer.valueOf(cursor.getInt(orderIndex)));
            }
            if (cursor.isNull(shortDescIndex)) {
              item.setLesson_short_desc(null);
            } else {
              item.setLesson_short_desc(cursor.getString(shortDescIndex));
            }
            if (cursor.isNull(thumbIndex)) {
              item.setLesson_thumb(null);
            } else {
              item.setLesson_thumb(cursor.getString(thumbIndex));
            }
            if (cursor.isNull(typeIndex)) {
              item.setLesson_type(null);
            } else {
              item.setLesson_type(cursor.getString(typeIndex));
            }
            if (cursor.isNull(videoIdIndex)) {
              item.setLesson_video_id(null);
            } else {
              item.setLesson_video_id(cursor.getString(videoIdIndex));
            }
            if (cursor.isNull(videoHostIndex)) {
              item.setLesson_video_host(null);
            } else {
              item.setLesson_video_host(cursor.getString(videoHostIndex));
            }
            if (cursor.isNull(nextLessonIdIndex)) {
              item.setLesson_next_lesson_id(null);
            } else {
              // NULL becomes null, while a stored 0 becomes Integer 0. This reader gives 0 no
              // special meaning and passes it on as an ordinary id value.
              item.setLesson_next_lesson_id(Integer.valueOf(cursor.getInt(nextLessonIdIndex)));
            }
            // Inline form of the seen decoding, used for watermark, favorite and chromecast alike.
            // It yields the same three results, so the two forms can be swapped when editing.
            Integer watermarkValue = cursor.isNull(watermarkIndex) ? null : Integer.valueOf(cursor.getInt(watermarkIndex));
            item.setLesson_watermark(watermarkValue != null ? Boolean.valueOf(watermarkValue.intValue() != 0) : null);
            if (cursor.isNull(percentSeenIndex)) {
              item.setLesson_percent_seen(null);
            } else {
              // Copied as stored with no clamping: 130 or -5 reaches the item unchanged, so this
              // read enforces no 0 to 100 range.
              item.setLesson_percent_seen(Integer.valueOf(cursor.getInt(percentSeenIndex)));
            }
            if (cursor.isNull(lastTimeIndex)) {
              item.setLesson_last_time_seconds(null);
            } else {
              item.setLesson_last_time_seconds(Integer.valueOf(cursor.getInt(lastTimeIndex)));
            }
            // Last and max seconds are read independently, and nothing checks that one fits inside
            // the other. A row with last 900 and max 600 yields exactly those two numbers.
            if (cursor.isNull(maxTimeIndex)) {
              item.setLesson_max_time_seconds(null);
            } else {
              item.setLesson_max_time_seconds(Integer.valueOf(cursor.getInt(maxTimeIndex)));
            }
            Integer favoriteValue = cursor.isNull(favoriteIndex) ? null : Integer.valueOf(cursor.getInt(favoriteIndex));
            item.setLesson_favorite(favoriteValue != null ? Boolean.valueOf(favoriteValue.intValue() != 0) : null);
            Integer chromecastValue = cursor.isNull(chromecastIndex) ? null : Integer.valueOf(cursor.getInt(chromecastIndex));
            item.setLesson_chromecast_enabled(chromecastValue != null ? Boolean.valueOf(chromecastValue.intValue() != 0) : null);
            // Product and module values come from the same row as the lesson, so each item carries
            // its own product and module fields. Two lessons of one product each take the product
            // name from their own row, and the two values can differ if the rows do.
            if (cursor.isNull(productIdIndex)) {
              item.setProduct_id(null);
            } else {
              item.setProduct_id(Integer.valueOf(cursor.getInt(productIdIndex)));
            }
            if (cursor.isNull(productNameIndex)) {
              item.setProduct_name(null);
            } else {
              item.setProduct_name(cursor.getString(productNameIndex));
            }
            if (cursor.isNull(productThumbIndex)) {
              item.setProduct_thumb(null);
            } else {
              item.setProduct_thumb(cursor.getString(productThumbIndex));
            }
            if (cursor.isNull(productImageIndex)) {
              item.setProduct_image(null);
            } else {
              item.setProduct_image(cursor.getString(productImageIndex));
            }
            if (cursor.isNull(moduleIdIndex)) {
              item.setModule_id(null);
            } else {
              item.setModule_id(Integer.valueOf(cursor.getInt(moduleIdIndex)));
            }
            if (cursor.isNull(moduleNameIndex)) {
              item.setModule_name(null);
            } else {
              item.setModule_name(cursor.getString(moduleNameIndex));
            }
            // These three columns are the only ones here read without an isNull guard, so this
            // branch treats them as always present. Android leaves what getLong or getInt returns
            // for a NULL to the cursor implementation. A NULL in any of them therefore gives
            // whatever that cursor returns, never a null field. The creation time is read as a
            // 64-bit long.
            item.setDownload_created_at(cursor.getLong(createdAtIndex));
            item.setDownload_progress(cursor.getInt(progressIndex));
            item.setDownload_status(cursor.getInt(statusIndex));
            if (cursor.isNull(downloadIdIndex)) {
              item.setDownload_ID(null);
            } else {
              // The only nullable column read through getLong and boxed into a Long, so it keeps
              // the full 64-bit range. An id of 5000000000 arrives intact, whereas every other
              // nullable number here goes through getInt.
              item.setDownload_ID(Long.valueOf(cursor.getLong(downloadIdIndex)));
            }
            if (cursor.isNull(pathIndex)) {
              item.setDownload_path(null);
            } else {
              item.setDownload_path(cursor.getString(pathIndex));
            }
            if (cursor.isNull(pandaKeyIndex)) {
              item.setPanda_key(null);
            } else {
              // Passed on as stored text; nothing in this reader parses or checks it.
              item.setPanda_key(cursor.getString(pandaKeyIndex));
            }
            // The same null test folded into one expression. This is the last setter, so after it
            // the item holds every value this row supplies and is ready to append.
            item.setUser_id(cursor.isNull(userIdIndex) ? null : Integer.valueOf(cursor.getInt(userIdIndex)));
            items.add(item);
          }
          // Returned as a raw ArrayList. Every element is a DownloadItem, but the type does not
          // say so, so callers cast on their side. The return value is fixed before the finally
          // runs, so closing and releasing cannot change it.
          return items;
        } finally {
          // Close runs first, then release, and both run whether the loop finished or threw.
          // Release hands the query back to Room's shared pool, where another acquire may rebind
          // it, so it comes only after the cursor opened from it is closed.
          cursor.close();
          query.release();
        }
      }
      // Reads the same columns as type 0 except user_id, and releases the query at the end. For
      // the same row, items from the two branches differ only in the user id, which here keeps the
      // constructor's starting value.
      case 1: {
        Database database = this.owner.database;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false);
        try {
          int descriptionIndex = FragmentResults.columnIndexOf(cursor, "lesson_description");
          int durationIndex = FragmentResults.columnIndexOf(cursor, "lesson_duration");
          int fileIndex = FragmentResults.columnIndexOf(cursor, "lesson_file");
          int lessonIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_id");
          int seenIndex = FragmentResults.columnIndexOf(cursor, "lesson_seen");
          int nameIndex = FragmentResults.columnIndexOf(cursor, "lesson_name");
          int orderIndex = FragmentResults.columnIndexOf(cursor, "lesson_order");
          int shortDescIndex = FragmentResults.columnIndexOf(cursor, "lesson_short_desc");
          int thumbIndex = FragmentResults.columnIndexOf(cursor, "lesson_thumb");
          int typeIndex = FragmentResults.columnIndexOf(cursor, "lesson_type");
          int videoIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_video_id");
          int videoHostIndex = FragmentResults.columnIndexOf(cursor, "lesson_video_host");
          int nextLessonIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_next_lesson_id");
          int watermarkIndex = FragmentResults.columnIndexOf(cursor, "lesson_watermark");
          int percentSeenIndex = FragmentResults.columnIndexOf(cursor, "lesson_percent_seen");
          int lastTimeIndex = FragmentResults.columnIndexOf(cursor, "lesson_last_time_seconds");
          int maxTimeIndex = FragmentResults.columnIndexOf(cursor, "lesson_max_time_seconds");
          int favoriteIndex = FragmentResults.columnIndexOf(cursor, "lesson_favorite");
          int chromecastIndex = FragmentResults.columnIndexOf(cursor, "lesson_chromecast_enabled");
          int productIdIndex = FragmentResults.columnIndexOf(cursor, "product_id");
          int productNameIndex = FragmentResults.columnIndexOf(cursor, "product_name");
          int productThumbIndex = FragmentResults.columnIndexOf(cursor, "product_thumb");
          int productImageIndex = FragmentResults.columnIndexOf(cursor, "product_image");
          int moduleIdIndex = FragmentResults.columnIndexOf(cursor, "module_id");
          int moduleNameIndex = FragmentResults.columnIndexOf(cursor, "module_name");
          int createdAtIndex = FragmentResults.columnIndexOf(cursor, "download_created_at");
          int progressIndex = FragmentResults.columnIndexOf(cursor, "download_progress");
          int statusIndex = FragmentResults.columnIndexOf(cursor, "download_status");
          int downloadIdIndex = FragmentResults.columnIndexOf(cursor, "download_ID");
          int pathIndex = FragmentResults.columnIndexOf(cursor, "download_path");
          int pandaKeyIndex = FragmentResults.columnIndexOf(cursor, "panda_key");
          ArrayList items = new ArrayList(cursor.getCount());
          Boolean seen;
          // Each pass builds a new DownloadItem, so the list elements are separate objects, and
          // changing one element later does not touch another.
          while (cursor.moveToNext()) {
            DownloadItem item = new DownloadItem(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, null, -1, null);
            if (cursor.isNull(descriptionIndex)) {
              item.setLesson_description(null);
            } else {
              item.setLesson_description(cursor.getString(descriptionIndex));
            }
            if (cursor.isNull(durationIndex)) {
              item.setLesson_duration(null);
            } else {
              item.setLesson_duration(Integer.valueOf(cursor.getInt(durationIndex)));
            }
            if (cursor.isNull(fileIndex)) {
              item.setLesson_file(null);
            } else {
              item.setLesson_file(cursor.getString(fileIndex));
            }
            if (cursor.isNull(lessonIdIndex)) {
              item.setLesson_id(null);
            } else {
              item.setLesson_id(Integer.valueOf(cursor.getInt(lessonIdIndex)));
            }
            Integer seenValue = cursor.isNull(seenIndex) ? null : Integer.valueOf(cursor.getInt(seenIndex));
            if (seenValue != null) {
              seen = Boolean.valueOf(seenValue.intValue() != 0);
            } else {
              seen = null;
            }
            item.setLesson_seen(seen);
            if (cursor.isNull(nameIndex)) {
              item.setLesson_name(null);
            } else {
              item.setLesson_name(cursor.getString(nameIndex));
            }
            if (cursor.isNull(orderIndex)) {
              item.setLesson_order(null);
            } else {
              item.setLesson_order(Integer.valueOf(cursor.getInt(orderIndex)));
            }
            if (cursor.isNull(shortDescIndex)) {
              item.setLesson_short_desc(null);
            } else {
              item.setLesson_short_desc(cursor.getString(shortDescIndex));
            }
            if (cursor.isNull(thumbIndex)) {
              item.setLesson_thumb(null);
            } else {
              item.setLesson_thumb(cursor.getString(thumbIndex));
            }
            // The lesson type arrives as the raw stored string. No mapping to a fixed set happens
            // here, so an unfamiliar value passes into the item unchanged.
            if (cursor.isNull(typeIndex)) {
              item.setLesson_type(null);
            } else {
              item.setLesson_type(cursor.getString(typeIndex));
            }
            if (cursor.isNull(videoIdIndex)) {
              item.setLesson_video_id(null);
            } else {
              item.setLesson_video_id(cursor.getString(videoIdIndex));
            }
            if (cursor.isNull(videoHostIndex)) {
              item.setLesson_video_host(null);
            } else {
              item.setLesson_video_host(cursor.getString(videoHostIndex));
            }
            if (cursor.isNull(nextLessonIdIndex)) {
              item.setLesson_next_lesson_id(null);
            } else {
              item.setLesson_next_lesson_id(Integer.valueOf(cursor.getInt(nextLessonIdIndex)));
            }
            Integer watermarkValue = cursor.isNull(watermarkIndex) ? null : Integer.valueOf(cursor.getInt(watermarkIndex));
            item.setLesson_watermark(watermarkValue != null ? Boolean.valueOf(watermarkValue.intValue() != 0) : null);
            if (cursor.isNull(percentSeenIndex)) {
              item.setLesson_percent_seen(null);
            } else {
              item.setLesson_percent_seen(Integer.valueOf(cursor.getInt(percentSeenIndex)));
            }
            if (cursor.isNull(lastTimeIndex)) {
              item.setLesson_last_time_seconds(null);
            } else {
              item.setLesson_last_time_seconds(Integer.valueOf(cursor.getInt(lastTimeIndex)));
            }
            if (cursor.isNull(maxTimeIndex)) {
              item.setLesson_max_time_seconds(null);
            } else {
              item.setLesson_max_time_seconds(Integer.valueOf(cursor.getInt(maxTimeIndex)));
            }
            Integer favoriteValue = cursor.isNull(favoriteIndex) ? null : Integer.valueOf(cursor.getInt(favoriteIndex));
            item.setLesson_favorite(favoriteValue != null ? Boolean.valueOf(favoriteValue.intValue() != 0) : null);
            Integer chromecastValue = cursor.isNull(chromecastIndex) ? null : Integer.valueOf(cursor.getInt(chromecastIndex));
            item.setLesson_chromecast_enabled(chromecastValue != null ? Boolean.valueOf(chromecastValue.intValue() != 0) : null);
            if (cursor.isNull(productIdIndex)) {
              item.setProduct_id(null);
            } else {
              item.setProduct_id(Integer.valueOf(cursor.getInt(productIdIndex)));
            }
            if (cursor.isNull(productNameIndex)) {
              item.setProduct_name(null);
            } else {
              item.setProduct_name(cursor.getString(productNameIndex));
            }
            if (cursor.isNull(productThumbIndex)) {
              item.setProduct_thumb(null);
            } else {
              item.setProduct_thumb(cursor.getString(productThumbIndex));
            }
            if (cursor.isNull(productImageIndex)) {
              item.setProduct_image(null);
            } else {
              item.setProduct_image(cursor.getString(productImageIndex));
            }
            if (cursor.isNull(moduleIdIndex)) {
              item.setModule_id(null);
            } else {
              item.setModule_id(Integer.valueOf(cursor.getInt(moduleIdIndex)));
            }
            if (cursor.isNull(moduleNameIndex)) {
              item.setModule_name(null);
            } else {
              item.setModule_name(cursor.getString(moduleNameIndex));
            }
            item.setDownload_created_at(cursor.getLong(createdAtIndex));
            item.setDownload_progress(cursor.getInt(progressIndex));
            item.setDownload_status(cursor.getInt(statusIndex));
            if (cursor.isNull(downloadIdIndex)) {
              item.setDownload_ID(null);
            } else {
              item.setDownload_ID(Long.valueOf(cursor.getLong(downloadIdIndex)));
            }
            if (cursor.isNull(pathIndex)) {
              item.setDownload_path(null);
            } else {
              item.setDownload_path(cursor.getString(pathIndex));
            }
            if (cursor.isNull(pandaKeyIndex)) {
              item.setPanda_key(null);
            } else {
              item.setPanda_key(cursor.getString(pandaKeyIndex));
            }
            // Appended without a setUser_id call, so every item from this branch carries the
            // constructor's starting user id.
            items.add(item);
          }
          return items;
        } finally {
          cursor.close();
          // After this release the loader is finished with its query. A second call() on the same
          // loader would run a query that Room's pool may already have handed to another caller.
          query.release();
        }
      }
      // Same full read as type 0, user_id included, but its finally only closes the cursor. The
      // loader keeps holding the query, so call() can run again and read fresh rows, and the
      // release waits for finalize().
      case 2: {
        Database database = this.owner.database;
        RoomSQLiteQuery query = this.query;
        // Each call opens a new cursor on the same held query, so it sees the database as it is at
        // that moment. Two calls can return lists of different lengths if rows changed in between.
        Cursor cursor = DBUtil.query(database, query, false);
        try {
          int descriptionIndex = FragmentResults.columnIndexOf(cursor, "lesson_description");
          int durationIndex = FragmentResults.columnIndexOf(cursor, "lesson_duration");
          int fileIndex = FragmentResults.columnIndexOf(cursor, "lesson_file");
          int lessonIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_id");
          int seenIndex = FragmentResults.columnIndexOf(cursor, "lesson_seen");
          int nameIndex = FragmentResults.columnIndexOf(cursor, "lesson_name");
          int orderIndex = FragmentResults.columnIndexOf(cursor, "lesson_order");
          int shortDescIndex = FragmentResults.columnIndexOf(cursor, "lesson_short_desc");
          int thumbIndex = FragmentResults.columnIndexOf(cursor, "lesson_thumb");
          int typeIndex = FragmentResults.columnIndexOf(cursor, "lesson_type");
          int videoIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_video_id");
          int videoHostIndex = FragmentResults.columnIndexOf(cursor, "lesson_video_host");
          int nextLessonIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_next_lesson_id");
          int watermarkIndex = FragmentResults.columnIndexOf(cursor, "lesson_watermark");
          int percentSeenIndex = FragmentResults.columnIndexOf(cursor, "lesson_percent_seen");
          int lastTimeIndex = FragmentResults.columnIndexOf(cursor, "lesson_last_time_seconds");
          int maxTimeIndex = FragmentResults.columnIndexOf(cursor, "lesson_max_time_seconds");
          int favoriteIndex = FragmentResults.columnIndexOf(cursor, "lesson_favorite");
          int chromecastIndex = FragmentResults.columnIndexOf(cursor, "lesson_chromecast_enabled");
          int productIdIndex = FragmentResults.columnIndexOf(cursor, "product_id");
          int productNameIndex = FragmentResults.columnIndexOf(cursor, "product_name");
          int productThumbIndex = FragmentResults.columnIndexOf(cursor, "product_thumb");
          int productImageIndex = FragmentResults.columnIndexOf(cursor, "product_image");
          int moduleIdIndex = FragmentResults.columnIndexOf(cursor, "module_id");
          int moduleNameIndex = FragmentResults.columnIndexOf(cursor, "module_name");
          int createdAtIndex = FragmentResults.columnIndexOf(cursor, "download_created_at");
          int progressIndex = FragmentResults.columnIndexOf(cursor, "download_progress");
          int statusIndex = FragmentResults.columnIndexOf(cursor, "download_status");
          int downloadIdIndex = FragmentResults.columnIndexOf(cursor, "download_ID");
          int pathIndex = FragmentResults.columnIndexOf(cursor, "download_path");
          int pandaKeyIndex = FragmentResults.columnIndexOf(cursor, "panda_key");
          int userIdIndex = FragmentResults.columnIndexOf(cursor, "user_id");
          ArrayList items = new ArrayList(cursor.getCount());
          Boolean seen;
          while (cursor.moveToNext()) {
            DownloadItem item = new DownloadItem(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, null, -1, null);
            if (cursor.isNull(descriptionIndex)) {
              item.setLesson_description(null);
            } else {
              item.setLesson_description(cursor.getString(descriptionIndex));
            }
            if (cursor.isNull(durationIndex)) {
              item.setLesson_duration(null);
            } else {
              item.setLesson_duration(Integer.valueOf(cursor.getInt(durationIndex)));
            }
            if (cursor.isNull(fileIndex)) {
              item.setLesson_file(null);
            } else {
              item.setLesson_file(cursor.getString(fileIndex));
            }
            if (cursor.isNull(lessonIdIndex)) {
              item.setLesson_id(null);
            } else {
              item.setLesson_id(Integer.valueOf(cursor.getInt(lessonIdIndex)));
            }
            Integer seenValue = cursor.isNull(seenIndex) ? null : Integer.valueOf(cursor.getInt(seenIndex));
            if (seenValue != null) {
              seen = Boolean.valueOf(seenValue.intValue() != 0);
            } else {
              seen = null;
            }
            item.setLesson_seen(seen);
            if (cursor.isNull(nameIndex)) {
              item.setLesson_name(null);
            } else {
              item.setLesson_name(cursor.getString(nameIndex));
            }
            if (cursor.isNull(orderIndex)) {
              item.setLesson_order(null);
            } else {
              item.setLesson_order(Integer.valueOf(cursor.getInt(orderIndex)));
            }
            if (cursor.isNull(shortDescIndex)) {
              item.setLesson_short_desc(null);
            } else {
              item.setLesson_short_desc(cursor.getString(shortDescIndex));
            }
            if (cursor.isNull(thumbIndex)) {
              item.setLesson_thumb(null);
            } else {
              item.setLesson_thumb(cursor.getString(thumbIndex));
            }
            if (cursor.isNull(typeIndex)) {
              item.setLesson_type(null);
            } else {
              item.setLesson_type(cursor.getString(typeIndex));
            }
            if (cursor.isNull(videoIdIndex)) {
              item.setLesson_video_id(null);
            } else {
              item.setLesson_video_id(cursor.getString(videoIdIndex));
            }
            if (cursor.isNull(videoHostIndex)) {
              item.setLesson_video_host(null);
            } else {
              item.setLesson_video_host(cursor.getString(videoHostIndex));
            }
            if (cursor.isNull(nextLessonIdIndex)) {
              item.setLesson_next_lesson_id(null);
            } else {
              item.setLesson_next_lesson_id(Integer.valueOf(cursor.getInt(nextLessonIdIndex)));
            }
            Integer watermarkValue = cursor.isNull(watermarkIndex) ? null : Integer.valueOf(cursor.getInt(watermarkIndex));
            item.setLesson_watermark(watermarkValue != null ? Boolean.valueOf(watermarkValue.intValue() != 0) : null);
            if (cursor.isNull(percentSeenIndex)) {
              item.setLesson_percent_seen(null);
            } else {
              item.setLesson_percent_seen(Integer.valueOf(cursor.getInt(percentSeenIndex)));
            }
            if (cursor.isNull(lastTimeIndex)) {
              item.setLesson_last_time_seconds(null);
            } else {
              item.setLesson_last_time_seconds(Integer.valueOf(cursor.getInt(lastTimeIndex)));
            }
            if (cursor.isNull(maxTimeIndex)) {
              item.setLesson_max_time_seconds(null);
            } else {
              item.setLesson_max_time_seconds(Integer.valueOf(cursor.getInt(maxTimeIndex)));
            }
            Integer favoriteValue = cursor.isNull(favoriteIndex) ? null : Integer.valueOf(cursor.getInt(favoriteIndex));
            item.setLesson_favorite(favoriteValue != null ? Boolean.valueOf(favoriteValue.intValue() != 0) : null);
            Integer chromecastValue = cursor.isNull(chromecastIndex) ? null : Integer.valueOf(cursor.getInt(chromecastIndex));
            item.setLesson_chromecast_enabled(chromecastValue != null ? Boolean.valueOf(chromecastValue.intValue() != 0) : null);
            if (cursor.isNull(productIdIndex)) {
              item.setProduct_id(null);
            } else {
              item.setProduct_id(Integer.valueOf(cursor.getInt(productIdIndex)));
            }
            if (cursor.isNull(productNameIndex)) {
              item.setProduct_name(null);
            } else {
              item.setProduct_name(cursor.getString(productNameIndex));
            }
            if (cursor.isNull(productThumbIndex)) {
              item.setProduct_thumb(null);
            } else {
              item.setProduct_thumb(cursor.getString(productThumbIndex));
            }
            if (cursor.isNull(productImageIndex)) {
              item.setProduct_image(null);
            } else {
              item.setProduct_image(cursor.getString(productImageIndex));
            }
            if (cursor.isNull(moduleIdIndex)) {
              item.setModule_id(null);
            } else {
              item.setModule_id(Integer.valueOf(cursor.getInt(moduleIdIndex)));
            }
            if (cursor.isNull(moduleNameIndex)) {
              item.setModule_name(null);
            } else {
              item.setModule_name(cursor.getString(moduleNameIndex));
            }
            item.setDownload_created_at(cursor.getLong(createdAtIndex));
            item.setDownload_progress(cursor.getInt(progressIndex));
            item.setDownload_status(cursor.getInt(statusIndex));
            if (cursor.isNull(downloadIdIndex)) {
              item.setDownload_ID(null);
            } else {
              item.setDownload_ID(Long.valueOf(cursor.getLong(downloadIdIndex)));
            }
            if (cursor.isNull(pathIndex)) {
              item.setDownload_path(null);
            } else {
              item.setDownload_path(cursor.getString(pathIndex));
            }
            if (cursor.isNull(pandaKeyIndex)) {
              item.setPanda_key(null);
            } else {
              item.setPanda_key(cursor.getString(pandaKeyIndex));
            }
            // Because user_id is read here, items from this branch carry the row's user id, or
            // null when that column is NULL.
            item.setUser_id(cursor.isNull(userIdIndex) ? null : Integer.valueOf(cursor.getInt(userIdIndex)));
            items.add(item);
          }
          // The list holds only what this call's cursor returned; nothing from an earlier call on
          // the same loader is kept or merged into it.
          return items;
        } finally {
          // Only the cursor is closed here. The query is released when the garbage collector
          // finalizes this loader, which may happen long after the last call, or not at all before
          // the process ends.
          cursor.close();
        }
      }
      // Reads and cleans up exactly as type 2 does: full columns with user_id, the cursor closed,
      // and the query kept for finalize(). Only the SQL inside the query tells the two types
      // apart, so which rows arrive and in what order depends on that query alone.
      case 3: {
        Database database = this.owner.database;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false);
        try {
          int descriptionIndex = FragmentResults.columnIndexOf(cursor, "lesson_description");
          int durationIndex = FragmentResults.columnIndexOf(cursor, "lesson_duration");
          int fileIndex = FragmentResults.columnIndexOf(cursor, "lesson_file");
          int lessonIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_id");
          int seenIndex = FragmentResults.columnIndexOf(cursor, "lesson_seen");
          int nameIndex = FragmentResults.columnIndexOf(cursor, "lesson_name");
          int orderIndex = FragmentResults.columnIndexOf(cursor, "lesson_order");
          int shortDescIndex = FragmentResults.columnIndexOf(cursor, "lesson_short_desc");
          int thumbIndex = FragmentResults.columnIndexOf(cursor, "lesson_thumb");
          int typeIndex = FragmentResults.columnIndexOf(cursor, "lesson_type");
          int videoIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_video_id");
          int videoHostIndex = FragmentResults.columnIndexOf(cursor, "lesson_video_host");
          int nextLessonIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_next_lesson_id");
          int watermarkIndex = FragmentResults.columnIndexOf(cursor, "lesson_watermark");
          int percentSeenIndex = FragmentResults.columnIndexOf(cursor, "lesson_percent_seen");
          int lastTimeIndex = FragmentResults.columnIndexOf(cursor, "lesson_last_time_seconds");
          int maxTimeIndex = FragmentResults.columnIndexOf(cursor, "lesson_max_time_seconds");
          int favoriteIndex = FragmentResults.columnIndexOf(cursor, "lesson_favorite");
          int chromecastIndex = FragmentResults.columnIndexOf(cursor, "lesson_chromecast_enabled");
          int productIdIndex = FragmentResults.columnIndexOf(cursor, "product_id");
          int productNameIndex = FragmentResults.columnIndexOf(cursor, "product_name");
          int productThumbIndex = FragmentResults.columnIndexOf(cursor, "product_thumb");
          int productImageIndex = FragmentResults.columnIndexOf(cursor, "product_image");
          int moduleIdIndex = FragmentResults.columnIndexOf(cursor, "module_id");
          int moduleNameIndex = FragmentResults.columnIndexOf(cursor, "module_name");
          int createdAtIndex = FragmentResults.columnIndexOf(cursor, "download_created_at");
          int progressIndex = FragmentResults.columnIndexOf(cursor, "download_progress");
          int statusIndex = FragmentResults.columnIndexOf(cursor, "download_status");
          int downloadIdIndex = FragmentResults.columnIndexOf(cursor, "download_ID");
          int pathIndex = FragmentResults.columnIndexOf(cursor, "download_path");
          int pandaKeyIndex = FragmentResults.columnIndexOf(cursor, "panda_key");
          int userIdIndex = FragmentResults.columnIndexOf(cursor, "user_id");
          ArrayList items = new ArrayList(cursor.getCount());
          Boolean seen;
          while (cursor.moveToNext()) {
            DownloadItem item = new DownloadItem(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, null, -1, null);
            if (cursor.isNull(descriptionIndex)) {
              item.setLesson_description(null);
            } else {
              item.setLesson_description(cursor.getString(descriptionIndex));
            }
            if (cursor.isNull(durationIndex)) {
              item.setLesson_duration(null);
            } else {
              item.setLesson_duration(Integer.valueOf(cursor.getInt(durationIndex)));
            }
            if (cursor.isNull(fileIndex)) {
              item.setLesson_file(null);
            } else {
              item.setLesson_file(cursor.getString(fileIndex));
            }
            if (cursor.isNull(lessonIdIndex)) {
              item.setLesson_id(null);
            } else {
              item.setLesson_id(Integer.valueOf(cursor.getInt(lessonIdIndex)));
            }
            Integer seenValue = cursor.isNull(seenIndex) ? null : Integer.valueOf(cursor.getInt(seenIndex));
            if (seenValue != null) {
              seen = Boolean.valueOf(seenValue.intValue() != 0);
            } else {
              seen = null;
            }
            item.setLesson_seen(seen);
            if (cursor.isNull(nameIndex)) {
              item.setLesson_name(null);
            } else {
              item.setLesson_name(cursor.getString(nameIndex));
            }
            if (cursor.isNull(orderIndex)) {
              item.setLesson_order(null);
            } else {
              item.setLesson_order(Integer.valueOf(cursor.getInt(orderIndex)));
            }
            if (cursor.isNull(shortDescIndex)) {
              item.setLesson_short_desc(null);
            } else {
              item.setLesson_short_desc(cursor.getString(shortDescIndex));
            }
            if (cursor.isNull(thumbIndex)) {
              item.setLesson_thumb(null);
            } else {
              item.setLesson_thumb(cursor.getString(thumbIndex));
            }
            if (cursor.isNull(typeIndex)) {
              item.setLesson_type(null);
            } else {
              item.setLesson_type(cursor.getString(typeIndex));
            }
            if (cursor.isNull(videoIdIndex)) {
              item.setLesson_video_id(null);
            } else {
              item.setLesson_video_id(cursor.getString(videoIdIndex));
            }
            if (cursor.isNull(videoHostIndex)) {
              item.setLesson_video_host(null);
            } else {
              item.setLesson_video_host(cursor.getString(videoHostIndex));
            }
            if (cursor.isNull(nextLessonIdIndex)) {
              item.setLesson_next_lesson_id(null);
            } else {
              item.setLesson_next_lesson_id(Integer.valueOf(cursor.getInt(nextLessonIdIndex)));
            }
            Integer watermarkValue = cursor.isNull(watermarkIndex) ? null : Integer.valueOf(cursor.getInt(watermarkIndex));
            item.setLesson_watermark(watermarkValue != null ? Boolean.valueOf(watermarkValue.intValue() != 0) : null);
            if (cursor.isNull(percentSeenIndex)) {
              item.setLesson_percent_seen(null);
            } else {
              item.setLesson_percent_seen(Integer.valueOf(cursor.getInt(percentSeenIndex)));
            }
            if (cursor.isNull(lastTimeIndex)) {
              item.setLesson_last_time_seconds(null);
            } else {
              item.setLesson_last_time_seconds(Integer.valueOf(cursor.getInt(lastTimeIndex)));
            }
            if (cursor.isNull(maxTimeIndex)) {
              item.setLesson_max_time_seconds(null);
            } else {
              item.setLesson_max_time_seconds(Integer.valueOf(cursor.getInt(maxTimeIndex)));
            }
            Integer favoriteValue = cursor.isNull(favoriteIndex) ? null : Integer.valueOf(cursor.getInt(favoriteIndex));
            item.setLesson_favorite(favoriteValue != null ? Boolean.valueOf(favoriteValue.intValue() != 0) : null);
            Integer chromecastValue = cursor.isNull(chromecastIndex) ? null : Integer.valueOf(cursor.getInt(chromecastIndex));
            item.setLesson_chromecast_enabled(chromecastValue != null ? Boolean.valueOf(chromecastValue.intValue() != 0) : null);
            if (cursor.isNull(productIdIndex)) {
              item.setProduct_id(null);
            } else {
              item.setProduct_id(Integer.valueOf(cursor.getInt(productIdIndex)));
            }
            if (cursor.isNull(productNameIndex)) {
              item.setProduct_name(null);
            } else {
              item.setProduct_name(cursor.getString(productNameIndex));
            }
            if (cursor.isNull(productThumbIndex)) {
              item.setProduct_thumb(null);
            } else {
              // Thumb and image are separate columns, each read as its own string. When one is
              // NULL, the item gets null for it, and the other is not used as a fallback.
              item.setProduct_thumb(cursor.getString(productThumbIndex));
            }
            if (cursor.isNull(productImageIndex)) {
              item.setProduct_image(null);
            } else {
              item.setProduct_image(cursor.getString(productImageIndex));
            }
            if (cursor.isNull(moduleIdIndex)) {
              item.setModule_id(null);
            } else {
              item.setModule_id(Integer.valueOf(cursor.getInt(moduleIdIndex)));
            }
            if (cursor.isNull(moduleNameIndex)) {
              item.setModule_name(null);
            } else {
              item.setModule_name(cursor.getString(moduleNameIndex));
            }
            item.setDownload_created_at(cursor.getLong(createdAtIndex));
            item.setDownload_progress(cursor.getInt(progressIndex));
            item.setDownload_status(cursor.getInt(statusIndex));
            if (cursor.isNull(downloadIdIndex)) {
              item.setDownload_ID(null);
            } else {
              item.setDownload_ID(Long.valueOf(cursor.getLong(downloadIdIndex)));
            }
            if (cursor.isNull(pathIndex)) {
              item.setDownload_path(null);
            } else {
              item.setDownload_path(cursor.getString(pathIndex));
            }
            if (cursor.isNull(pandaKeyIndex)) {
              item.setPanda_key(null);
            } else {
              item.setPanda_key(cursor.getString(pandaKeyIndex));
            }
            item.setUser_id(cursor.isNull(userIdIndex) ? null : Integer.valueOf(cursor.getInt(userIdIndex)));
            items.add(item);
          }
          return items;
        } finally {
          // As with type 2, the query survives this finally, so repeated calls on the loader keep
          // working until the loader is finalized.
          cursor.close();
        }
      }
      // Same read as type 1, without user_id and with a release at the end. Within this method,
      // types 1, 4, 5, 8 and 9 behave identically, so only the query decides what each returns.
      case 4: {
        Database database = this.owner.database;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false);
        try {
          int descriptionIndex = FragmentResults.columnIndexOf(cursor, "lesson_description");
          int durationIndex = FragmentResults.columnIndexOf(cursor, "lesson_duration");
          int fileIndex = FragmentResults.columnIndexOf(cursor, "lesson_file");
          int lessonIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_id");
          int seenIndex = FragmentResults.columnIndexOf(cursor, "lesson_seen");
          int nameIndex = FragmentResults.columnIndexOf(cursor, "lesson_name");
          int orderIndex = FragmentResults.columnIndexOf(cursor, "lesson_order");
          int shortDescIndex = FragmentResults.columnIndexOf(cursor, "lesson_short_desc");
          int thumbIndex = FragmentResults.columnIndexOf(cursor, "lesson_thumb");
          int typeIndex = FragmentResults.columnIndexOf(cursor, "lesson_type");
          int videoIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_video_id");
          int videoHostIndex = FragmentResults.columnIndexOf(cursor, "lesson_video_host");
          int nextLessonIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_next_lesson_id");
          int watermarkIndex = FragmentResults.columnIndexOf(cursor, "lesson_watermark");
          int percentSeenIndex = FragmentResults.columnIndexOf(cursor, "lesson_percent_seen");
          int lastTimeIndex = FragmentResults.columnIndexOf(cursor, "lesson_last_time_seconds");
          int maxTimeIndex = FragmentResults.columnIndexOf(cursor, "lesson_max_time_seconds");
          int favoriteIndex = FragmentResults.columnIndexOf(cursor, "lesson_favorite");
          int chromecastIndex = FragmentResults.columnIndexOf(cursor, "lesson_chromecast_enabled");
          int productIdIndex = FragmentResults.columnIndexOf(cursor, "product_id");
          int productNameIndex = FragmentResults.columnIndexOf(cursor, "product_name");
          int productThumbIndex = FragmentResults.columnIndexOf(cursor, "product_thumb");
          int productImageIndex = FragmentResults.columnIndexOf(cursor, "product_image");
          int moduleIdIndex = FragmentResults.columnIndexOf(cursor, "module_id");
          int moduleNameIndex = FragmentResults.columnIndexOf(cursor, "module_name");
          int createdAtIndex = FragmentResults.columnIndexOf(cursor, "download_created_at");
          int progressIndex = FragmentResults.columnIndexOf(cursor, "download_progress");
          int statusIndex = FragmentResults.columnIndexOf(cursor, "download_status");
          int downloadIdIndex = FragmentResults.columnIndexOf(cursor, "download_ID");
          int pathIndex = FragmentResults.columnIndexOf(cursor, "download_path");
          int pandaKeyIndex = FragmentResults.columnIndexOf(cursor, "panda_key");
          ArrayList items = new ArrayList(cursor.getCount());
          Boolean seen;
          while (cursor.moveToNext()) {
            DownloadItem item = new DownloadItem(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, null, -1, null);
            if (cursor.isNull(descriptionIndex)) {
              item.setLesson_description(null);
            } else {
              item.setLesson_description(cursor.getString(descriptionIndex));
            }
            if (cursor.isNull(durationIndex)) {
              item.setLesson_duration(null);
            } else {
              item.setLesson_duration(Integer.valueOf(cursor.getInt(durationIndex)));
            }
            if (cursor.isNull(fileIndex)) {
              item.setLesson_file(null);
            } else {
              item.setLesson_file(cursor.getString(fileIndex));
            }
            if (cursor.isNull(lessonIdIndex)) {
              item.setLesson_id(null);
            } else {
              item.setLesson_id(Integer.valueOf(cursor.getInt(lessonIdIndex)));
            }
            Integer seenValue = cursor.isNull(seenIndex) ? null : Integer.valueOf(cursor.getInt(seenIndex));
            if (seenValue != null) {
              seen = Boolean.valueOf(seenValue.intValue() != 0);
            } else {
              seen = null;
            }
            item.setLesson_seen(seen);
            if (cursor.isNull(nameIndex)) {
              item.setLesson_name(null);
            } else {
              item.setLesson_name(cursor.getString(nameIndex));
            }
            if (cursor.isNull(orderIndex)) {
              item.setLesson_order(null);
            } else {
              item.setLesson_order(Integer.valueOf(cursor.getInt(orderIndex)));
            }
            if (cursor.isNull(shortDescIndex)) {
              item.setLesson_short_desc(null);
            } else {
              item.setLesson_short_desc(cursor.getString(shortDescIndex));
            }
            if (cursor.isNull(thumbIndex)) {
              item.setLesson_thumb(null);
            } else {
              item.setLesson_thumb(cursor.getString(thumbIndex));
            }
            if (cursor.isNull(typeIndex)) {
              item.setLesson_type(null);
            } else {
              item.setLesson_type(cursor.getString(typeIndex));
            }
            if (cursor.isNull(videoIdIndex)) {
              item.setLesson_video_id(null);
            } else {
              // Video id and host are read independently. A row may yield an id with a null host,
              // or the reverse, and this reader accepts either combination.
              item.setLesson_video_id(cursor.getString(videoIdIndex));
            }
            if (cursor.isNull(videoHostIndex)) {
              item.setLesson_video_host(null);
            } else {
              item.setLesson_video_host(cursor.getString(videoHostIndex));
            }
            if (cursor.isNull(nextLessonIdIndex)) {
              item.setLesson_next_lesson_id(null);
            } else {
              item.setLesson_next_lesson_id(Integer.valueOf(cursor.getInt(nextLessonIdIndex)));
            }
            Integer watermarkValue = cursor.isNull(watermarkIndex) ? null : Integer.valueOf(cursor.getInt(watermarkIndex));
            item.setLesson_watermark(watermarkValue != null ? Boolean.valueOf(watermarkValue.intValue() != 0) : null);
            if (cursor.isNull(percentSeenIndex)) {
              item.setLesson_percent_seen(null);
            } else {
              item.setLesson_percent_seen(Integer.valueOf(cursor.getInt(percentSeenIndex)));
            }
            if (cursor.isNull(lastTimeIndex)) {
              item.setLesson_last_time_seconds(null);
            } else {
              item.setLesson_last_time_seconds(Integer.valueOf(cursor.getInt(lastTimeIndex)));
            }
            if (cursor.isNull(maxTimeIndex)) {
              item.setLesson_max_time_seconds(null);
            } else {
              item.setLesson_max_time_seconds(Integer.valueOf(cursor.getInt(maxTimeIndex)));
            }
            Integer favoriteValue = cursor.isNull(favoriteIndex) ? null : Integer.valueOf(cursor.getInt(favoriteIndex));
            item.setLesson_favorite(favoriteValue != null ? Boolean.valueOf(favoriteValue.intValue() != 0) : null);
            Integer chromecastValue = cursor.isNull(chromecastIndex) ? null : Integer.valueOf(cursor.getInt(chromecastIndex));
            item.setLesson_chromecast_enabled(chromecastValue != null ? Boolean.valueOf(chromecastValue.intValue() != 0) : null);
            if (cursor.isNull(productIdIndex)) {
              item.setProduct_id(null);
            } else {
              item.setProduct_id(Integer.valueOf(cursor.getInt(productIdIndex)));
            }
            if (cursor.isNull(productNameIndex)) {
              item.setProduct_name(null);
            } else {
              item.setProduct_name(cursor.getString(productNameIndex));
            }
            if (cursor.isNull(productThumbIndex)) {
              item.setProduct_thumb(null);
            } else {
              item.setProduct_thumb(cursor.getString(productThumbIndex));
            }
            if (cursor.isNull(productImageIndex)) {
              item.setProduct_image(null);
            } else {
              item.setProduct_image(cursor.getString(productImageIndex));
            }
            if (cursor.isNull(moduleIdIndex)) {
              item.setModule_id(null);
            } else {
              item.setModule_id(Integer.valueOf(cursor.getInt(moduleIdIndex)));
            }
            if (cursor.isNull(moduleNameIndex)) {
              item.setModule_name(null);
            } else {
              item.setModule_name(cursor.getString(moduleNameIndex));
            }
            item.setDownload_created_at(cursor.getLong(createdAtIndex));
            // Progress is copied as a plain int with no range applied, so 250 or -1 reaches the
            // item as stored.
            item.setDownload_progress(cursor.getInt(progressIndex));
            item.setDownload_status(cursor.getInt(statusIndex));
            if (cursor.isNull(downloadIdIndex)) {
              item.setDownload_ID(null);
            } else {
              item.setDownload_ID(Long.valueOf(cursor.getLong(downloadIdIndex)));
            }
            if (cursor.isNull(pathIndex)) {
              item.setDownload_path(null);
            } else {
              item.setDownload_path(cursor.getString(pathIndex));
            }
            if (cursor.isNull(pandaKeyIndex)) {
              item.setPanda_key(null);
            } else {
              item.setPanda_key(cursor.getString(pandaKeyIndex));
            }
            items.add(item);
          }
          return items;
        } finally {
          cursor.close();
          // Release follows close here as in type 0, and from this point the loader is single-use.
          query.release();
        }
      }
      // Another branch with the type 1 read and a release at the end. Which rows arrive, and in
      // what order, is set entirely by the query supplied with this type.
      case 5: {
        Database database = this.owner.database;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false);
        try {
          int descriptionIndex = FragmentResults.columnIndexOf(cursor, "lesson_description");
          int durationIndex = FragmentResults.columnIndexOf(cursor, "lesson_duration");
          int fileIndex = FragmentResults.columnIndexOf(cursor, "lesson_file");
          int lessonIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_id");
          int seenIndex = FragmentResults.columnIndexOf(cursor, "lesson_seen");
          int nameIndex = FragmentResults.columnIndexOf(cursor, "lesson_name");
          int orderIndex = FragmentResults.columnIndexOf(cursor, "lesson_order");
          int shortDescIndex = FragmentResults.columnIndexOf(cursor, "lesson_short_desc");
          int thumbIndex = FragmentResults.columnIndexOf(cursor, "lesson_thumb");
          int typeIndex = FragmentResults.columnIndexOf(cursor, "lesson_type");
          int videoIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_video_id");
          int videoHostIndex = FragmentResults.columnIndexOf(cursor, "lesson_video_host");
          int nextLessonIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_next_lesson_id");
          int watermarkIndex = FragmentResults.columnIndexOf(cursor, "lesson_watermark");
          int percentSeenIndex = FragmentResults.columnIndexOf(cursor, "lesson_percent_seen");
          int lastTimeIndex = FragmentResults.columnIndexOf(cursor, "lesson_last_time_seconds");
          int maxTimeIndex = FragmentResults.columnIndexOf(cursor, "lesson_max_time_seconds");
          int favoriteIndex = FragmentResults.columnIndexOf(cursor, "lesson_favorite");
          int chromecastIndex = FragmentResults.columnIndexOf(cursor, "lesson_chromecast_enabled");
          int productIdIndex = FragmentResults.columnIndexOf(cursor, "product_id");
          int productNameIndex = FragmentResults.columnIndexOf(cursor, "product_name");
          int productThumbIndex = FragmentResults.columnIndexOf(cursor, "product_thumb");
          int productImageIndex = FragmentResults.columnIndexOf(cursor, "product_image");
          int moduleIdIndex = FragmentResults.columnIndexOf(cursor, "module_id");
          int moduleNameIndex = FragmentResults.columnIndexOf(cursor, "module_name");
          int createdAtIndex = FragmentResults.columnIndexOf(cursor, "download_created_at");
          int progressIndex = FragmentResults.columnIndexOf(cursor, "download_progress");
          int statusIndex = FragmentResults.columnIndexOf(cursor, "download_status");
          int downloadIdIndex = FragmentResults.columnIndexOf(cursor, "download_ID");
          int pathIndex = FragmentResults.columnIndexOf(cursor, "download_path");
          int pandaKeyIndex = FragmentResults.columnIndexOf(cursor, "panda_key");
          ArrayList items = new ArrayList(cursor.getCount());
          Boolean seen;
          while (cursor.moveToNext()) {
            DownloadItem item = new DownloadItem(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, null, -1, null);
            if (cursor.isNull(descriptionIndex)) {
              item.setLesson_description(null);
            } else {
              item.setLesson_description(cursor.getString(descriptionIndex));
            }
            if (cursor.isNull(durationIndex)) {
              item.setLesson_duration(null);
            } else {
              item.setLesson_duration(Integer.valueOf(cursor.getInt(durationIndex)));
            }
            if (cursor.isNull(fileIndex)) {
              item.setLesson_file(null);
            } else {
              item.setLesson_file(cursor.getString(fileIndex));
            }
            if (cursor.isNull(lessonIdIndex)) {
              item.setLesson_id(null);
            } else {
              item.setLesson_id(Integer.valueOf(cursor.getInt(lessonIdIndex)));
            }
            Integer seenValue = cursor.isNull(seenIndex) ? null : Integer.valueOf(cursor.getInt(seenIndex));
            if (seenValue != null) {
              seen = Boolean.valueOf(seenValue.intValue() != 0);
            } else {
              seen = null;
            }
            item.setLesson_seen(seen);
            if (cursor.isNull(nameIndex)) {
              item.setLesson_name(null);
            } else {
              item.setLesson_name(cursor.getString(nameIndex));
            }
            if (cursor.isNull(orderIndex)) {
              item.setLesson_order(null);
            } else {
              item.setLesson_order(Integer.valueOf(cursor.getInt(orderIndex)));
            }
            if (cursor.isNull(shortDescIndex)) {
              item.setLesson_short_desc(null);
            } else {
              item.setLesson_short_desc(cursor.getString(shortDescIndex));
            }
            if (cursor.isNull(thumbIndex)) {
              item.setLesson_thumb(null);
            } else {
              item.setLesson_thumb(cursor.getString(thumbIndex));
            }
            if (cursor.isNull(typeIndex)) {
              item.setLesson_type(null);
            } else {
              item.setLesson_type(cursor.getString(typeIndex));
            }
            if (cursor.isNull(videoIdIndex)) {
              item.setLesson_video_id(null);
            } else {
              item.setLesson_video_id(cursor.getString(videoIdIndex));
            }
            if (cursor.isNull(videoHostIndex)) {
              item.setLesson_video_host(null);
            } else {
              item.setLesson_video_host(cursor.getString(videoHostIndex));
            }
            if (cursor.isNull(nextLessonIdIndex)) {
              item.setLesson_next_lesson_id(null);
            } else {
              item.setLesson_next_lesson_id(Integer.valueOf(cursor.getInt(nextLessonIdIndex)));
            }
            Integer watermarkValue = cursor.isNull(watermarkIndex) ? null : Integer.valueOf(cursor.getInt(watermarkIndex));
            item.setLesson_watermark(watermarkValue != null ? Boolean.valueOf(watermarkValue.intValue() != 0) : null);
            if (cursor.isNull(percentSeenIndex)) {
              item.setLesson_percent_seen(null);
            } else {
              item.setLesson_percent_seen(Integer.valueOf(cursor.getInt(percentSeenIndex)));
            }
            if (cursor.isNull(lastTimeIndex)) {
              item.setLesson_last_time_seconds(null);
            } else {
              item.setLesson_last_time_seconds(Integer.valueOf(cursor.getInt(lastTimeIndex)));
            }
            if (cursor.isNull(maxTimeIndex)) {
              item.setLesson_max_time_seconds(null);
            } else {
              item.setLesson_max_time_seconds(Integer.valueOf(cursor.getInt(maxTimeIndex)));
            }
            Integer favoriteValue = cursor.isNull(favoriteIndex) ? null : Integer.valueOf(cursor.getInt(favoriteIndex));
            item.setLesson_favorite(favoriteValue != null ? Boolean.valueOf(favoriteValue.intValue() != 0) : null);
            Integer chromecastValue = cursor.isNull(chromecastIndex) ? null : Integer.valueOf(cursor.getInt(chromecastIndex));
            item.setLesson_chromecast_enabled(chromecastValue != null ? Boolean.valueOf(chromecastValue.intValue() != 0) : null);
            if (cursor.isNull(productIdIndex)) {
              item.setProduct_id(null);
            } else {
              item.setProduct_id(Integer.valueOf(cursor.getInt(productIdIndex)));
            }
            if (cursor.isNull(productNameIndex)) {
              item.setProduct_name(null);
            } else {
              item.setProduct_name(cursor.getString(productNameIndex));
            }
            if (cursor.isNull(productThumbIndex)) {
              item.setProduct_thumb(null);
            } else {
              item.setProduct_thumb(cursor.getString(productThumbIndex));
            }
            if (cursor.isNull(productImageIndex)) {
              item.setProduct_image(null);
            } else {
              item.setProduct_image(cursor.getString(productImageIndex));
            }
            if (cursor.isNull(moduleIdIndex)) {
              item.setModule_id(null);
            } else {
              item.setModule_id(Integer.valueOf(cursor.getInt(moduleIdIndex)));
            }
            if (cursor.isNull(moduleNameIndex)) {
              item.setModule_name(null);
            } else {
              // Module id and name come from the same row but are set independently, so a row may
              // pair a module id with a null name.
              item.setModule_name(cursor.getString(moduleNameIndex));
            }
            item.setDownload_created_at(cursor.getLong(createdAtIndex));
            item.setDownload_progress(cursor.getInt(progressIndex));
            // The status is passed on as the raw stored integer. No mapping to named states
            // happens here, so this reader needs no change when new status codes appear.
            item.setDownload_status(cursor.getInt(statusIndex));
            if (cursor.isNull(downloadIdIndex)) {
              item.setDownload_ID(null);
            } else {
              item.setDownload_ID(Long.valueOf(cursor.getLong(downloadIdIndex)));
            }
            if (cursor.isNull(pathIndex)) {
              item.setDownload_path(null);
            } else {
              // The path is passed on as stored text; this reader does not check that anything
              // exists at that path.
              item.setDownload_path(cursor.getString(pathIndex));
            }
            if (cursor.isNull(pandaKeyIndex)) {
              item.setPanda_key(null);
            } else {
              item.setPanda_key(cursor.getString(pandaKeyIndex));
            }
            items.add(item);
          }
          return items;
        } finally {
          cursor.close();
          query.release();
        }
      }
      // No user_id and no release. This branch reads like type 1 but holds its query like types 2
      // and 3, so it can be called repeatedly, and its query is released only in finalize().
      case 6: {
        Database database = this.owner.database;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false);
        try {
          int descriptionIndex = FragmentResults.columnIndexOf(cursor, "lesson_description");
          int durationIndex = FragmentResults.columnIndexOf(cursor, "lesson_duration");
          int fileIndex = FragmentResults.columnIndexOf(cursor, "lesson_file");
          int lessonIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_id");
          int seenIndex = FragmentResults.columnIndexOf(cursor, "lesson_seen");
          int nameIndex = FragmentResults.columnIndexOf(cursor, "lesson_name");
          int orderIndex = FragmentResults.columnIndexOf(cursor, "lesson_order");
          int shortDescIndex = FragmentResults.columnIndexOf(cursor, "lesson_short_desc");
          int thumbIndex = FragmentResults.columnIndexOf(cursor, "lesson_thumb");
          int typeIndex = FragmentResults.columnIndexOf(cursor, "lesson_type");
          int videoIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_video_id");
          int videoHostIndex = FragmentResults.columnIndexOf(cursor, "lesson_video_host");
          int nextLessonIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_next_lesson_id");
          int watermarkIndex = FragmentResults.columnIndexOf(cursor, "lesson_watermark");
          int percentSeenIndex = FragmentResults.columnIndexOf(cursor, "lesson_percent_seen");
          int lastTimeIndex = FragmentResults.columnIndexOf(cursor, "lesson_last_time_seconds");
          int maxTimeIndex = FragmentResults.columnIndexOf(cursor, "lesson_max_time_seconds");
          int favoriteIndex = FragmentResults.columnIndexOf(cursor, "lesson_favorite");
          int chromecastIndex = FragmentResults.columnIndexOf(cursor, "lesson_chromecast_enabled");
          int productIdIndex = FragmentResults.columnIndexOf(cursor, "product_id");
          int productNameIndex = FragmentResults.columnIndexOf(cursor, "product_name");
          int productThumbIndex = FragmentResults.columnIndexOf(cursor, "product_thumb");
          int productImageIndex = FragmentResults.columnIndexOf(cursor, "product_image");
          int moduleIdIndex = FragmentResults.columnIndexOf(cursor, "module_id");
          int moduleNameIndex = FragmentResults.columnIndexOf(cursor, "module_name");
          int createdAtIndex = FragmentResults.columnIndexOf(cursor, "download_created_at");
          int progressIndex = FragmentResults.columnIndexOf(cursor, "download_progress");
          int statusIndex = FragmentResults.columnIndexOf(cursor, "download_status");
          int downloadIdIndex = FragmentResults.columnIndexOf(cursor, "download_ID");
          int pathIndex = FragmentResults.columnIndexOf(cursor, "download_path");
          int pandaKeyIndex = FragmentResults.columnIndexOf(cursor, "panda_key");
          // An empty result still yields an empty list. Because the query stays held, a later call
          // can return rows added in the meantime.
          ArrayList items = new ArrayList(cursor.getCount());
          Boolean seen;
          while (cursor.moveToNext()) {
            DownloadItem item = new DownloadItem(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, null, -1, null);
            if (cursor.isNull(descriptionIndex)) {
              item.setLesson_description(null);
            } else {
              item.setLesson_description(cursor.getString(descriptionIndex));
            }
            if (cursor.isNull(durationIndex)) {
              item.setLesson_duration(null);
            } else {
              item.setLesson_duration(Integer.valueOf(cursor.getInt(durationIndex)));
            }
            if (cursor.isNull(fileIndex)) {
              item.setLesson_file(null);
            } else {
              item.setLesson_file(cursor.getString(fileIndex));
            }
            if (cursor.isNull(lessonIdIndex)) {
              item.setLesson_id(null);
            } else {
              item.setLesson_id(Integer.valueOf(cursor.getInt(lessonIdIndex)));
            }
            Integer seenValue = cursor.isNull(seenIndex) ? null : Integer.valueOf(cursor.getInt(seenIndex));
            if (seenValue != null) {
              seen = Boolean.valueOf(seenValue.intValue() != 0);
            } else {
              seen = null;
            }
            item.setLesson_seen(seen);
            if (cursor.isNull(nameIndex)) {
              item.setLesson_name(null);
            } else {
              item.setLesson_name(cursor.getString(nameIndex));
            }
            if (cursor.isNull(orderIndex)) {
              item.setLesson_order(null);
            } else {
              item.setLesson_order(Integer.valueOf(cursor.getInt(orderIndex)));
            }
            if (cursor.isNull(shortDescIndex)) {
              item.setLesson_short_desc(null);
            } else {
              item.setLesson_short_desc(cursor.getString(shortDescIndex));
            }
            if (cursor.isNull(thumbIndex)) {
              item.setLesson_thumb(null);
            } else {
              item.setLesson_thumb(cursor.getString(thumbIndex));
            }
            if (cursor.isNull(typeIndex)) {
              item.setLesson_type(null);
            } else {
              item.setLesson_type(cursor.getString(typeIndex));
            }
            if (cursor.isNull(videoIdIndex)) {
              item.setLesson_video_id(null);
            } else {
              item.setLesson_video_id(cursor.getString(videoIdIndex));
            }
            if (cursor.isNull(videoHostIndex)) {
              item.setLesson_video_host(null);
            } else {
              item.setLesson_video_host(cursor.getString(videoHostIndex));
            }
            if (cursor.isNull(nextLessonIdIndex)) {
              item.setLesson_next_lesson_id(null);
            } else {
              item.setLesson_next_lesson_id(Integer.valueOf(cursor.getInt(nextLessonIdIndex)));
            }
            Integer watermarkValue = cursor.isNull(watermarkIndex) ? null : Integer.valueOf(cursor.getInt(watermarkIndex));
            item.setLesson_watermark(watermarkValue != null ? Boolean.valueOf(watermarkValue.intValue() != 0) : null);
            if (cursor.isNull(percentSeenIndex)) {
              item.setLesson_percent_seen(null);
            } else {
              item.setLesson_percent_seen(Integer.valueOf(cursor.getInt(percentSeenIndex)));
            }
            if (cursor.isNull(lastTimeIndex)) {
              item.setLesson_last_time_seconds(null);
            } else {
              item.setLesson_last_time_seconds(Integer.valueOf(cursor.getInt(lastTimeIndex)));
            }
            if (cursor.isNull(maxTimeIndex)) {
              item.setLesson_max_time_seconds(null);
            } else {
              item.setLesson_max_time_seconds(Integer.valueOf(cursor.getInt(maxTimeIndex)));
            }
            Integer favoriteValue = cursor.isNull(favoriteIndex) ? null : Integer.valueOf(cursor.getInt(favoriteIndex));
            item.setLesson_favorite(favoriteValue != null ? Boolean.valueOf(favoriteValue.intValue() != 0) : null);
            Integer chromecastValue = cursor.isNull(chromecastIndex) ? null : Integer.valueOf(cursor.getInt(chromecastIndex));
            item.setLesson_chromecast_enabled(chromecastValue != null ? Boolean.valueOf(chromecastValue.intValue() != 0) : null);
            if (cursor.isNull(productIdIndex)) {
              item.setProduct_id(null);
            } else {
              item.setProduct_id(Integer.valueOf(cursor.getInt(productIdIndex)));
            }
            if (cursor.isNull(productNameIndex)) {
              item.setProduct_name(null);
            } else {
              item.setProduct_name(cursor.getString(productNameIndex));
            }
            if (cursor.isNull(productThumbIndex)) {
              item.setProduct_thumb(null);
            } else {
              item.setProduct_thumb(cursor.getString(productThumbIndex));
            }
            if (cursor.isNull(productImageIndex)) {
              item.setProduct_image(null);
            } else {
              item.setProduct_image(cursor.getString(productImageIndex));
            }
            if (cursor.isNull(moduleIdIndex)) {
              item.setModule_id(null);
            } else {
              item.setModule_id(Integer.valueOf(cursor.getInt(moduleIdIndex)));
            }
            if (cursor.isNull(moduleNameIndex)) {
              item.setModule_name(null);
            } else {
              item.setModule_name(cursor.getString(moduleNameIndex));
            }
            item.setDownload_created_at(cursor.getLong(createdAtIndex));
            item.setDownload_progress(cursor.getInt(progressIndex));
            item.setDownload_status(cursor.getInt(statusIndex));
            if (cursor.isNull(downloadIdIndex)) {
              item.setDownload_ID(null);
            } else {
              item.setDownload_ID(Long.valueOf(cursor.getLong(downloadIdIndex)));
            }
            if (cursor.isNull(pathIndex)) {
              item.setDownload_path(null);
            } else {
              item.setDownload_path(cursor.getString(pathIndex));
            }
            if (cursor.isNull(pandaKeyIndex)) {
              item.setPanda_key(null);
            } else {
              item.setPanda_key(cursor.getString(pandaKeyIndex));
            }
            items.add(item);
          }
          return items;
        } finally {
          // The query outlives this call; finalize() releases it for type 6.
          cursor.close();
        }
      }
      // Attachment rows: seven columns are read into locals and passed straight to the
      // AttachmentItem constructor, with no setters involved. The arguments go in by position as
      // id, lesson id, file url, file path, title, order and share, so they must keep matching
      // that constructor's parameter order. The query is released at the end.
      case 7: {
        Database database = this.owner.database;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false);
        try {
          int idIndex = FragmentResults.columnIndexOf(cursor, "id");
          int lessonIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_id");
          int fileUrlIndex = FragmentResults.columnIndexOf(cursor, "file_url");
          // The file url and file path are separate nullable columns. An attachment may have one
          // without the other, and this reader passes both on as found.
          int filePathIndex = FragmentResults.columnIndexOf(cursor, "file_path");
          int titleIndex = FragmentResults.columnIndexOf(cursor, "title");
          // The label is the SQL keyword order. This lookup compares it as a plain string, so no
          // quoting appears here.
          int orderIndex = FragmentResults.columnIndexOf(cursor, "order");
          int shareIndex = FragmentResults.columnIndexOf(cursor, "share");
          ArrayList attachments = new ArrayList(cursor.getCount());
          while (cursor.moveToNext()) {
            // Every attachment column is read as nullable, ids included: NULL becomes null and no
            // row is skipped. An attachment with no id or lesson id still appears in the list.
            Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
            Integer lessonId = cursor.isNull(lessonIdIndex) ? null : Integer.valueOf(cursor.getInt(lessonIdIndex));
            String fileUrl = cursor.isNull(fileUrlIndex) ? null : cursor.getString(fileUrlIndex);
            String filePath = cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex);
            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
            Integer order = cursor.isNull(orderIndex) ? null : Integer.valueOf(cursor.getInt(orderIndex));
            Integer share = cursor.isNull(shareIndex) ? null : Integer.valueOf(cursor.getInt(shareIndex));
            // share is decoded here by the same rule as the lesson flags: 0 gives FALSE, any other
            // value gives TRUE, and NULL gives null.
            attachments.add(new AttachmentItem(id, lessonId, fileUrl, filePath, title, order, share != null ? Boolean.valueOf(share.intValue() != 0) : null));
          }
          // Returned as a raw ArrayList whose elements are AttachmentItem; an empty result gives
          // an empty list, not null.
          return attachments;
        } finally {
          cursor.close();
          query.release();
        }
      }
      // Same read as type 1 with a release at the end. Its items carry no user id, and the query
      // goes back to Room's pool once the rows are read.
      case 8: {
        Database database = this.owner.database;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false);
        try {
          int descriptionIndex = FragmentResults.columnIndexOf(cursor, "lesson_description");
          int durationIndex = FragmentResults.columnIndexOf(cursor, "lesson_duration");
          int fileIndex = FragmentResults.columnIndexOf(cursor, "lesson_file");
          int lessonIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_id");
          int seenIndex = FragmentResults.columnIndexOf(cursor, "lesson_seen");
          int nameIndex = FragmentResults.columnIndexOf(cursor, "lesson_name");
          int orderIndex = FragmentResults.columnIndexOf(cursor, "lesson_order");
          int shortDescIndex = FragmentResults.columnIndexOf(cursor, "lesson_short_desc");
          int thumbIndex = FragmentResults.columnIndexOf(cursor, "lesson_thumb");
          int typeIndex = FragmentResults.columnIndexOf(cursor, "lesson_type");
          int videoIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_video_id");
          int videoHostIndex = FragmentResults.columnIndexOf(cursor, "lesson_video_host");
          int nextLessonIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_next_lesson_id");
          int watermarkIndex = FragmentResults.columnIndexOf(cursor, "lesson_watermark");
          int percentSeenIndex = FragmentResults.columnIndexOf(cursor, "lesson_percent_seen");
          int lastTimeIndex = FragmentResults.columnIndexOf(cursor, "lesson_last_time_seconds");
          int maxTimeIndex = FragmentResults.columnIndexOf(cursor, "lesson_max_time_seconds");
          int favoriteIndex = FragmentResults.columnIndexOf(cursor, "lesson_favorite");
          int chromecastIndex = FragmentResults.columnIndexOf(cursor, "lesson_chromecast_enabled");
          int productIdIndex = FragmentResults.columnIndexOf(cursor, "product_id");
          int productNameIndex = FragmentResults.columnIndexOf(cursor, "product_name");
          int productThumbIndex = FragmentResults.columnIndexOf(cursor, "product_thumb");
          int productImageIndex = FragmentResults.columnIndexOf(cursor, "product_image");
          int moduleIdIndex = FragmentResults.columnIndexOf(cursor, "module_id");
          int moduleNameIndex = FragmentResults.columnIndexOf(cursor, "module_name");
          int createdAtIndex = FragmentResults.columnIndexOf(cursor, "download_created_at");
          int progressIndex = FragmentResults.columnIndexOf(cursor, "download_progress");
          int statusIndex = FragmentResults.columnIndexOf(cursor, "download_status");
          int downloadIdIndex = FragmentResults.columnIndexOf(cursor, "download_ID");
          int pathIndex = FragmentResults.columnIndexOf(cursor, "download_path");
          int pandaKeyIndex = FragmentResults.columnIndexOf(cursor, "panda_key");
          ArrayList items = new ArrayList(cursor.getCount());
          Boolean seen;
          while (cursor.moveToNext()) {
            DownloadItem item = new DownloadItem(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, null, -1, null);
            if (cursor.isNull(descriptionIndex)) {
              item.setLesson_description(null);
            } else {
              item.setLesson_description(cursor.getString(descriptionIndex));
            }
            if (cursor.isNull(durationIndex)) {
              item.setLesson_duration(null);
            } else {
              item.setLesson_duration(Integer.valueOf(cursor.getInt(durationIndex)));
            }
            if (cursor.isNull(fileIndex)) {
              item.setLesson_file(null);
            } else {
              item.setLesson_file(cursor.getString(fileIndex));
            }
            if (cursor.isNull(lessonIdIndex)) {
              item.setLesson_id(null);
            } else {
              item.setLesson_id(Integer.valueOf(cursor.getInt(lessonIdIndex)));
            }
            Integer seenValue = cursor.isNull(seenIndex) ? null : Integer.valueOf(cursor.getInt(seenIndex));
            if (seenValue != null) {
              seen = Boolean.valueOf(seenValue.intValue() != 0);
            } else {
              seen = null;
            }
            item.setLesson_seen(seen);
            if (cursor.isNull(nameIndex)) {
              item.setLesson_name(null);
            } else {
              item.setLesson_name(cursor.getString(nameIndex));
            }
            if (cursor.isNull(orderIndex)) {
              item.setLesson_order(null);
            } else {
              item.setLesson_order(Integer.valueOf(cursor.getInt(orderIndex)));
            }
            if (cursor.isNull(shortDescIndex)) {
              item.setLesson_short_desc(null);
            } else {
              item.setLesson_short_desc(cursor.getString(shortDescIndex));
            }
            if (cursor.isNull(thumbIndex)) {
              item.setLesson_thumb(null);
            } else {
              item.setLesson_thumb(cursor.getString(thumbIndex));
            }
            if (cursor.isNull(typeIndex)) {
              item.setLesson_type(null);
            } else {
              item.setLesson_type(cursor.getString(typeIndex));
            }
            if (cursor.isNull(videoIdIndex)) {
              item.setLesson_video_id(null);
            } else {
              item.setLesson_video_id(cursor.getString(videoIdIndex));
            }
            if (cursor.isNull(videoHostIndex)) {
              item.setLesson_video_host(null);
            } else {
              item.setLesson_video_host(cursor.getString(videoHostIndex));
            }
            if (cursor.isNull(nextLessonIdIndex)) {
              item.setLesson_next_lesson_id(null);
            } else {
              item.setLesson_next_lesson_id(Integer.valueOf(cursor.getInt(nextLessonIdIndex)));
            }
            Integer watermarkValue = cursor.isNull(watermarkIndex) ? null : Integer.valueOf(cursor.getInt(watermarkIndex));
            item.setLesson_watermark(watermarkValue != null ? Boolean.valueOf(watermarkValue.intValue() != 0) : null);
            if (cursor.isNull(percentSeenIndex)) {
              item.setLesson_percent_seen(null);
            } else {
              item.setLesson_percent_seen(Integer.valueOf(cursor.getInt(percentSeenIndex)));
            }
            if (cursor.isNull(lastTimeIndex)) {
              item.setLesson_last_time_seconds(null);
            } else {
              item.setLesson_last_time_seconds(Integer.valueOf(cursor.getInt(lastTimeIndex)));
            }
            if (cursor.isNull(maxTimeIndex)) {
              item.setLesson_max_time_seconds(null);
            } else {
              item.setLesson_max_time_seconds(Integer.valueOf(cursor.getInt(maxTimeIndex)));
            }
            Integer favoriteValue = cursor.isNull(favoriteIndex) ? null : Integer.valueOf(cursor.getInt(favoriteIndex));
            item.setLesson_favorite(favoriteValue != null ? Boolean.valueOf(favoriteValue.intValue() != 0) : null);
            Integer chromecastValue = cursor.isNull(chromecastIndex) ? null : Integer.valueOf(cursor.getInt(chromecastIndex));
            item.setLesson_chromecast_enabled(chromecastValue != null ? Boolean.valueOf(chromecastValue.intValue() != 0) : null);
            if (cursor.isNull(productIdIndex)) {
              item.setProduct_id(null);
            } else {
              item.setProduct_id(Integer.valueOf(cursor.getInt(productIdIndex)));
            }
            if (cursor.isNull(productNameIndex)) {
              item.setProduct_name(null);
            } else {
              item.setProduct_name(cursor.getString(productNameIndex));
            }
            if (cursor.isNull(productThumbIndex)) {
              item.setProduct_thumb(null);
            } else {
              item.setProduct_thumb(cursor.getString(productThumbIndex));
            }
            if (cursor.isNull(productImageIndex)) {
              item.setProduct_image(null);
            } else {
              item.setProduct_image(cursor.getString(productImageIndex));
            }
            if (cursor.isNull(moduleIdIndex)) {
              item.setModule_id(null);
            } else {
              item.setModule_id(Integer.valueOf(cursor.getInt(moduleIdIndex)));
            }
            if (cursor.isNull(moduleNameIndex)) {
              item.setModule_name(null);
            } else {
              item.setModule_name(cursor.getString(moduleNameIndex));
            }
            // Creation time, progress and status are read without a NULL check here too, as in
            // every DownloadItem branch.
            item.setDownload_created_at(cursor.getLong(createdAtIndex));
            item.setDownload_progress(cursor.getInt(progressIndex));
            item.setDownload_status(cursor.getInt(statusIndex));
            if (cursor.isNull(downloadIdIndex)) {
              item.setDownload_ID(null);
            } else {
              item.setDownload_ID(Long.valueOf(cursor.getLong(downloadIdIndex)));
            }
            if (cursor.isNull(pathIndex)) {
              item.setDownload_path(null);
            } else {
              item.setDownload_path(cursor.getString(pathIndex));
            }
            if (cursor.isNull(pandaKeyIndex)) {
              item.setPanda_key(null);
            } else {
              item.setPanda_key(cursor.getString(pandaKeyIndex));
            }
            items.add(item);
          }
          return items;
        } finally {
          cursor.close();
          query.release();
        }
      }
      // Same read as type 1, and the last DownloadItem branch. Any type above 9, or below 0, goes
      // past it to the single-integer default.
      case 9: {
        Database database = this.owner.database;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false);
        try {
          int descriptionIndex = FragmentResults.columnIndexOf(cursor, "lesson_description");
          int durationIndex = FragmentResults.columnIndexOf(cursor, "lesson_duration");
          int fileIndex = FragmentResults.columnIndexOf(cursor, "lesson_file");
          int lessonIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_id");
          int seenIndex = FragmentResults.columnIndexOf(cursor, "lesson_seen");
          int nameIndex = FragmentResults.columnIndexOf(cursor, "lesson_name");
          int orderIndex = FragmentResults.columnIndexOf(cursor, "lesson_order");
          int shortDescIndex = FragmentResults.columnIndexOf(cursor, "lesson_short_desc");
          int thumbIndex = FragmentResults.columnIndexOf(cursor, "lesson_thumb");
          int typeIndex = FragmentResults.columnIndexOf(cursor, "lesson_type");
          int videoIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_video_id");
          int videoHostIndex = FragmentResults.columnIndexOf(cursor, "lesson_video_host");
          int nextLessonIdIndex = FragmentResults.columnIndexOf(cursor, "lesson_next_lesson_id");
          int watermarkIndex = FragmentResults.columnIndexOf(cursor, "lesson_watermark");
          int percentSeenIndex = FragmentResults.columnIndexOf(cursor, "lesson_percent_seen");
          int lastTimeIndex = FragmentResults.columnIndexOf(cursor, "lesson_last_time_seconds");
          int maxTimeIndex = FragmentResults.columnIndexOf(cursor, "lesson_max_time_seconds");
          int favoriteIndex = FragmentResults.columnIndexOf(cursor, "lesson_favorite");
          int chromecastIndex = FragmentResults.columnIndexOf(cursor, "lesson_chromecast_enabled");
          int productIdIndex = FragmentResults.columnIndexOf(cursor, "product_id");
          int productNameIndex = FragmentResults.columnIndexOf(cursor, "product_name");
          int productThumbIndex = FragmentResults.columnIndexOf(cursor, "product_thumb");
          int productImageIndex = FragmentResults.columnIndexOf(cursor, "product_image");
          int moduleIdIndex = FragmentResults.columnIndexOf(cursor, "module_id");
          int moduleNameIndex = FragmentResults.columnIndexOf(cursor, "module_name");
          int createdAtIndex = FragmentResults.columnIndexOf(cursor, "download_created_at");
          int progressIndex = FragmentResults.columnIndexOf(cursor, "download_progress");
          int statusIndex = FragmentResults.columnIndexOf(cursor, "download_status");
          int downloadIdIndex = FragmentResults.columnIndexOf(cursor, "download_ID");
          int pathIndex = FragmentResults.columnIndexOf(cursor, "download_path");
          int pandaKeyIndex = FragmentResults.columnIndexOf(cursor, "panda_key");
          ArrayList items = new ArrayList(cursor.getCount());
          Boolean seen;
          while (cursor.moveToNext()) {
            DownloadItem item = new DownloadItem(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, null, -1, null);
            if (cursor.isNull(descriptionIndex)) {
              item.setLesson_description(null);
            } else {
              item.setLesson_description(cursor.getString(descriptionIndex));
            }
            if (cursor.isNull(durationIndex)) {
              item.setLesson_duration(null);
            } else {
              item.setLesson_duration(Integer.valueOf(cursor.getInt(durationIndex)));
            }
            if (cursor.isNull(fileIndex)) {
              item.setLesson_file(null);
            } else {
              item.setLesson_file(cursor.getString(fileIndex));
            }
            if (cursor.isNull(lessonIdIndex)) {
              item.setLesson_id(null);
            } else {
              item.setLesson_id(Integer.valueOf(cursor.getInt(lessonIdIndex)));
            }
            Integer seenValue = cursor.isNull(seenIndex) ? null : Integer.valueOf(cursor.getInt(seenIndex));
            if (seenValue != null) {
              seen = Boolean.valueOf(seenValue.intValue() != 0);
            } else {
              seen = null;
            }
            item.setLesson_seen(seen);
            if (cursor.isNull(nameIndex)) {
              item.setLesson_name(null);
            } else {
              item.setLesson_name(cursor.getString(nameIndex));
            }
            if (cursor.isNull(orderIndex)) {
              item.setLesson_order(null);
            } else {
              item.setLesson_order(Integer.valueOf(cursor.getInt(orderIndex)));
            }
            if (cursor.isNull(shortDescIndex)) {
              item.setLesson_short_desc(null);
            } else {
              item.setLesson_short_desc(cursor.getString(shortDescIndex));
            }
            if (cursor.isNull(thumbIndex)) {
              item.setLesson_thumb(null);
            } else {
              item.setLesson_thumb(cursor.getString(thumbIndex));
            }
            if (cursor.isNull(typeIndex)) {
              item.setLesson_type(null);
            } else {
              item.setLesson_type(cursor.getString(typeIndex));
            }
            if (cursor.isNull(videoIdIndex)) {
              item.setLesson_video_id(null);
            } else {
              item.setLesson_video_id(cursor.getString(videoIdIndex));
            }
            if (cursor.isNull(videoHostIndex)) {
              item.setLesson_video_host(null);
            } else {
              item.setLesson_video_host(cursor.getString(videoHostIndex));
            }
            if (cursor.isNull(nextLessonIdIndex)) {
              item.setLesson_next_lesson_id(null);
            } else {
              item.setLesson_next_lesson_id(Integer.valueOf(cursor.getInt(nextLessonIdIndex)));
            }
            Integer watermarkValue = cursor.isNull(watermarkIndex) ? null : Integer.valueOf(cursor.getInt(watermarkIndex));
            item.setLesson_watermark(watermarkValue != null ? Boolean.valueOf(watermarkValue.intValue() != 0) : null);
            if (cursor.isNull(percentSeenIndex)) {
              item.setLesson_percent_seen(null);
            } else {
              item.setLesson_percent_seen(Integer.valueOf(cursor.getInt(percentSeenIndex)));
            }
            if (cursor.isNull(lastTimeIndex)) {
              item.setLesson_last_time_seconds(null);
            } else {
              item.setLesson_last_time_seconds(Integer.valueOf(cursor.getInt(lastTimeIndex)));
            }
            if (cursor.isNull(maxTimeIndex)) {
              item.setLesson_max_time_seconds(null);
            } else {
              item.setLesson_max_time_seconds(Integer.valueOf(cursor.getInt(maxTimeIndex)));
            }
            Integer favoriteValue = cursor.isNull(favoriteIndex) ? null : Integer.valueOf(cursor.getInt(favoriteIndex));
            item.setLesson_favorite(favoriteValue != null ? Boolean.valueOf(favoriteValue.intValue() != 0) : null);
            Integer chromecastValue = cursor.isNull(chromecastIndex) ? null : Integer.valueOf(cursor.getInt(chromecastIndex));
            item.setLesson_chromecast_enabled(chromecastValue != null ? Boolean.valueOf(chromecastValue.intValue() != 0) : null);
            if (cursor.isNull(productIdIndex)) {
              item.setProduct_id(null);
            } else {
              item.setProduct_id(Integer.valueOf(cursor.getInt(productIdIndex)));
            }
            if (cursor.isNull(productNameIndex)) {
              item.setProduct_name(null);
            } else {
              item.setProduct_name(cursor.getString(productNameIndex));
            }
            if (cursor.isNull(productThumbIndex)) {
              item.setProduct_thumb(null);
            } else {
              item.setProduct_thumb(cursor.getString(productThumbIndex));
            }
            if (cursor.isNull(productImageIndex)) {
              item.setProduct_image(null);
            } else {
              item.setProduct_image(cursor.getString(productImageIndex));
            }
            if (cursor.isNull(moduleIdIndex)) {
              item.setModule_id(null);
            } else {
              item.setModule_id(Integer.valueOf(cursor.getInt(moduleIdIndex)));
            }
            if (cursor.isNull(moduleNameIndex)) {
              item.setModule_name(null);
            } else {
              item.setModule_name(cursor.getString(moduleNameIndex));
            }
            item.setDownload_created_at(cursor.getLong(createdAtIndex));
            item.setDownload_progress(cursor.getInt(progressIndex));
            item.setDownload_status(cursor.getInt(statusIndex));
            if (cursor.isNull(downloadIdIndex)) {
              item.setDownload_ID(null);
            } else {
              item.setDownload_ID(Long.valueOf(cursor.getLong(downloadIdIndex)));
            }
            if (cursor.isNull(pathIndex)) {
              item.setDownload_path(null);
            } else {
              item.setDownload_path(cursor.getString(pathIndex));
            }
            if (cursor.isNull(pandaKeyIndex)) {
              item.setPanda_key(null);
            } else {
              item.setPanda_key(cursor.getString(pandaKeyIndex));
            }
            items.add(item);
          }
          return items;
        } finally {
          cursor.close();
          // Release after close, as in the other branches that end their query inside call().
          query.release();
        }
      }
      // Types with no case of their own, 10 included, read one value: column 0 of the first row,
      // ignoring any further rows and columns. For example, a result cell holding 7 gives Integer
      // 7, and an empty result or a NULL cell gives null.
      default: {
        // This branch reads owner.database and query directly instead of through locals; the
        // effect is the same as in the other branches.
        Cursor cursor = DBUtil.query(this.owner.database, this.query, false);
        try {
          // moveToFirst has to succeed before isNull(0) is asked, because a cursor that is not on
          // a row cannot report on a column. The && stops at a false moveToFirst, so an empty
          // result never touches column 0. getInt then reads the cell as a 32-bit int.
          Integer result = cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
          // A caller that unboxes this into an int gets a NullPointerException when the result was
          // empty or NULL, so the null case has to be checked first.
          return result;
        } finally {
          // The cursor is closed but the query is kept; for type 10, finalize() releases it.
          cursor.close();
        }
      }
    }
  }

  // Types whose call leaves the query open release it here.
  @Override
  public void finalize() throws Throwable {
    // Runs at most once per loader, when the garbage collector finds it unreachable, and may never
    // run before the process ends. The runtime ignores an exception thrown here, and that
    // exception ends finalization of this object. A null query for these types therefore fails
    // without any visible error.
    switch (this.type) {
      case 2:
        this.query.release();
        // The release is done without calling super.finalize(). Object's finalize does nothing, so
        // skipping it changes no behavior.
        break;
      case 3:
        this.query.release();
        break;
      case 6:
        this.query.release();
        break;
      // Type 10 has no case in call(). It takes the default single-integer branch, which closes
      // its cursor but keeps the query, so the query is released here.
      case 10:
        this.query.release();
        break;
      default:
        // Other types, including those whose query call() already released, reach only Object's
        // finalize, so no query is released a second time here.
        super.finalize();
        break;
    }
  }
}
