/*
 * A shared, stateless RxJava Action that sets the author-data preference flag to true when run; it
 * is the counterpart of ClearInsertAuthorDataFlagConsumer.
 */
package app.home;

import app.prefs.PreferenceDelegate;
import com.lordara.poetry.App;
import io.reactivex.functions.Action;

/**
 * Sets the author-data flag to true. Slot 1 of delegatedProperties must stay paired with
 * insertAuthorDataFlag.
 */
public final class SetInsertAuthorDataFlagAction implements Action {
    public static final SetInsertAuthorDataFlagAction INSTANCE = new SetInsertAuthorDataFlagAction();

    @Override
    public final void run() {
        // A null App companion throws a NullPointerException here, and the flag keeps its old
        // value.
        if (App.companion == null) {
            throw null;
        }
        PreferenceDelegate flag = App.insertAuthorDataFlag;
        flag.setValue(App.Companion.$$delegatedProperties[1], Boolean.valueOf(true));
    }
}
