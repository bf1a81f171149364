// Stand-in for the device search service SDK's app-recommendation callback (com.hihonor.searchservice), which no registry serves: the answer of AppRecommendClient.appReco.
package com.hihonor.searchservice.appreco.callback;

import java.util.Map;

public interface SearchCallback {
    void onResult(Map<String, Object> result);
}
