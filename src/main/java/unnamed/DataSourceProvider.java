/*
 * Interface adding one getter, getConfig, that returns a MemberScope.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public interface DataSourceProvider extends BaseComponent {
    MemberScope getConfig();
}
