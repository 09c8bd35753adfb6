package com.dtk.lib_base.entity;

/**
 * 评价概要 of a goods: how many comments it has and the first one.
 */
public class CommentIntroResponse {
    /**
     * The number of all comments, not only the one in content.
     */
    private int totalCount;
    private String content;

    public int getTotalCount() {
        return totalCount;
    }

    public String getContent() {
        return content;
    }
}
