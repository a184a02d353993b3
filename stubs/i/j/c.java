// Stub: stands in for kotlin.collections.CollectionsKt (listOf, throwIndexOverflow).
package i.j;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class c {
    private c() {
    }

    @SafeVarargs
    public static <T> List<T> a(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void a() {
        CollectionsKt.throwIndexOverflow();
    }
}
