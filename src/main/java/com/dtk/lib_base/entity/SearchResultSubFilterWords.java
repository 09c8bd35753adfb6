package com.dtk.lib_base.entity;

import java.util.List;

/**
 * The words that narrow a search.
 */
public class SearchResultSubFilterWords {
    /**
     * Null when the answer carries no words.
     */
    private List<String> words;

    public List<String> getWords() {
        return words;
    }
}
