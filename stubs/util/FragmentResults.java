// Stand-in for Room's CursorUtil under its minified name (androidx.room.util.CursorUtil):
// columnIndexOf is getColumnIndexOrThrow.
package util;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class FragmentResults {
  private FragmentResults() {
  }

  public static int columnIndexOf(Cursor cursor, String name) {
    return CursorUtil.getColumnIndexOrThrow(cursor, name);
  }
}
