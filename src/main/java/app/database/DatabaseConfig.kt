/*
 * Bundles a context, a nullable name, an open-helper callback and two mode flags into one
 * immutable value.
 */
package app.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback as DbCallback

class DatabaseConfig(
    val context: Context,
    val name: String?,
    val callback: DbCallback,
    val isEphemeral: Boolean,
    val isInMemory: Boolean
)
