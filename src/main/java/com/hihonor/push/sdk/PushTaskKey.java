/*
 * Identity key for push requests, built from a request uri. Five push-operation names collapse to
 * one shared name and all others stay as given. Equality and hashing use only that name.
 */
package com.hihonor.push.sdk;

import android.text.TextUtils;

import java.util.Arrays;

public class PushTaskKey {
    public static int computeHash(Object... objArr) {
        return Arrays.hashCode(objArr);
    }

    public static PushTaskKey of(String str) {
        return new PushTaskKey(str);
    }

    // All push operations share one key.
    public final String normalizeKey(String str) {
        // For example, "up_msg_turn_on_push" and "up_msg_turn_off_push" both become
        // "push_type_default", so their keys are equal. str must not be null, since switching on a
        // null String throws NullPointerException.
        switch (str) {
            case "up_msg_request_push_token":
            case "up_msg_query_push_status":
            case "up_msg_turn_on_push":
            case "up_msg_turn_off_push":
            case "up_msg_unregister_push_token":
                return "push_type_default";
            default:
                return str;
        }
    }

    public PushTaskKey(String str) {
        this.name = normalizeKey(str);
        // The hash is computed once from the normalized name, which keeps hashCode consistent with
        // equals, since equals compares that same name.
        this.hash = computeHash(this.name);
    }

    public final int hash;
    public final String name;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match, so a subclass instance never equals a PushTaskKey.
        if (obj == null || PushTaskKey.class != obj.getClass()) {
            return false;
        }
        PushTaskKey other = (PushTaskKey) obj;
        return TextUtils.equals(name, other.name);
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
