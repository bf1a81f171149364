package com.hihonor.smartsearch.dev.util;

/**
 * Base of the builders whose setters return the concrete builder type through self().
 */
public abstract class WithJsonObjectBuilderBase<B> extends ObjectBuilderBase {
    protected abstract B self();
}
