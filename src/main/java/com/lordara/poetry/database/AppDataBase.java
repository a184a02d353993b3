package com.lordara.poetry.database;

import app.poetry.database.AuthorDao;
import app.poetry.database.PoetryDao;

import g.p.i_2;

/**
 * Declares the two DAOs; AppDataBase_Impl creates and caches them.
 */
public abstract class AppDataBase extends i_2 {
    public abstract AuthorDao collectDao();

    public abstract PoetryDao poetryDao();
}
