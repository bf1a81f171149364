/*
 * Validates a field name and returns it unchanged, throwing IllegalArgumentException if
 * TextUtils.isEmpty reports it empty, it starts with "_" or it contains "."; so "title" passes
 * while "_id" and "a.b" fail.
 */
package com.hihonor.smartsearch.dev.util;

import unnamed.StringFormat;

public abstract class ValidHelper {

    public static String validField(String field) throws IllegalArgumentException {
        if (TextUtils.isEmpty(field) || field.startsWith("_") || field.contains(".")) {
            throw new IllegalArgumentException(StringFormat.concat("not illegal field:", field,
                    ", field string can not be null or empty or start with '_' or contains '.'"));
        }
        return field;
    }
}
