/*
 * Room database base class that exposes one DAO for authors and one for poems; AppDataBase_Impl
 * supplies the concrete implementation.
 */
package com.lordara.poetry.database;

import app.poetry.database.AuthorDao;
import app.poetry.database.PoetryDao;

import androidx.room.RoomDatabase;

public abstract class AppDataBase extends RoomDatabase {
    public abstract AuthorDao authorDao();

    public abstract PoetryDao poetryDao();
}
