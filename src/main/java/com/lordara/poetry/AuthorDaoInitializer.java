/*
 * Packages the author DAO lookup as a Kotlin no-argument function: Lambda with arity 0 plus
 * Function0 lets Kotlin call the shared INSTANCE as () -> AuthorDao, and each call asks the shared
 * database for authorDao().
 */
package com.lordara.poetry;

import app.poetry.database.AuthorDao;

import com.lordara.poetry.database.AppDataBase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthorDaoInitializer extends Lambda<AuthorDao> implements Function0<AuthorDao> {

    public static final AuthorDaoInitializer INSTANCE = new AuthorDaoInitializer();

    public AuthorDaoInitializer() {
        super(0);
    }

    @Override
    public final AuthorDao invoke() {
        if (App.companion == null) {
            throw null;
        }
        // Goes through database$delegate, the same source DaoInitializer uses, and returns its
        // authorDao().
        return ((AppDataBase) App.database$delegate.getValue()).authorDao();
    }
}
