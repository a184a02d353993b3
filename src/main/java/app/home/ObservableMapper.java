/*
 * Passes a Completable through ExtensionsKt.applySchedulers and returns the result, so it can be
 * used with compose; INSTANCE is a shared instance.
 */
package app.home;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import kotlin.jvm.internal.Intrinsics;

public final class ObservableMapper implements CompletableTransformer {
    public static final ObservableMapper INSTANCE = new ObservableMapper();

    @Override
    public CompletableSource apply(Completable it) {
        // A null upstream throws before any wrapping happens.
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        return ExtensionsKt.applySchedulers(it);
    }
}
