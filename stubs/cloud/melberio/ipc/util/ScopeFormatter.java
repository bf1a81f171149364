package cloud.melberio.ipc.util;

import java.util.List;

/**
 * Stand-in for the account SDK's scope list formatter: the scopes joined by spaces, the OAuth form.
 */
public final class ScopeFormatter {
    private ScopeFormatter() {
    }

    public static String format(List scopes) {
        if (scopes == null || scopes.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object scope : scopes) {
            if (scope == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(scope);
        }
        return sb.toString();
    }
}
