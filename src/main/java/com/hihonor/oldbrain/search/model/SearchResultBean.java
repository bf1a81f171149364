/*
 * Groups a list of suggestions under one view type and an optional package name. The view type is
 * fixed at construction but can be changed later with setViewType.
 */
package com.hihonor.oldbrain.search.model;

import java.util.ArrayList;
import java.util.List;

public class SearchResultBean implements Cloneable {

    private int viewType;

    /**
     * Starts empty, and getSuggestions returns this same live list, so callers can add to it
     * directly.
     */
    private List<Suggestion> suggestions = new ArrayList<>();

    private String pkgName;

    public SearchResultBean(int viewType) {
        this.viewType = viewType;
    }

    public String getPkgName() {
        return pkgName;
    }

    public List<Suggestion> getSuggestions() {
        return suggestions;
    }

    public int getViewType() {
        return viewType;
    }

    public void setPkgName(String pkg) {
        this.pkgName = pkg;
    }

    public void setSuggestions(List<Suggestion> suggestion) {
        this.suggestions = suggestion;
    }

    public void setViewType(int type) {
        this.viewType = type;
    }
}
