package com.dtk.lib_base.entity;

/**
 * Posted on the EventBus when the local search history has changed, so the pre-search pages show
 * it again.
 */
public class SearchPreHistoryChangePoster {
    /**
     * The posting itself tells that the history changed; the flag is only carried along.
     */
    private final boolean change;

    public SearchPreHistoryChangePoster(boolean change) {
        this.change = change;
    }

    public boolean isChange() {
        return change;
    }
}
