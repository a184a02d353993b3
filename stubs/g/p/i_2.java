// Stub: stands in for androidx.room.RoomDatabase (the transaction calls of the generated DAO code).
package g.p;

import androidx.room.RoomDatabase;

public abstract class i_2 extends RoomDatabase {
    public void c() {
        beginTransaction();
    }

    public void g() {
        setTransactionSuccessful();
    }

    public void d() {
        endTransaction();
    }
}
