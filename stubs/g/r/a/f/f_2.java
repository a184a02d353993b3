// Stub: stands in for the bound androidx.sqlite.db.SupportSQLiteStatement of the generated DAO code.
package g.r.a.f;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f_2 {
    /** The statement, as the program that takes the bound values. */
    public final SupportSQLiteStatement b;
    /** The same statement, as the one that runs. */
    public final SupportSQLiteStatement c;

    public f_2(SupportSQLiteStatement statement) {
        this.b = statement;
        this.c = statement;
    }
}
