// Stand-in for the Tencent Cloud core auth class QCloudLifecycleCredentials, which no registry serves: credentials with a validity window.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    boolean isValid();
}
