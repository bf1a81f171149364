/*
 * Pairs the app and word results of one association tab; both are required non-null, and the
 * references are fixed after construction. toString logs the sizes of the two lists rather than
 * their contents: the app count, then ",word:", then the word count.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

import kotlin.jvm.internal.Intrinsics;
import unnamed.LogBuilder;

public final class TabAssociateData {
    private final AssociateAppData app;
    private final AssociateWordsData word;

    public TabAssociateData(AssociateAppData app, AssociateWordsData word) {
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(word, "word");
        this.app = app;
        this.word = word;
    }

    public final AssociateAppData getApp() {
        return this.app;
    }

    public final AssociateWordsData getWord() {
        return this.word;
    }

    @Override
    public String toString() {
        StringBuilder builder = LogBuilder.newBuilder("app:");
        builder.append(this.app.getAppList().size());
        builder.append(",word:");
        builder.append(this.word.getWordsList().size());
        return builder.toString();
    }
}
