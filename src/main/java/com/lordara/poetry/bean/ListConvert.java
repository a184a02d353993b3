package com.lordara.poetry.bean;

import app.poetry.main.util.ParameterizedTypeImpl;
import a.e.b.j_2;
import a.e.b.p;

import i.l.c.g_2;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

public final class ListConvert {
    public final List<String> stringToObject(String str) {
        if (str != null) {
            // The element type is fixed to String, so every entry of the parsed list is read as
            // text.
            Object result = new j_2().a(str, new ParameterizedTypeImpl(String.class));
            g_2.a(result, "Gson().fromJson(this, Pa…dTypeImpl(T::class.java))");
            return (List) result;
        }
        // A null str reaches throw null, which raises a NullPointerException.
        g_2.a("value");
        throw null;
    }

    public final String objectToString(List<String> list) {
        if (list != null) {
            j_2 gson = new j_2();
            // The list's runtime class is passed as the type to write.
            Class<?> classToString = list.getClass();
            StringWriter stringWriter = new StringWriter();
            try {
                gson.a(list, classToString, gson.a(stringWriter));
                String string = stringWriter.toString();
                g_2.a(string, "Gson().toJson(this)");
                return string;
            } catch (IOException e) {
                // An IOException from writing into the StringWriter is rethrown wrapped in p.
                throw new p(e);
            }
        }
        g_2.a("list");
        throw null;
    }
}
