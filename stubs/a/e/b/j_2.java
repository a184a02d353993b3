// Stub: stands in for com.google.gson.Gson (fromJson, newJsonWriter, toJson).
package a.e.b;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

public final class j_2 {
    private final Gson gson = new Gson();

    public <T> T a(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public JsonWriter a(Writer writer) throws IOException {
        return gson.newJsonWriter(writer);
    }

    public void a(Object source, Type type, JsonWriter writer) {
        gson.toJson(source, type, writer);
    }
}
