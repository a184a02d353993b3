package com.lordara.poetry;

import app.poetry.database.AuthorDao;

import com.lordara.poetry.database.AppDataBase;

import i.l.b.a_2;
import i.l.c.h_2;

public final class RepositoryInitializer extends h_2 implements a_2<AuthorDao> {

    public static final RepositoryInitializer INSTANCE = new RepositoryInitializer();

    public RepositoryInitializer() {
        super(0);
    }

    @Override
    public final AuthorDao invoke() {
        if (App.companion == null) {
            throw null;
        }
        // Goes through database$delegate, the same source DaoInitializer uses, and returns its
        // collectDao().
        return ((AppDataBase) App.database$delegate.getValue()).collectDao();
    }
}
