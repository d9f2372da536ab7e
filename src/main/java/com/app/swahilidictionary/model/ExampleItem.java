/*
 * Immutable holder for one sentence pair; only english and translate have getters, while id and
 * source are read only by toString.
 */
package com.app.swahilidictionary.model;

/**
 * One row of the sentenseList table: an English sentence and its translation.
 */
public final class ExampleItem {
    private final String id;
    private final String english;
    private final String translate;
    private final String source;

    public ExampleItem(String id, String english, String translate, String source) {
        this.id = id;
        this.english = english;
        this.translate = translate;
        this.source = source;
    }

    public String getEnglish() {
        return english;
    }

    public String getTranslate() {
        return translate;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, as Java string concatenation does.
        return "ExampleItem(id=" + id + ", english=" + english + ", translate=" + translate + ", source=" + source + ")";
    }
}
