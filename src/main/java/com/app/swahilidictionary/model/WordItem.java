/*
 * Wraps one word row in immutable fields and exposes them through alias getters, so callers
 * written against different names read the same data: the id via getId and getKey, the English
 * word via three getters, the explanation via five and the favourite flag via two. engExplanations
 * and engWords are stored but have no getter here.
 */
package com.app.swahilidictionary.model;

/**
 * One row of the engWord table. The callers read the same fields under several names.
 */
public final class WordItem {
    private final String id;
    private final String engWord;
    private final String explanations;
    private final String engExplanations;
    /**
     * Kept as text, not a boolean; getIsFav and getFavourite return it unchanged.
     */
    private final String isFav;
    private final String engWords;

    public WordItem(String id, String engWord, String explanations, String engExplanations, String isFav, String engWords) {
        this.id = id;
        this.engWord = engWord;
        this.explanations = explanations;
        this.engExplanations = engExplanations;
        this.isFav = isFav;
        this.engWords = engWords;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return id;
    }

    public String getEngWord() {
        return engWord;
    }

    public String getEnglish() {
        return engWord;
    }

    public String getWord() {
        return engWord;
    }

    // The Swahili meaning, marked as "[s]word[/] gloss".
    public String getExplanations() {
        return explanations;
    }

    public String getExplanation() {
        return explanations;
    }

    public String getMeaning() {
        return explanations;
    }

    public String getHindi() {
        return explanations;
    }

    public String getSwahili() {
        return explanations;
    }

    // "1" for a favourite.
    public String getIsFav() {
        return isFav;
    }

    public String getFavourite() {
        return isFav;
    }
}
