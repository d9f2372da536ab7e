package com.app.swahilidictionary.model;

/**
 * An author of q.json; quotes refer to it by id.
 */
public final class AuthorEntry {
    public String id;
    public String name;
}
