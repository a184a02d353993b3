// Stub: stands in for kotlin.jvm.internal.DefaultConstructorMarker.
package i.l.c;

public final class e {
    private e() {
    }
}
