package com.hihonor.oldbrain.searchkit.request;

/**
 * Kind of a brain search request; getSearchType is its "searchType" parameter.
 */
public enum SearchType {
    SEARCH("search"),

    RECOMMEND("recommend");

    private final String searchType;

    SearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getSearchType() {
        return searchType;
    }
}
