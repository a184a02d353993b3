/*
 * A shared, stateless RxJava Consumer that writes false into the author-data preference flag,
 * using the same PreferenceDelegate and property slot that SetInsertAuthorDataFlagAction uses to
 * write true.
 */
package app.home;

import app.prefs.PreferenceDelegate;
import com.lordara.poetry.App;
import io.reactivex.functions.Consumer;

/**
 * Any value passed in clears the author-data flag. It uses the same slot 1 as the enabling
 * action.
 */
public final class ClearInsertAuthorDataFlagConsumer<T> implements Consumer {
    public static final ClearInsertAuthorDataFlagConsumer INSTANCE = new ClearInsertAuthorDataFlagConsumer<>();

    @Override
    public void accept(Object error) {
        // Without the App companion, throw null raises a NullPointerException before the flag is
        // touched.
        if (App.companion == null) {
            throw null;
        }
        PreferenceDelegate flag = App.insertAuthorDataFlag;
        flag.setValue(App.Companion.$$delegatedProperties[1], Boolean.valueOf(false));
    }
}
