// Stub: stands in for androidx.room.util.CursorUtil.getColumnIndexOrThrow.
package g.b.k;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class q {
    private q() {
    }

    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
