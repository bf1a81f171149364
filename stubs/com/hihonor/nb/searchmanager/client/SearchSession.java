// Stand-in for the device maker's device search service client SearchSession (com.hihonor.nb.searchmanager), which no registry serves: a search session over one app index. The device index service is not present here, so a search finds nothing.
package com.hihonor.nb.searchmanager.client;

import com.hihonor.nb.searchmanager.client.model.IndexData;
import java.util.ArrayList;
import java.util.List;

public class SearchSession {
    private final String group;
    private final String packageName;

    SearchSession(String group, String packageName) {
        this.group = group;
        this.packageName = packageName;
    }

    public List<IndexData> search(String queryParams, int offset, int limit) {
        return new ArrayList<>();
    }
}
