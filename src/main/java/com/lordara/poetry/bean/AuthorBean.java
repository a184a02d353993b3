/*
 * Holds one author row in public fields with getters. Only description has a setter, so id and
 * name change only through direct field access; id is a nullable Long.
 */
package com.lordara.poetry.bean;

/**
 * An author of the author table: name and a description that may be empty.
 */
public final class AuthorBean {
    public Long id;

    public String name;

    public String description;

    public AuthorBean(Long id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }
}
