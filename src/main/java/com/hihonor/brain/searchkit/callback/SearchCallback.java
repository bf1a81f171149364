package com.hihonor.brain.searchkit.callback;

/**
 * Answer of the brain search kit's search: the result map ("data": the JSON reply). The same shape
 * as the old kit's callback, which it extends.
 */
public interface SearchCallback extends com.hihonor.oldbrain.searchkit.callback.SearchCallback {
}
