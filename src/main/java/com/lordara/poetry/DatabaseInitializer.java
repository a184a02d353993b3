/*
 * Builds the app's Room database by hand for App.database$delegate. It checks the name and
 * context, then assembles a DatabaseConfiguration for the file poetry.db. Next it loads the
 * generated implementation class by reflection. Finally it initialises that instance with the
 * configuration and returns it.
 */
package com.lordara.poetry;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.lordara.poetry.database.AppDataBase;
import com.lordara.poetry.database.AppDataBase_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.core.app.ActivityManagerCompat;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.Executor;

public final class DatabaseInitializer extends Lambda<AppDataBase> implements Function0<AppDataBase> {

    public static final DatabaseInitializer INSTANCE = new DatabaseInitializer();

    public DatabaseInitializer() {
        super(0);
    }

    /**
     * What RoomDatabase.JournalMode.resolve does: AUTOMATIC is write-ahead logging, except on a
     * low-RAM device.
     */
    private static RoomDatabase.JournalMode resolve(RoomDatabase.JournalMode mode, Context context) {
        // Modes other than AUTOMATIC pass through unchanged; invoke always passes AUTOMATIC.
        if (mode != RoomDatabase.JournalMode.AUTOMATIC) {
            return mode;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Example: an ordinary device gives WRITE_AHEAD_LOGGING, while a low-RAM device, or no
        // ActivityManager, gives TRUNCATE.
        return manager != null && !ActivityManagerCompat.isLowRamDevice(manager)
                ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE;
    }

    @Override
    public final AppDataBase invoke() {
        // Requires App.onCreate to have assigned instance; otherwise getInstance throws before any
        // database work starts.
        Application instance = App.companion.getInstance();
        // trim means a name made only of spaces also counts as empty.
        if ("poetry.db".trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
        // An empty container registers no migrations.
        RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
        if (instance == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        // One IO thread executor from ArchTaskExecutor fills both executor slots of the
        // configuration, and the journal mode comes from resolve.
        Executor executor = ArchTaskExecutor.getIOThreadExecutor();
        FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();
        DatabaseConfiguration configuration = new DatabaseConfiguration(instance, "poetry.db", factory, migrationContainer, null, false,
                resolve(journalMode, instance), executor, executor, false, true, false, null, null, null);
        String name = AppDataBase.class.getPackage().getName();
        String canonicalName = AppDataBase.class.getCanonicalName();
        // Example: canonical name com.lordara.poetry.database.AppDataBase in package
        // com.lordara.poetry.database gives "AppDataBase_Impl"; a nested Outer.Inner would give
        // "Outer_Inner_Impl".
        String implName = (!name.isEmpty() ? canonicalName.substring(name.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object object;
        try {
            // Example: the package plus "AppDataBase_Impl" gives
            // com.lordara.poetry.database.AppDataBase_Impl. newInstance needs an accessible
            // no-argument constructor, and each failure below is rethrown as a RuntimeException
            // that carries only a message, without the cause.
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
        RoomDatabase database = (RoomDatabase) object;
        if (database == null) {
            throw null;
        }
        // Creates the open helper (AppDataBase_Impl.createOpenHelper) and applies the configuration.
        database.init(configuration);
        return (AppDataBase) database;
    }
}
