/*
 * Supplies a search engine host name on demand. Kind 0 looks up the Google domain key, and every
 * other kind looks up the Yandex key. The lookup is static, so the interceptor is only checked to
 * be non-null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SearchDomainSupplier implements Function0 {
    public final int kind;
    public final HeaderInterceptor2 interceptor;

    public SearchDomainSupplier(HeaderInterceptor2 headerInterceptor2, int kind) {
        this.kind = kind;
        this.interceptor = headerInterceptor2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Throws if the interceptor is null, even though the lookup does not use it.
                Intrinsics.checkNotNullParameter(this.interceptor, "this$0");
                return HeaderInterceptor2.getHostName("search_engine_google_domain");
            default:
                Intrinsics.checkNotNullParameter(this.interceptor, "this$0");
                return HeaderInterceptor2.getHostName("search_yandex_domain");
        }
    }
}
