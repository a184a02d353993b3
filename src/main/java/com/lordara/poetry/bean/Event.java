/*
 * Holds an integer code together with an optional payload object, both fixed at construction; the
 * marker-taking constructor lets callers omit the payload, in which case data stays null.
 */
package com.lordara.poetry.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Event {
    public final int code;
    public final Object data;

    public Event(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    // Default-argument constructor: bit 2 of the mask leaves data as null.
    public Event(int code, Object data, int mask, DefaultConstructorMarker marker) {
        this(code, (mask & 2) != 0 ? null : data);
    }

    public final int getCode() {
        return this.code;
    }

    public final Object getData() {
        return this.data;
    }
}
