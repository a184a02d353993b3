/*
 * A shared, stateless RxJava Consumer that writes false into the data preference flag, the one
 * SetInsertDataFlagAction sets to true; the value it receives is ignored.
 */
package app.home;

import app.prefs.PreferenceDelegate;
import com.lordara.poetry.App;
import io.reactivex.functions.Consumer;

/**
 * Any value passed in clears the data flag. It uses the same slot 0 as the enabling action.
 */
public final class ClearInsertDataFlagConsumer<T> implements Consumer {
    public static final ClearInsertDataFlagConsumer INSTANCE = new ClearInsertDataFlagConsumer<>();

    @Override
    public void accept(Object error) {
        // A missing App companion ends the call with a NullPointerException and leaves the flag
        // unchanged.
        if (App.companion == null) {
            throw null;
        }
        PreferenceDelegate flag = App.insertDataFlag;
        flag.setValue(App.Companion.$$delegatedProperties[0], Boolean.valueOf(false));
    }
}
