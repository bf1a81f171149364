/*
 * Holds the word suggestions of an association result. Both the constructor and setWordsList
 * reject null, so getWordsList never returns null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AssociateWordsData extends AssociateBaseData {
    private List<QueryAssociateList> wordsList;

    public AssociateWordsData(List<QueryAssociateList> wordsList) {
        // false is the base class's default exposure status.
        super(false);
        Intrinsics.checkNotNullParameter(wordsList, "wordsList");
        this.wordsList = wordsList;
    }

    public final List<QueryAssociateList> getWordsList() {
        return this.wordsList;
    }

    public final void setWordsList(List<QueryAssociateList> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.wordsList = list;
    }
}
