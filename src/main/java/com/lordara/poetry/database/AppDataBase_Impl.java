package com.lordara.poetry.database;

import app.poetry.database.AuthorDao;
import app.poetry.database.AuthorDaoImpl;
import app.poetry.database.PoetryDao;
import app.poetry.database.PoetryDaoImpl;

public final class AppDataBase_Impl extends AppDataBase {
    /**
     * volatile so the unlocked first check sees a fully built DAO published by another thread.
     */
    public volatile AuthorDao collectDaoImpl;
    public volatile PoetryDao poetryDaoImpl;

    @Override
    public AuthorDao collectDao() {
        AuthorDao collectDao;
        if (this.collectDaoImpl != null) {
            return this.collectDaoImpl;
        }
        // The second check inside the lock keeps concurrent first calls from each creating a DAO,
        // so one instance is cached.
        synchronized (this) {
            if (this.collectDaoImpl == null) {
                this.collectDaoImpl = new AuthorDaoImpl(this);
            }
            collectDao = this.collectDaoImpl;
        }
        return collectDao;
    }

    @Override
    public PoetryDao poetryDao() {
        PoetryDao poetryDao;
        if (this.poetryDaoImpl != null) {
            return this.poetryDaoImpl;
        }
        // Same double-checked pattern as collectDao.
        synchronized (this) {
            if (this.poetryDaoImpl == null) {
                this.poetryDaoImpl = new PoetryDaoImpl(this);
            }
            poetryDao = this.poetryDaoImpl;
        }
        return poetryDao;
    }
}
