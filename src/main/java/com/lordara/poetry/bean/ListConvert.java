/*
 * Turns a list of strings into a JSON string with Gson and parses such a string back into a list,
 * so the list can be stored as one text value. Both methods fail with Kotlin's null-parameter
 * check when given null, before any Gson work starts.
 */
package com.lordara.poetry.bean;

import app.poetry.main.util.ParameterizedTypeImpl;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

public final class ListConvert {
    public final List<String> stringToObject(String str) {
        if (str != null) {
            // The type built from String.class tells Gson which element type to produce; the
            // parsed result is then cast to List.
            Object result = new Gson().fromJson(str, new ParameterizedTypeImpl(String.class));
            Intrinsics.checkNotNullExpressionValue(result, "Gson().fromJson(this, Pa…dTypeImpl(T::class.java))");
            return (List) result;
        }
        Intrinsics.checkNotNullParameter(str, "value");
        // checkNotNullParameter throws for the null argument, so this throw is never reached.
        throw null;
    }

    public final String objectToString(List<String> list) {
        if (list != null) {
            Gson gson = new Gson();
            // The list's runtime class, for example ArrayList, is passed as the type to serialize.
            Class<?> classToString = list.getClass();
            StringWriter stringWriter = new StringWriter();
            try {
                gson.toJson(list, classToString, gson.newJsonWriter(stringWriter));
                String string = stringWriter.toString();
                Intrinsics.checkNotNullExpressionValue(string, "Gson().toJson(this)");
                return string;
            } catch (IOException e) {
                // An IOException from writing into the StringWriter is rethrown wrapped in JsonIOException.
                throw new JsonIOException(e);
            }
        }
        Intrinsics.checkNotNullParameter(list, "list");
        throw null;
    }
}
