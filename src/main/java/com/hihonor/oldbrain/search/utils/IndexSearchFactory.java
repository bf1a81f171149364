package com.hihonor.oldbrain.search.utils;

import com.hihonor.nb.searchmanager.client.SearchServiceProxy;
import com.hihonor.oldbrain.search.core.IndexDataSeeker;

import java.util.Optional;

/**
 * The full-text seeker of a package that is searched through the search service's index (written from
 * its caller, SearchTask.getSearchServiceResult, which asks it for the notepad): the package's
 * NotePadProxy, kept as a named session so that repeated queries share one search session and it
 * closes after a quiet minute. Other packages have no seeker.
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
                name -> new NotePadProxy(proxy, name));
        return Optional.of((IndexDataSeeker) session);
    }
}
