/*
 * Runs author reads and writes against a Room database and returns each one as a lazy RxJava
 * source, so nothing touches the database until subscription. insert pushes the whole list through
 * one insertion adapter inside a transaction. findByName binds the name into a pooled query at
 * call time. Its callable runs that query and maps the first row to an AuthorBean. The statement
 * is released only when the callable itself is finalized.
 */
package app.poetry.database;

import android.database.Cursor;

import com.lordara.poetry.bean.AuthorBean;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthorDaoImpl implements AuthorDao {
  // Database that both the transaction in insert and the query in findByName run against.
  public final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call.
  public final EntityInsertionAdapter<AuthorBean> __insertionAdapterOfAuthorBean;

  public AuthorDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT makes an id that already exists fail the statement; the error escapes the batch, so
    // setTransactionSuccessful() is never reached for that call.
    this.__insertionAdapterOfAuthorBean = new EntityInsertionAdapter<AuthorBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `author` (`id`,`name`,`description`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthorBean value) {
        // A null id binds NULL, and because the schema declares id INTEGER PRIMARY KEY
        // AUTOINCREMENT, SQLite then assigns a fresh id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
      }
    };
  }

  @Override
  public Completable insert(List<AuthorBean> list) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // endTransaction() runs in finally even when an insert throws; setTransactionSuccessful() runs only after every row in the
        // list was written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAuthorBean.insert(list);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<AuthorBean> findByName(String name) {
    // A null name binds NULL; since name = NULL is never true in SQL, that lookup finds no row and
    // ends in EmptyResultSetException.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM author WHERE name =?", 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return Single.fromCallable(new Callable<AuthorBean>() {
      @Override
      public AuthorBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name before any row is read, so a missing column throws
          // instead of reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final AuthorBean _result;
          // Only the first row is mapped; if several authors share the name, the rest are ignored.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result = new AuthorBean(_tmpId,_tmpName,_tmpDescription);
          } else {
            _result = null;
          }
          // An RxJava Single cannot emit null, so a missing match is reported as an error instead.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back only when this callable is garbage-collected, not after
      // each run, so repeated subscriptions reuse the same bound name.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
