/*
 * Runs a Completable through ExtensionsKt.applySchedulers and hands back the result, for use with
 * compose; INSTANCE is a shared instance.
 */
package app.home;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import kotlin.jvm.internal.Intrinsics;

public final class SingleMapper implements CompletableTransformer {
    public static final SingleMapper INSTANCE = new SingleMapper();

    @Override
    public CompletableSource apply(Completable it) {
        // Throws on a null upstream before anything is applied.
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        return ExtensionsKt.applySchedulers(it);
    }
}
