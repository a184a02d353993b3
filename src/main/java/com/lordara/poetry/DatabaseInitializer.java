package com.lordara.poetry;

import android.app.Application;
import android.content.Context;

import app.poetry.database.PoetryDatabaseDelegate;

import com.lordara.poetry.database.AppDataBase;
import com.lordara.poetry.database.AppDataBase_Impl;

import g.p.g_2;
import g.p.i_2;
import g.p.j_2;
import g.p.m;
import g.r.a.c;
import g.r.a.f.d;

import i.l.b.a_2;
import i.l.c.h_2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Builds the Room database "poetry.db" by hand; runs when database$delegate first asks for a
 * value.
 */
public final class DatabaseInitializer extends h_2 implements a_2<AppDataBase> {

    public static final DatabaseInitializer INSTANCE = new DatabaseInitializer();

    public DatabaseInitializer() {
        super(0);
    }

    @Override
    public final AppDataBase invoke() {
        Application instance = App.companion.getInstance();
        if ("poetry.db".trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        // AUTOMATIC is resolved against the device when the configuration is created.
        i_2.b journalMode = i_2.b.AUTOMATIC;
        i_2.c migrationContainer = new i_2.c();
        if (instance == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        Executor executor = g.c.a.a.a_2.d;
        d factory = new d();
        g.p.a_2 configuration = new g.p.a_2(instance, "poetry.db", factory, migrationContainer, null, false,
                journalMode.resolve(instance), executor, executor, false, true, false, null, null, null);
        String name = AppDataBase.class.getPackage().getName();
        String canonicalName = AppDataBase.class.getCanonicalName();
        boolean writeAheadLogging = true;
        // Example: canonical name com.lordara.poetry.database.AppDataBase in package
        // com.lordara.poetry.database gives "AppDataBase_Impl"; a nested Outer.Inner would give
        // "Outer_Inner_Impl".
        String implName = (!name.isEmpty() ? canonicalName.substring(name.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object object;
        try {
            // Found by name through reflection, so renaming the class or its package breaks this
            // lookup with a RuntimeException.
            object = Class.forName(name.isEmpty() ? implName : name + "." + implName).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(new StringBuilder("cannot find implementation for ")
                    .append(AppDataBase.class.getCanonicalName()).append(". ").append(implName)
                    .append(" does not exist").toString());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(new StringBuilder("Cannot access the constructor")
                    .append(AppDataBase.class.getCanonicalName()).toString());
        } catch (InstantiationException e) {
            throw new RuntimeException(new StringBuilder("Failed to create an instance of ")
                    .append(AppDataBase.class.getCanonicalName()).toString());
        }
        i_2 database = (i_2) object;
        if (database == null) {
            throw null;
        }
        AppDataBase_Impl impl = (AppDataBase_Impl) database;
        j_2 openHelper = new j_2(configuration, new PoetryDatabaseDelegate(impl, 1),
                "effd0a48d0918adaa9724d7faaf95d1e", "88f3c1033501c76d8a89a48784ec8438");
        Context context = configuration.b;
        String databaseName = configuration.c;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        c.b helperConfiguration = new c.b(context, databaseName, openHelper);
        // The helper must be assigned before the write-ahead setting below is applied to it.
        c helper = configuration.a.a(helperConfiguration);
        database.c = helper;
        if (helper instanceof m) {
            ((m) helper).f = configuration;
        }
        // Write-ahead logging stays on only when the resolved journal mode is WRITE_AHEAD_LOGGING.
        if (configuration.g != i_2.b.WRITE_AHEAD_LOGGING) {
            writeAheadLogging = false;
        }
        database.c.a(writeAheadLogging);
        database.g_4 = configuration.e;
        database.b = configuration.h;
        new ArrayDeque<>();
        database.e = configuration.f;
        database.f = writeAheadLogging;
        if (configuration.j) {
            g_2 tracker = database.d;
            new g.p.h_2(configuration.b, configuration.c, tracker, tracker.d.b);
        }
        return (AppDataBase) database;
    }
}
