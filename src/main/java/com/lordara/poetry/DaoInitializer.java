/*
 * Lazily supplies the poetry DAO for App.dao$delegate. The singleton INSTANCE is the initializer,
 * and each invocation reads App.database$delegate and asks that database for its poetryDao.
 */
package com.lordara.poetry;

import app.poetry.database.PoetryDao;

import com.lordara.poetry.database.AppDataBase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DaoInitializer extends Lambda<PoetryDao> implements Function0<PoetryDao> {

    public static final DaoInitializer INSTANCE = new DaoInitializer();

    public DaoInitializer() {
        super(0);
    }

    @Override
    public final PoetryDao invoke() {
        if (App.companion == null) {
            throw null;
        }
        // Reads database$delegate like AuthorDaoInitializer, so both DAOs come from that
        // delegate's value.
        return ((AppDataBase) App.database$delegate.getValue()).poetryDao();
    }
}
