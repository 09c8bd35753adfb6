package com.dtk.lib_base.entity;

/**
 * A completion word for what the user is typing.
 */
public class SearchWordRelativeBean {
    /**
     * The completion itself, ready to search as it stands.
     */
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
