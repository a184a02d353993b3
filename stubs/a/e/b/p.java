// Stub: stands in for com.google.gson.JsonIOException (final in Gson, so this is its parent type).
package a.e.b;

import com.google.gson.JsonParseException;

public final class p extends JsonParseException {
    public p(Throwable cause) {
        super(cause);
    }
}
