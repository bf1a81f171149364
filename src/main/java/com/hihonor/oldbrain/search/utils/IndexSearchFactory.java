package com.hihonor.oldbrain.search.utils;

import com.hihonor.nb.searchmanager.client.SearchServiceProxy;
import com.hihonor.oldbrain.search.core.IndexDataSeeker;

import java.util.Optional;

import unnamed.CompositeFunction;

/**
 * The full-text seeker of a package that is searched through the search service's index (used by
 * its callers: SearchTask.getSearchServiceResult asks produceProxy for the notepad's, and
 * CompositeFunction kind 0, the session factory SessionUtil is handed, builds it with buildIndexSearch).
 * The seeker is kept as a named session, so repeated queries share one search session and it closes
 * after a quiet minute. Only the notepad has one.
 */
public final class IndexSearchFactory {
    private static final String NOTEPAD_PACKAGE = "com.hihonor.notepad";

    private static final int SESSION_EXPIRE_MILLIS = 60 * 1000;

    private IndexSearchFactory() {
    }

    public static Optional<IndexDataSeeker> produceProxy(SearchServiceProxy proxy, String pkgName) {
        if (proxy == null || !NOTEPAD_PACKAGE.equals(pkgName)) {
            return Optional.empty();
        }
        SessionUtil.Session session = SessionUtil.getSession(pkgName, SESSION_EXPIRE_MILLIS,
                new CompositeFunction(0, proxy, pkgName));
        return session instanceof IndexDataSeeker ? Optional.of((IndexDataSeeker) session) : Optional.empty();
    }

    /** The seeker session of a bundle: the notepad's NotePadProxy; none (null) for another bundle. */
    public static SessionUtil.Session buildIndexSearch(SearchServiceProxy proxy, String assetId, String bundleName) {
        return NOTEPAD_PACKAGE.equals(bundleName) ? new NotePadProxy(proxy, bundleName) : null;
    }
}
