// Stub: stands in for kotlin.jvm.internal.Intrinsics (the null checks of decompiled Kotlin code).
package i.l.c;

import kotlin.jvm.internal.Intrinsics;

public final class g_2 {
    private g_2() {
    }

    /** A non-null parameter was null. */
    public static void a(String name) {
        Intrinsics.checkNotNullParameter(null, name);
    }

    /** An expression that must not be null. */
    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** A lateinit property read before it was set. */
    public static void b(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /** The !! operator on null. */
    public static void a() {
        Intrinsics.throwNpe();
    }
}
