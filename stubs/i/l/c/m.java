// Stub: stands in for kotlin.jvm.internal.Reflection.
package i.l.c;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty1;

public final class m {
    private m() {
    }

    public static KClass a(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static KProperty1 a(PropertyReference1 reference) {
        return Reflection.property1(reference);
    }
}
