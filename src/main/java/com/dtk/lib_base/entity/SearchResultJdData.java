package com.dtk.lib_base.entity;

/**
 * One page of JD search results.
 */
public class SearchResultJdData extends SearchResultData {
}
