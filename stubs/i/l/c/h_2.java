// Stub: stands in for kotlin.jvm.internal.Lambda, the base of a compiled Kotlin lambda (its arity).
package i.l.c;

import java.io.Serializable;

public abstract class h_2 implements Serializable {
    private final int arity;

    public h_2(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
