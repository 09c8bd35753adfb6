package com.dtk.lib_base.entity;

/**
 * One page of Pinduoduo search results.
 */
public class SearchResultPddData extends SearchResultData {
}
