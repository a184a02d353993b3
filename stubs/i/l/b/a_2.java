// Stub: stands in for kotlin.jvm.functions.Function0.
package i.l.b;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
}
