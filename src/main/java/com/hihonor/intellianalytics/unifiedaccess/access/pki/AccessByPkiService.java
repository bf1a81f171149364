package com.hihonor.intellianalytics.unifiedaccess.access.pki;

import com.hihonor.intellianalytics.unifiedaccess.IntelligentAccessAuthType;
import com.hihonor.intellianalytics.unifiedaccess.access.AbstractAccessService;

/**
 * The access service of PKI-authenticated requests (used by IntelligentAccessService, beside
 * its AK/SK twin AccessByAkSkService).
 */
public class AccessByPkiService extends AbstractAccessService {
    private static final String TAG = "AccessByPkiService";

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public IntelligentAccessAuthType getAuthType() {
        return IntelligentAccessAuthType.PKI;
    }
}
