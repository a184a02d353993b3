package app.poetry.database;

import android.database.Cursor;

import com.lordara.poetry.bean.AuthorBean;

import g.b.k.q;
import g.p.i_2;
import g.p.k;
import g.p.l;
import g.r.a.f.f_2;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthorDaoImpl implements AuthorDao {
  public final i_2 __db;

  public final g.p.d<AuthorBean> __insertionAdapterOfAuthorBean;

  public AuthorDaoImpl(i_2 __db) {
    this.__db = __db;
    // OR ABORT makes an id that already exists fail the statement; the error escapes the batch, so
    // g() is never reached for that call.
    this.__insertionAdapterOfAuthorBean = new g.p.d<AuthorBean>(__db) {
      @Override
      public String c() {
        return "INSERT OR ABORT INTO `author` (`id`,`name`,`description`) VALUES (?,?,?)";
      }

      @Override
      public void a(f_2 stmt, AuthorBean value) {
        // A null id is stored as NULL, which lets the AUTOINCREMENT key pick the next value.
        if (value.getId() == null) {
          stmt.b.bindNull(1);
        } else {
          stmt.b.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.b.bindNull(2);
        } else {
          stmt.b.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.b.bindNull(3);
        } else {
          stmt.b.bindString(3, value.getDescription());
        }
      }
    };
  }

  @Override
  public Completable insert(List<AuthorBean> list) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // d() runs in finally even when an insert throws; g() runs only after every row in the
        // list was written.
        __db.c();
        try {
          __insertionAdapterOfAuthorBean.a(list);
          __db.g();
          return null;
        } finally {
          __db.d();
        }
      }
    });
  }

  @Override
  public Single<AuthorBean> findByName(String name) {
    // Bound once here and reused on every run of the returned source; a null name binds NULL, and
    // "= NULL" never matches, so that search always ends in the empty-result error.
    final k _statement = k.a("SELECT * FROM author WHERE name =?", 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return l.a(new Callable<AuthorBean>() {
      @Override
      public AuthorBean call() throws Exception {
        final Cursor _cursor = g.p.p.b.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = q.a(_cursor, "id");
          final int _cursorIndexOfName = q.a(_cursor, "name");
          final int _cursorIndexOfDescription = q.a(_cursor, "description");
          final AuthorBean _result;
          // Only the first row is read; other authors with the same name are ignored.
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
          // No match is reported as an exception, never as a null item.
          if(_result == null) {
            throw new g.p.b("Query returned empty result set: " + _statement.b);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.b();
      }
    });
  }
}
