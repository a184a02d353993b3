/*
 * Supplies Room's open helper with this database's schema steps: creating tables, dropping them,
 * validating them, and the open callback. createAllTables builds the poetry and author tables plus
 * Room's bookkeeping table. onValidateSchema compares what is on disk against hard-coded column
 * descriptions that mirror those CREATE statements. Validation checks poetry before author and
 * stops at the first mismatch, returning a failed result whose message shows the expected and
 * found table info. The version given to the constructor is passed straight to Room's delegate
 * base.
 */
package app.poetry.database;

import com.lordara.poetry.database.AppDataBase_Impl;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

public class PoetryDatabaseDelegate extends RoomOpenHelper.Delegate {
  /**
   * Generated database object that onOpen hands the opened database to.
   */
  public final AppDataBase_Impl database;

  public PoetryDatabaseDelegate(AppDataBase_Impl database, int version) {
    super(version);
    this.database = database;
  }

  // Checks the tables found in the database against the expected schema.
  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
    // The true flags match the NOT NULL columns, and the 1 on id matches its primary key, in the
    // CREATE statements of createAllTables().
    final HashMap<String, TableInfo.Column> _columnsPoetry = new HashMap<String, TableInfo.Column>(5);
    _columnsPoetry.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
    _columnsPoetry.put("paragraphs", new TableInfo.Column("paragraphs", "TEXT", false, 0, null, 1));
    _columnsPoetry.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, 1));
    _columnsPoetry.put("rhythmic", new TableInfo.Column("rhythmic", "TEXT", true, 0, null, 1));
    _columnsPoetry.put("isCollect", new TableInfo.Column("isCollect", "INTEGER", true, 0, null, 1));
    // The expected tables declare no foreign keys and no indices.
    final HashSet<TableInfo.ForeignKey> _foreignKeysPoetry = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesPoetry = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoPoetry = new TableInfo("poetry", _columnsPoetry, _foreignKeysPoetry, _indicesPoetry);
    // Reads the live table's columns, foreign keys and indices from the open database for
    // comparison.
    final TableInfo _existingPoetry = TableInfo.read(db, "poetry");
    // Returns at once on a mismatch, so the author table is never checked when poetry already
    // fails.
    if (!_infoPoetry.equals(_existingPoetry)) {
      return new RoomOpenHelper.ValidationResult(false, "poetry(com.lordara.poetry.bean.PoetryBean).\n"
              + " Expected:\n" + _infoPoetry + "\n"
              + " Found:\n" + _existingPoetry);
    }
    final HashMap<String, TableInfo.Column> _columnsAuthor = new HashMap<String, TableInfo.Column>(3);
    _columnsAuthor.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
    _columnsAuthor.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
    _columnsAuthor.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysAuthor = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesAuthor = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoAuthor = new TableInfo("author", _columnsAuthor, _foreignKeysAuthor, _indicesAuthor);
    final TableInfo _existingAuthor = TableInfo.read(db, "author");
    if (!_infoAuthor.equals(_existingAuthor)) {
      return new RoomOpenHelper.ValidationResult(false, "author(com.lordara.poetry.bean.AuthorBean).\n"
              + " Expected:\n" + _infoAuthor + "\n"
              + " Found:\n" + _existingAuthor);
    }
    // Both tables matched, so no message is needed.
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  // Creates the tables and records the schema hash.
  @Override
  public void createAllTables(SupportSQLiteDatabase db) {
    // IF NOT EXISTS lets this run on a database that already holds the table without error.
    // AUTOINCREMENT on id is what lets inserts that bind a NULL id receive new keys.
    db.execSQL("CREATE TABLE IF NOT EXISTS `poetry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `paragraphs` TEXT, `author` TEXT NOT NULL, `rhythmic` TEXT NOT NULL, `isCollect` INTEGER NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `author` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `description` TEXT)");
    // INSERT OR REPLACE on a fixed id keeps a single row in this table, so rerunning creation
    // overwrites the stored hash instead of adding a second row.
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'effd0a48d0918adaa9724d7faaf95d1e')");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase db) {
    // Only the two entity tables are dropped; Room's bookkeeping table is left in place.
    db.execSQL("DROP TABLE IF EXISTS `poetry`");
    db.execSQL("DROP TABLE IF EXISTS `author`");
  }

  @Override
  public void onCreate(SupportSQLiteDatabase db) {
  }

  // Hands the opened database to the RoomDatabase and its invalidation tracker.
  @Override
  public void onOpen(SupportSQLiteDatabase db) {
    database.onOpen(db);
  }
}
