package com.lordara.poetry;

import app.poetry.database.PoetryDao;

import com.lordara.poetry.database.AppDataBase;

import i.l.b.a_2;
import i.l.c.h_2;

public final class DaoInitializer extends h_2 implements a_2<PoetryDao> {

    public static final DaoInitializer INSTANCE = new DaoInitializer();

    public DaoInitializer() {
        super(0);
    }

    @Override
    public final PoetryDao invoke() {
        if (App.companion == null) {
            throw null;
        }
        // Reads database$delegate like RepositoryInitializer, so both DAOs come from that
        // delegate's value.
        return ((AppDataBase) App.database$delegate.getValue()).poetryDao();
    }
}
