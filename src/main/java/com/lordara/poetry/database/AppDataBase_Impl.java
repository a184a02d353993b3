/*
 * Concrete Room database for AppDataBase. It creates each DAO lazily, only once, and builds the
 * SQLite open helper around PoetryDatabaseDelegate. It also tracks changes to the poetry and
 * author tables. onOpen stores the opened connection and starts the invalidation tracker on it.
 * clearAllTables empties both tables in one transaction and then compacts the file.
 */
package com.lordara.poetry.database;

import app.poetry.database.AuthorDao;
import app.poetry.database.AuthorDaoImpl;
import app.poetry.database.PoetryDao;
import app.poetry.database.PoetryDaoImpl;
import app.poetry.database.PoetryDatabaseDelegate;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

public final class AppDataBase_Impl extends AppDataBase {
    /**
     * volatile, so a DAO assigned inside the synchronized block is visible to threads that read it
     * on the unlocked fast path.
     */
    public volatile AuthorDao authorDaoImpl;
    public volatile PoetryDao poetryDaoImpl;

    @Override
    public AuthorDao authorDao() {
        AuthorDao authorDao;
        // Fast path without locking; the second null check under the lock stops two threads from
        // each creating a DAO.
        if (this.authorDaoImpl != null) {
            return this.authorDaoImpl;
        }
        synchronized (this) {
            if (this.authorDaoImpl == null) {
                this.authorDaoImpl = new AuthorDaoImpl(this);
            }
            authorDao = this.authorDaoImpl;
        }
        return authorDao;
    }

    @Override
    public PoetryDao poetryDao() {
        PoetryDao poetryDao;
        if (this.poetryDaoImpl != null) {
            return this.poetryDaoImpl;
        }
        // Same double-checked pattern as authorDao.
        synchronized (this) {
            if (this.poetryDaoImpl == null) {
                this.poetryDaoImpl = new PoetryDaoImpl(this);
            }
            poetryDao = this.poetryDaoImpl;
        }
        return poetryDao;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper takes the delegate plus the two schema hash strings that Room checks when
        // it opens the file.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new PoetryDatabaseDelegate(this, 1),
                "effd0a48d0918adaa9724d7faaf95d1e", "88f3c1033501c76d8a89a48784ec8438");
        SupportSQLiteOpenHelper.Configuration helperConfiguration =
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                        .name(configuration.name).callback(openHelper).build();
        // The configured factory creates the actual helper, named after configuration.name.
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Passes empty shadow-table and view maps, so only the poetry and author tables are
        // watched for changes.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "poetry", "author");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes and VACUUM do blocking disk
        // work.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            db.execSQL("DELETE FROM `poetry`");
            db.execSQL("DELETE FROM `author`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // This runs even after a failed delete. The checkpoint flushes the write-ahead log
            // into the main file, and VACUUM then reclaims space. VACUUM runs only when no outer
            // transaction is still open, because SQLite refuses VACUUM inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** Called by PoetryDatabaseDelegate when the database file is opened. */
    public void onOpen(SupportSQLiteDatabase db) {
        // Stores the open connection as Room's current database, then sets up the invalidation
        // tracker on that same connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
