// Stub: stands in for Kotlin standard library functions that decompiled code calls by one shrunk
// name: lazy, String.startsWith, InputStream.copyTo, Closeable.closeFinally and
// collectionSizeOrDefault.
package h.a.m.a;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class a_2 {
    private a_2() {
    }

    public static <T> i.c<T> a(Function0<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(initializer);
        return new i.c<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    /** startsWith$default: bit 2 of the mask leaves ignoreCase at false. */
    public static boolean a(String text, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    /** copyTo$default: bit 2 of the mask takes the default buffer size. */
    public static long a(InputStream in, OutputStream out, int bufferSize, int mask) {
        return ByteStreamsKt.copyTo(in, out, (mask & 2) != 0 ? 8 * 1024 : bufferSize);
    }

    public static void a(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static <T> int a(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
