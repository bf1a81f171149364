package unnamed;

import com.hihonor.oldbrain.search.model.SearchResultBean;

import java.util.function.Predicate;

/**
 * Whether a result bean belongs to the package (used by its caller, PackageSearchRunnable.sort,
 * kind 1, the only one made; SearchTask's sort makes the same test with its own lambda).
 */
public final class KeywordPredicate implements Predicate<SearchResultBean> {
    public final String packageName;
    public final int kind;

    public KeywordPredicate(String packageName, int kind) {
        this.packageName = packageName;
        this.kind = kind;
    }

    @Override
    public boolean test(SearchResultBean bean) {
        return this.packageName.equals(bean.getPkgName());
    }
}
