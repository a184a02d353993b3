package app.poetry.database;

import com.lordara.poetry.database.AppDataBase_Impl;

import g.p.j_2;

import java.util.HashMap;
import java.util.HashSet;

public class PoetryDatabaseDelegate extends j_2.a_2 {
  public final AppDataBase_Impl database;

  public PoetryDatabaseDelegate(AppDataBase_Impl database, int version) {
    super(version);
    this.database = database;
  }

  // Checks the tables found in the database against the expected schema.
  @Override
  public j_2.b b(g.r.a.b db) {
    // The true flags match the NOT NULL columns, and the 1 on id matches its primary key, in the
    // CREATE statements of a().
    final HashMap<String, g.p.p.c.a_2> _columnsPoetry = new HashMap<String, g.p.p.c.a_2>(5);
    _columnsPoetry.put("id", new g.p.p.c.a_2("id", "INTEGER", false, 1, null, 1));
    _columnsPoetry.put("paragraphs", new g.p.p.c.a_2("paragraphs", "TEXT", false, 0, null, 1));
    _columnsPoetry.put("author", new g.p.p.c.a_2("author", "TEXT", true, 0, null, 1));
    _columnsPoetry.put("rhythmic", new g.p.p.c.a_2("rhythmic", "TEXT", true, 0, null, 1));
    _columnsPoetry.put("isCollect", new g.p.p.c.a_2("isCollect", "INTEGER", true, 0, null, 1));
    final HashSet<g.p.p.c.b> _foreignKeysPoetry = new HashSet<g.p.p.c.b>(0);
    final HashSet<g.p.p.c.d> _indicesPoetry = new HashSet<g.p.p.c.d>(0);
    final g.p.p.c _infoPoetry = new g.p.p.c("poetry", _columnsPoetry, _foreignKeysPoetry, _indicesPoetry);
    final g.p.p.c _existingPoetry = g.p.p.c.a(db, "poetry");
    // Stops at the first table that differs, so author is not compared when poetry already fails.
    if (!_infoPoetry.equals(_existingPoetry)) {
      // The message carries both descriptions so a mismatch can be read without opening the
      // database.
      return new j_2.b(false, "poetry(com.lordara.poetry.bean.PoetryBean).\n"
              + " Expected:\n" + _infoPoetry + "\n"
              + " Found:\n" + _existingPoetry);
    }
    final HashMap<String, g.p.p.c.a_2> _columnsAuthor = new HashMap<String, g.p.p.c.a_2>(3);
    _columnsAuthor.put("id", new g.p.p.c.a_2("id", "INTEGER", false, 1, null, 1));
    _columnsAuthor.put("name", new g.p.p.c.a_2("name", "TEXT", false, 0, null, 1));
    _columnsAuthor.put("description", new g.p.p.c.a_2("description", "TEXT", false, 0, null, 1));
    final HashSet<g.p.p.c.b> _foreignKeysAuthor = new HashSet<g.p.p.c.b>(0);
    final HashSet<g.p.p.c.d> _indicesAuthor = new HashSet<g.p.p.c.d>(0);
    final g.p.p.c _infoAuthor = new g.p.p.c("author", _columnsAuthor, _foreignKeysAuthor, _indicesAuthor);
    final g.p.p.c _existingAuthor = g.p.p.c.a(db, "author");
    if (!_infoAuthor.equals(_existingAuthor)) {
      return new j_2.b(false, "author(com.lordara.poetry.bean.AuthorBean).\n"
              + " Expected:\n" + _infoAuthor + "\n"
              + " Found:\n" + _existingAuthor);
    }
    // Reached only when both tables match the expected columns, with no foreign keys or indices on
    // either.
    return new j_2.b(true, null);
  }

  // Creates the tables and records the schema hash.
  @Override
  public void a(g.r.a.b db) {
    ((g.r.a.f.a_2) db).b.execSQL("CREATE TABLE IF NOT EXISTS `poetry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `paragraphs` TEXT, `author` TEXT NOT NULL, `rhythmic` TEXT NOT NULL, `isCollect` INTEGER NOT NULL)");
    final g.r.a.f.a_2 sqliteDb = (g.r.a.f.a_2) db;
    // IF NOT EXISTS lets these statements run against a database that already has the tables.
    sqliteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `author` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `description` TEXT)");
    sqliteDb.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE on the fixed id 42 keeps a single row, so running creation again rewrites
    // the hash instead of adding a row.
    sqliteDb.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'effd0a48d0918adaa9724d7faaf95d1e')");
  }
}
