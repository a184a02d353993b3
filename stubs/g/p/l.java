// Stub: stands in for the Single that room-rxjava2 builds over a query (Single.fromCallable).
package g.p;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public final class l {
    private l() {
    }

    public static <T> Single<T> a(Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }
}
