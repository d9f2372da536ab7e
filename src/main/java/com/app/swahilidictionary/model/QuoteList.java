/*
 * Gson fills both lists by field name; a key absent from the JSON leaves that list null.
 */
package com.app.swahilidictionary.model;

import java.util.List;

/**
 * Gson target of assets/q.json.
 */
public final class QuoteList {
    public List<Quote> quotes;
    public List<AuthorEntry> authors;

    public static final class Quote {
        public String text;
        public String authorId;
    }
}
