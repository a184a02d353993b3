// Stub: stands in for kotlin.reflect.KProperty.
package i.n;

import kotlin.reflect.KProperty;

public interface h_2 extends KProperty {
}
