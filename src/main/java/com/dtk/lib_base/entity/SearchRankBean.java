/*
 * Holds one rank-list word with its id, its text and its rank type, filled in through the setters.
 * Until they are set, the fields are null or 0.
 */
package com.dtk.lib_base.entity;

/**
 * One word of the search rank list.
 */
public class SearchRankBean {

    private String id;
    private String word;
    private int rankWordType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getRankWordType() {
        return rankWordType;
    }

    public void setRankWordType(int rankWordType) {
        this.rankWordType = rankWordType;
    }
}
