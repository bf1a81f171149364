package com.hihonor.android.support.global;

import java.util.List;

/** A support screen that shows data loaded for it: results of the given item class. */
public interface Reloadable {
    void viewUpdate(List<Object> results, Class<?> select);
}
