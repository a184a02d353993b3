package app.poetry.database;

import android.database.Cursor;

import com.lordara.poetry.bean.ListConvert;
import com.lordara.poetry.bean.PoetryBean;

import g.b.k.q;
import g.p.i_2;
import g.p.k;
import g.p.l;
import g.r.a.f.f_2;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PoetryDaoImpl implements PoetryDao {
  public final i_2 __db;

  public final g.p.d<PoetryBean> __insertionAdapterOfPoetryBean;

  public final g.p.c<PoetryBean> __updateAdapterOfPoetryBean;

  // One converter serves insert, update and all reads, so paragraphs are always written and parsed
  // the same way.
  public final ListConvert __listConvert = new ListConvert();

  public PoetryDaoImpl(i_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfPoetryBean = new g.p.d<PoetryBean>(__db) {
      @Override
      public String c() {
        return "INSERT OR ABORT INTO `poetry` (`id`,`paragraphs`,`author`,`rhythmic`,`isCollect`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void a(f_2 stmt, PoetryBean value) {
        // A null id is stored as NULL, which lets the AUTOINCREMENT key pick the next value.
        if (value.getId() == null) {
          stmt.b.bindNull(1);
        } else {
          stmt.b.bindLong(1, value.getId());
        }
        // paragraphs may be NULL in the schema, but author and rhythmic are NOT NULL, so a bean
        // with either of those null fails the insert.
        final String _tmp = __listConvert.objectToString(value.getParagraphs());
        if (_tmp == null) {
          stmt.b.bindNull(2);
        } else {
          stmt.b.bindString(2, _tmp);
        }
        if (value.getAuthor() == null) {
          stmt.b.bindNull(3);
        } else {
          stmt.b.bindString(3, value.getAuthor());
        }
        if (value.getRhythmic() == null) {
          stmt.b.bindNull(4);
        } else {
          stmt.b.bindString(4, value.getRhythmic());
        }
        // Stored as 0 or 1; reads treat any non-zero as true, while findCollected matches exactly
        // 1.
        final int _tmp_1 = value.isCollect() ? 1 : 0;
        stmt.b.bindLong(5, _tmp_1);
      }
    };
    this.__updateAdapterOfPoetryBean = new g.p.c<PoetryBean>(__db) {
      @Override
      public String c() {
        // SET id rewrites the key to the same value bound to WHERE, so an update never moves a
        // row.
        return "UPDATE OR ABORT `poetry` SET `id` = ?,`paragraphs` = ?,`author` = ?,`rhythmic` = ?,`isCollect` = ? WHERE `id` = ?";
      }

      @Override
      public void a(f_2 stmt, PoetryBean value) {
        if (value.getId() == null) {
          stmt.b.bindNull(1);
        } else {
          stmt.b.bindLong(1, value.getId());
        }
        final String _tmp = __listConvert.objectToString(value.getParagraphs());
        if (_tmp == null) {
          stmt.b.bindNull(2);
        } else {
          stmt.b.bindString(2, _tmp);
        }
        if (value.getAuthor() == null) {
          stmt.b.bindNull(3);
        } else {
          stmt.b.bindString(3, value.getAuthor());
        }
        if (value.getRhythmic() == null) {
          stmt.b.bindNull(4);
        } else {
          stmt.b.bindString(4, value.getRhythmic());
        }
        final int _tmp_1 = value.isCollect() ? 1 : 0;
        stmt.b.bindLong(5, _tmp_1);
        // Parameter 6 is the WHERE id; a null id matches no row because "= NULL" is never true.
        if (value.getId() == null) {
          stmt.b.bindNull(6);
        } else {
          stmt.b.bindLong(6, value.getId());
        }
      }
    };
  }

  @Override
  public Completable insert(List<PoetryBean> poetries) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.c();
        try {
          // d() runs in finally even when an insert throws; g() runs only after every poem was
          // written.
          __insertionAdapterOfPoetryBean.a(poetries);
          __db.g();
          return null;
        } finally {
          __db.d();
        }
      }
    });
  }

  @Override
  public Completable update(PoetryBean... poetryBeans) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.c();
        try {
          // One acquired statement is rebound and executed for every bean, then released.
          final g.p.c<PoetryBean> _adapter = __updateAdapterOfPoetryBean;
          final f_2 _stmt = _adapter.a();
          try {
            // Beans are written in array order; if one throws, later beans are not written and g()
            // is never reached. An empty array writes nothing and still reaches g().
            for (PoetryBean _bean : poetryBeans) {
              _adapter.a(_stmt, _bean);
              // The affected-row count is ignored, so a bean whose id matches no row is skipped
              // without error.
              _stmt.c.executeUpdateDelete();
            }
          } finally {
            // In finally so the statement is handed back even when a bean fails.
            _adapter.a(_stmt);
          }
          __db.g();
          return null;
        } finally {
          __db.d();
        }
      }
    });
  }

  @Override
  public Single<List<String>> findAllAuthors() {
    // DISTINCT drops duplicate names; with no ORDER BY, the order is whatever SQLite returns.
    final k _statement = k.a("SELECT DISTINCT author FROM poetry", 0);
    return l.a(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = g.p.p.b.a(__db, _statement, false, null);
        try {
          // getCount only sizes the list; an empty table gives an empty list.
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
        _statement.b();
      }
    });
  }

  @Override
  public Single<List<PoetryBean>> findPage(int limit, int offset) {
    // With no ORDER BY, pages follow SQLite's scan order. For example, limit 20 offset 40 returns
    // rows 41 to 60 of that order, and a negative limit returns every row after the offset.
    final k _statement = k.a("SELECT * FROM poetry LIMIT ? OFFSET ? ", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    return l.a(new Callable<List<PoetryBean>>() {
      @Override
      public List<PoetryBean> call() throws Exception {
        final Cursor _cursor = g.p.p.b.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = q.a(_cursor, "id");
          final int _cursorIndexOfParagraphs = q.a(_cursor, "paragraphs");
          final int _cursorIndexOfAuthor = q.a(_cursor, "author");
          final int _cursorIndexOfRhythmic = q.a(_cursor, "rhythmic");
          final int _cursorIndexOfIsCollect = q.a(_cursor, "isCollect");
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
            // A NULL paragraphs value reaches the converter as null.
            _tmpParagraphs = __listConvert.stringToObject(_tmp);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final String _tmpRhythmic;
            _tmpRhythmic = _cursor.getString(_cursorIndexOfRhythmic);
            final boolean _tmpIsCollect;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollect);
            // Any non-zero value reads as true, not just 1.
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
        // Released only when this source is collected, because every run reuses the same bound
        // statement.
        _statement.b();
      }
    });
  }

  @Override
  public Single<List<PoetryBean>> findByRhythmic(String rhythmic) {
    // Exact, case-sensitive match; a null rhythmic binds NULL and never matches.
    final k _statement = k.a("SELECT * FROM poetry where rhythmic = ?", 1);
    int _argIndex = 1;
    if (rhythmic == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rhythmic);
    }
    return l.a(new Callable<List<PoetryBean>>() {
      @Override
      public List<PoetryBean> call() throws Exception {
        final Cursor _cursor = g.p.p.b.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = q.a(_cursor, "id");
          final int _cursorIndexOfParagraphs = q.a(_cursor, "paragraphs");
          final int _cursorIndexOfAuthor = q.a(_cursor, "author");
          final int _cursorIndexOfRhythmic = q.a(_cursor, "rhythmic");
          final int _cursorIndexOfIsCollect = q.a(_cursor, "isCollect");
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
        _statement.b();
      }
    });
  }

  @Override
  public Single<List<PoetryBean>> search(String keyword, int limit, int offset) {
    // The same keyword is bound to all three LIKE slots. For example, "moon" becomes '%moon%' and
    // also matches "Moonlight", since LIKE ignores ASCII case. A % or _ in the keyword acts as a
    // wildcard, and a null keyword matches nothing. paragraphs is searched in its stored converted
    // text.
    final k _statement = k.a("SELECT * FROM poetry WHERE rhythmic LIKE '%'|| ? ||'%' OR author LIKE '%'|| ? ||'%' OR paragraphs LIKE '%'|| ? ||'%' LIMIT ? OFFSET ? ", 5);
    int _argIndex = 1;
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
    // limit and offset are the last two parameters, at 4 and 5, after the three keyword slots.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 5;
    _statement.bindLong(_argIndex, offset);
    return l.a(new Callable<List<PoetryBean>>() {
      @Override
      public List<PoetryBean> call() throws Exception {
        final Cursor _cursor = g.p.p.b.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = q.a(_cursor, "id");
          final int _cursorIndexOfParagraphs = q.a(_cursor, "paragraphs");
          final int _cursorIndexOfAuthor = q.a(_cursor, "author");
          final int _cursorIndexOfRhythmic = q.a(_cursor, "rhythmic");
          final int _cursorIndexOfIsCollect = q.a(_cursor, "isCollect");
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
        _statement.b();
      }
    });
  }

  @Override
  public Single<List<String>> findAllRhythmics() {
    // DISTINCT drops duplicate values; with no ORDER BY, the order is whatever SQLite returns.
    final k _statement = k.a("SELECT DISTINCT rhythmic FROM poetry", 0);
    return l.a(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = g.p.p.b.a(__db, _statement, false, null);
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
        _statement.b();
      }
    });
  }

  @Override
  public Single<List<PoetryBean>> findByAuthor(String author) {
    // Exact, case-sensitive match; a null author binds NULL and never matches.
    final k _statement = k.a("SELECT * FROM poetry where author = ?", 1);
    int _argIndex = 1;
    if (author == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, author);
    }
    return l.a(new Callable<List<PoetryBean>>() {
      @Override
      public List<PoetryBean> call() throws Exception {
        final Cursor _cursor = g.p.p.b.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = q.a(_cursor, "id");
          final int _cursorIndexOfParagraphs = q.a(_cursor, "paragraphs");
          final int _cursorIndexOfAuthor = q.a(_cursor, "author");
          final int _cursorIndexOfRhythmic = q.a(_cursor, "rhythmic");
          final int _cursorIndexOfIsCollect = q.a(_cursor, "isCollect");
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
        _statement.b();
      }
    });
  }

  @Override
  public Single<List<PoetryBean>> findCollected() {
    // Relies on inserts and updates writing true as exactly 1.
    final k _statement = k.a("SELECT * FROM poetry where isCollect = 1", 0);
    return l.a(new Callable<List<PoetryBean>>() {
      @Override
      public List<PoetryBean> call() throws Exception {
        final Cursor _cursor = g.p.p.b.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = q.a(_cursor, "id");
          final int _cursorIndexOfParagraphs = q.a(_cursor, "paragraphs");
          final int _cursorIndexOfAuthor = q.a(_cursor, "author");
          final int _cursorIndexOfRhythmic = q.a(_cursor, "rhythmic");
          final int _cursorIndexOfIsCollect = q.a(_cursor, "isCollect");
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
        _statement.b();
      }
    });
  }
}
