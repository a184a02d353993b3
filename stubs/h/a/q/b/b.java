// Stub: stands in for RxJava's io.reactivex.internal.functions.ObjectHelper.
package h.a.q.b;

import io.reactivex.internal.functions.ObjectHelper;

public final class b {
    private b() {
    }

    public static <T> T a(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }
}
