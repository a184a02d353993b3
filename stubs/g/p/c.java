// Stub: stands in for androidx.room.EntityDeletionOrUpdateAdapter (createQuery, bind, acquire,
// release).
package g.p;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import g.r.a.f.f_2;

public abstract class c<T> extends EntityDeletionOrUpdateAdapter<T> {
    public c(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void a(f_2 statement, T entity);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        a(new f_2(statement), entity);
    }

    public f_2 a() {
        return new f_2(acquire());
    }

    public void a(f_2 statement) {
        release(statement.b);
    }
}
