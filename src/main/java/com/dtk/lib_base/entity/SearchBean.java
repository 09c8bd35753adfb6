package com.dtk.lib_base.entity;

/**
 * A search to run: its keyword, the word shown for it and, for a word of the rank list, the
 * word's id and rank type.
 */
public class SearchBean {
    private final String keyword;
    private final String word;
    private final String rankId;
    private final int rankWordType;
    /**
     * Kept as given. Only keyword has a getter here.
     */
    private final int type;

    public SearchBean(String keyword, String word, int type) {
        // A word not from the rank list has no rank id (null) and rank type 0.
        this(keyword, word, null, 0, type);
    }

    public SearchBean(String keyword, String word, String rankId, int rankWordType, int type) {
        this.keyword = keyword;
        this.word = word;
        this.rankId = rankId;
        this.rankWordType = rankWordType;
        this.type = type;
    }

    public String getKeyword() {
        return keyword;
    }
}
