/*
 * Stores and reads poems in a Room database, with writes going through two adapters and reads
 * through pooled queries. Inserts use the insertion adapter and updates the update adapter, each
 * wrapped in a single transaction. Both adapters and every row mapper share one list converter,
 * which turns the paragraph list into a stored string and back. Each query method binds its
 * arguments when called and returns a lazy Single. On subscription, the Single's callable runs the
 * query, maps each cursor row to a PoetryBean or a string, and closes the cursor. The bound
 * statement returns to Room's pool only when that callable object is finalized.
 */
package app.poetry.database;

import android.database.Cursor;

import com.lordara.poetry.bean.ListConvert;
import com.lordara.poetry.bean.PoetryBean;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PoetryDaoImpl implements PoetryDao {
  // Database that every transaction and query in this class runs against.
  public final RoomDatabase __db;

  // Writes all five poetry columns under OR ABORT; built once and reused by every insert call.
  public final EntityInsertionAdapter<PoetryBean> __insertionAdapterOfPoetryBean;

  // Typed as the local UpdateAdapter rather than Room's base class, so update() can call bind on
  // it directly; one instance serves every update call.
  public final UpdateAdapter __updateAdapterOfPoetryBean;

  /** Room's update adapter with bind opened to update(), which binds each bean itself. */
  abstract static class UpdateAdapter extends EntityDeletionOrUpdateAdapter<PoetryBean> {
    UpdateAdapter(RoomDatabase database) {
      super(database);
    }

    @Override
    public abstract void bind(SupportSQLiteStatement stmt, PoetryBean value);
  }

  // Shared by both adapters and all row mappers, so paragraphs are always read back through the
  // same string form they were written in.
  public final ListConvert __listConvert = new ListConvert();

  public PoetryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds id, paragraph text, author, rhythmic and the collect flag to the five placeholders in
    // column order.
    this.__insertionAdapterOfPoetryBean = new EntityInsertionAdapter<PoetryBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `poetry` (`id`,`paragraphs`,`author`,`rhythmic`,`isCollect`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PoetryBean value) {
        // A null id binds NULL, so the AUTOINCREMENT key column receives a new id from SQLite.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Paragraphs are stored as the single string the converter returns; a null result binds
        // NULL, which the paragraphs column accepts.
        final String _tmp = __listConvert.objectToString(value.getParagraphs());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // The schema declares author and rhythmic NOT NULL. A bean with a null author or rhythmic
        // therefore makes the statement fail with a constraint error, and the surrounding insert
        // or update transaction is abandoned.
        if (value.getAuthor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthor());
        }
        if (value.getRhythmic() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRhythmic());
        }
        // The flag is stored as 1 or 0. Readers treat any nonzero value as true, while
        // findCollected matches only the exact value 1.
        final int _tmp_1 = value.isCollect() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    // Same five bindings as the insert adapter, plus the bean's id a second time for the WHERE
    // clause.
    this.__updateAdapterOfPoetryBean = new UpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // SET writes the bean's id back into id, and WHERE selects the row by that same id, so the
        // key never actually changes; the bean's id alone chooses which row is rewritten.
        return "UPDATE OR ABORT `poetry` SET `id` = ?,`paragraphs` = ?,`author` = ?,`rhythmic` = ?,`isCollect` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PoetryBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final String _tmp = __listConvert.objectToString(value.getParagraphs());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthor());
        }
        if (value.getRhythmic() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRhythmic());
        }
        final int _tmp_1 = value.isCollect() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // A null id binds NULL here, and id = NULL matches no row, so such a bean updates nothing
        // and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
  }

  // Nothing runs until subscription. A duplicate id raises a constraint error under OR ABORT, so
  // the whole list rolls back and the Completable signals that error. An empty list still commits
  // an empty transaction.
  @Override
  public Completable insert(List<PoetryBean> poetries) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // endTransaction() runs in finally even when an insert throws; setTransactionSuccessful() runs only after every poem was
          // written.
          __insertionAdapterOfPoetryBean.insert(poetries);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Nothing runs until subscription, and bind reads each bean's fields inside call(), so each
  // subscription writes the values the beans hold at that moment.
  @Override
  public Completable update(PoetryBean... poetryBeans) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // One acquired statement is rebound and executed for every bean, then released.
          final UpdateAdapter _adapter = __updateAdapterOfPoetryBean;
          final SupportSQLiteStatement _stmt = _adapter.acquire();
          try {
            // Beans are written in array order; if one throws, later beans are not written and setTransactionSuccessful()
            // is never reached. An empty array writes nothing and still reaches setTransactionSuccessful().
            for (PoetryBean _bean : poetryBeans) {
              _adapter.bind(_stmt, _bean);
              _stmt.executeUpdateDelete();
            }
          } finally {
            // Kept in finally so the acquired statement goes back to the adapter even when a bind
            // or execute throws.
            _adapter.release(_stmt);
          }
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<String>> findAllAuthors() {
    // DISTINCT returns each author once; with no ORDER BY, the list follows whatever order SQLite
    // produces.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT author FROM poetry", 0);
    return Single.fromCallable(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount() sizes the list up front, so adding the rows never makes it grow.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Only one column is selected, so index 0 is the author.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<PoetryBean>> findPage(int limit, int offset) {
    // There is no ORDER BY, so pages follow SQLite's row order. For example, limit 20 with offset
    // 40 skips 40 rows and returns rows 41 to 60. A negative limit means no limit in SQLite.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM poetry LIMIT ? OFFSET ? ", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    return Single.fromCallable(new Callable<List<PoetryBean>>() {
      @Override
      public List<PoetryBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column is resolved by name once before the loop; a missing column throws instead
          // of silently reading a wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParagraphs = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraphs");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfRhythmic = CursorUtil.getColumnIndexOrThrow(_cursor, "rhythmic");
          final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
          final List<PoetryBean> _result = new ArrayList<PoetryBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PoetryBean _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final List<String> _tmpParagraphs;
            final String _tmp;
            // The stored paragraph string goes back through the same converter that produced it,
            // turning it into the list again.
            _tmp = _cursor.getString(_cursorIndexOfParagraphs);
            _tmpParagraphs = __listConvert.stringToObject(_tmp);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final String _tmpRhythmic;
            _tmpRhythmic = _cursor.getString(_cursorIndexOfRhythmic);
            final boolean _tmpIsCollect;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollect);
            // Any nonzero integer reads as true.
            _tmpIsCollect = _tmp_1 != 0;
            _item = new PoetryBean(_tmpId,_tmpParagraphs,_tmpAuthor,_tmpRhythmic,_tmpIsCollect);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs only when the garbage collector finalizes this callable, at no fixed time; until then
      // the statement stays bound and out of the pool.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<PoetryBean>> findByRhythmic(String rhythmic) {
    // Exact, case-sensitive match under SQLite's default text comparison. A null rhythmic binds
    // NULL, and rhythmic = NULL is never true, so the result is an empty list rather than an
    // error.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM poetry where rhythmic = ?", 1);
    int _argIndex = 1;
    if (rhythmic == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rhythmic);
    }
    return Single.fromCallable(new Callable<List<PoetryBean>>() {
      @Override
      public List<PoetryBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParagraphs = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraphs");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfRhythmic = CursorUtil.getColumnIndexOrThrow(_cursor, "rhythmic");
          final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
          final List<PoetryBean> _result = new ArrayList<PoetryBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PoetryBean _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final List<String> _tmpParagraphs;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfParagraphs);
            _tmpParagraphs = __listConvert.stringToObject(_tmp);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final String _tmpRhythmic;
            _tmpRhythmic = _cursor.getString(_cursorIndexOfRhythmic);
            final boolean _tmpIsCollect;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollect);
            _tmpIsCollect = _tmp_1 != 0;
            _item = new PoetryBean(_tmpId,_tmpParagraphs,_tmpAuthor,_tmpRhythmic,_tmpIsCollect);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<PoetryBean>> search(String keyword, int limit, int offset) {
    // The one keyword fills the first three placeholders, each wrapped as %keyword%, so a row
    // matches when the keyword appears anywhere in rhythmic, in author, or in the stored paragraph
    // string. SQLite's LIKE ignores case only for ASCII letters, and % or _ inside the keyword act
    // as wildcards. For example, keyword moon with limit 10 and offset 0 returns the first ten
    // matching rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM poetry WHERE rhythmic LIKE '%'|| ? ||'%' OR author LIKE '%'|| ? ||'%' OR paragraphs LIKE '%'|| ? ||'%' LIMIT ? OFFSET ? ", 5);
    int _argIndex = 1;
    // For a null keyword, '%' || NULL is NULL and LIKE NULL is never true, so no row matches and
    // the list comes back empty.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 4;
    // Limit and offset page the matches the same way as in findPage.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 5;
    _statement.bindLong(_argIndex, offset);
    return Single.fromCallable(new Callable<List<PoetryBean>>() {
      @Override
      public List<PoetryBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParagraphs = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraphs");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfRhythmic = CursorUtil.getColumnIndexOrThrow(_cursor, "rhythmic");
          final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
          final List<PoetryBean> _result = new ArrayList<PoetryBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PoetryBean _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final List<String> _tmpParagraphs;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfParagraphs);
            _tmpParagraphs = __listConvert.stringToObject(_tmp);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final String _tmpRhythmic;
            _tmpRhythmic = _cursor.getString(_cursorIndexOfRhythmic);
            final boolean _tmpIsCollect;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollect);
            _tmpIsCollect = _tmp_1 != 0;
            _item = new PoetryBean(_tmpId,_tmpParagraphs,_tmpAuthor,_tmpRhythmic,_tmpIsCollect);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<String>> findAllRhythmics() {
    // Works like findAllAuthors but over rhythmic: each distinct value appears once, and index 0
    // of each row is the rhythmic.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT rhythmic FROM poetry", 0);
    return Single.fromCallable(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<PoetryBean>> findByAuthor(String author) {
    // Exact match on author. A null author binds NULL, which matches nothing, so the result is an
    // empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM poetry where author = ?", 1);
    int _argIndex = 1;
    if (author == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, author);
    }
    return Single.fromCallable(new Callable<List<PoetryBean>>() {
      @Override
      public List<PoetryBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParagraphs = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraphs");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfRhythmic = CursorUtil.getColumnIndexOrThrow(_cursor, "rhythmic");
          final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
          final List<PoetryBean> _result = new ArrayList<PoetryBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PoetryBean _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final List<String> _tmpParagraphs;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfParagraphs);
            _tmpParagraphs = __listConvert.stringToObject(_tmp);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final String _tmpRhythmic;
            _tmpRhythmic = _cursor.getString(_cursorIndexOfRhythmic);
            final boolean _tmpIsCollect;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollect);
            _tmpIsCollect = _tmp_1 != 0;
            _item = new PoetryBean(_tmpId,_tmpParagraphs,_tmpAuthor,_tmpRhythmic,_tmpIsCollect);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<PoetryBean>> findCollected() {
    // Matches only rows whose flag is exactly 1, which is the value the adapters write for true.
    // The query takes no arguments, so the statement is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM poetry where isCollect = 1", 0);
    return Single.fromCallable(new Callable<List<PoetryBean>>() {
      @Override
      public List<PoetryBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParagraphs = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraphs");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfRhythmic = CursorUtil.getColumnIndexOrThrow(_cursor, "rhythmic");
          final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
          final List<PoetryBean> _result = new ArrayList<PoetryBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PoetryBean _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final List<String> _tmpParagraphs;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfParagraphs);
            _tmpParagraphs = __listConvert.stringToObject(_tmp);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final String _tmpRhythmic;
            _tmpRhythmic = _cursor.getString(_cursorIndexOfRhythmic);
            final boolean _tmpIsCollect;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollect);
            _tmpIsCollect = _tmp_1 != 0;
            _item = new PoetryBean(_tmpId,_tmpParagraphs,_tmpAuthor,_tmpRhythmic,_tmpIsCollect);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays held until this callable is garbage-collected, so every subscription
      // to this Single reruns the same statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
