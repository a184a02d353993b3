// Stub: stands in for androidx.room.RoomSQLiteQuery (acquire, bind, getSql, release).
package g.p;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class k implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;
    /** The SQL text. */
    public final String b;

    private k(RoomSQLiteQuery query) {
        this.query = query;
        this.b = query.getSql();
    }

    public static k a(String sql, int argumentCount) {
        return new k(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void bindNull(int index) {
        query.bindNull(index);
    }

    public void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    /** Hands the query back to the pool. */
    public void b() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
