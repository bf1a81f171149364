/*
 * Binds the shared access flow to AK/SK authentication: getAuthType returns AK_SK, which the base
 * class passes to authSync, and getLogTag supplies this class's log tag. All request handling
 * comes from AbstractAccessService.
 */
package com.hihonor.intellianalytics.unifiedaccess.access.aksk;

import com.hihonor.intellianalytics.unifiedaccess.IntelligentAccessAuthType;
import com.hihonor.intellianalytics.unifiedaccess.access.AbstractAccessService;

/**
 * AK/SK鉴权接入服务类
 */
public class AccessByAkSkService extends AbstractAccessService {
    private static final String TAG = "AccessByAkSkService";

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public IntelligentAccessAuthType getAuthType() {
        return IntelligentAccessAuthType.AK_SK;
    }
}
