/*
 * A shared, stateless RxJava Action that sets the data preference flag to true when run;
 * ClearInsertDataFlagConsumer resets it.
 */
package app.home;

import app.prefs.PreferenceDelegate;
import com.lordara.poetry.App;
import io.reactivex.functions.Action;

/**
 * Sets the data flag to true. Slot 0 of delegatedProperties must stay paired with insertDataFlag.
 */
public final class SetInsertDataFlagAction implements Action {
    public static final SetInsertDataFlagAction INSTANCE = new SetInsertDataFlagAction();

    @Override
    public final void run() {
        // A null App companion throws a NullPointerException here, and the flag keeps its old
        // value.
        if (App.companion == null) {
            throw null;
        }
        PreferenceDelegate flag = App.insertDataFlag;
        flag.setValue(App.Companion.$$delegatedProperties[0], Boolean.valueOf(true));
    }
}
