// Stub: stands in for kotlin.Lazy.
package i;

import kotlin.Lazy;

public interface c<T> extends Lazy<T> {
}
