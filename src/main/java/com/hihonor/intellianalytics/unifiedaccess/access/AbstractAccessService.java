/*
 * Runs one authenticated request against a cloud gateway and wraps the outcome in an
 * IntelligentAccessResponse. The three public execute methods take a string, byte or file payload
 * and all pass it to one private flow. That flow gets a token through
 * IntelligentAccessService.authSync for the subclass's auth type, merges headers, posts through
 * postSyncV2 and then inspects the reply body. If the body carries one of two token-rejection
 * codes, the cached and stored token for that gateway is overwritten with an empty value.
 * Subclasses supply only getAuthType and the log tag.
 */
package com.hihonor.intellianalytics.unifiedaccess.access;

import android.text.TextUtils;

import com.hihonor.intellianalytics.unifiedaccess.IntelligentAccessAuthType;
import com.hihonor.intellianalytics.unifiedaccess.IntelligentAccessService;
import com.hihonor.intellianalytics.unifiedaccess.auth.AuthCodeDesc;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intellianalytics.unifiedaccess.base.AbstractAccessMethod;
import com.hihonor.intellianalytics.unifiedaccess.http.ConnectTimingEnum;
import com.hihonor.intellianalytics.utils.log.RunLog;
import com.hihonor.intellianalytics.utils.tools.GsonUtils;

import java.util.Map;
import java.util.Optional;

/**
 * 鉴权接入抽象类, 各接入方式的公共解析接口实现
 *
 */
public abstract class AbstractAccessService extends AbstractAccessMethod {
    private static final String AUTH_FAILED_CODE = "101112100105";

    private static final long TOKEN_EXPIRED_TIME = -1L;

    private static final String INVALID_TOKEN_CODE = "101103100200";

    private static final String HTTP_CODE = "httpCode";

    private static final String RESP_BODY = "respBody";

    /**
     * Failure codes are chosen in order. With no token, the result is GET_CERT_FAILED_OF_PKI when
     * the auth response carries the matching auth code, and AUTH_FAILED otherwise. An empty post
     * result gives ACCESS_FAILED. Any present post result yields ACCESS_SUCCESS with its body and
     * HTTP status, even when that body reports a rejected token.
     */
    private IntelligentAccessResponse executeRequestSyncWith(IntelligentAccessContext intelligentAccessContext,
        Object requestContext) {
        IntelligentAccessAuthResp intelligentAccessAuthResp = IntelligentAccessService.getInstance()
            .authSync(getAuthType(), intelligentAccessContext.getRequestGateWay(),
                intelligentAccessContext.getIsAuthV2(), ConnectTimingEnum.DEFAULT);
        String accessToken = intelligentAccessAuthResp.getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            // 获取证书失败
            if (AuthCodeDesc.GET_CERT_FAILED_OF_PKI.getCode() == intelligentAccessAuthResp.getCode()) {
                return new IntelligentAccessResponse(AccessCodeDesc.GET_CERT_FAILED_OF_PKI);
            }
            return new IntelligentAccessResponse(AccessCodeDesc.AUTH_FAILED);
        }
        String url = getAccessUrl(intelligentAccessContext.getRequestGateWay());
        Map<String, String> httpHeaders =
            genHttpHeaders(intelligentAccessContext.getHeaders(), accessToken);
        Optional<IntelliAccessInnerRsp> postSyncV2 =
            postSyncV2(url, intelligentAccessContext.getPath(), intelligentAccessContext.getTimeOut(), httpHeaders,
                requestContext);
        if (!postSyncV2.isPresent()) {
            return new IntelligentAccessResponse(AccessCodeDesc.ACCESS_FAILED);
        } else {
            IntelliAccessInnerRsp postChatRequestRsp = postSyncV2.get();
            // The current call still returns ACCESS_SUCCESS with the rejected body; only later
            // calls for this gateway see the emptied token with expiry TOKEN_EXPIRED_TIME.
            if (isAccessResponseTokenExpired(postChatRequestRsp.respBody)) {
                RunLog.w(getLogTag(), "cloud token expired and clear native token");
                this.accessTokenInfoHolder.putAndStoreToSp("", TOKEN_EXPIRED_TIME, intelligentAccessContext.getRequestGateWay());
            }
            return new IntelligentAccessResponse(AccessCodeDesc.ACCESS_SUCCESS, postChatRequestRsp.respBody, postChatRequestRsp.httpCode);
        }
    }

    /**
     * 基础请求头赋值
     *
     * @param headers 请求头
     * @param token   token
     * @return requestHeaders
     */
    private Map<String, String> genHttpHeaders(Map<String, String> headers, String token) {
        Map<String, String> requestHeaders = genUnifiedHttpHeaders(token);
        for (Map.Entry<String, String> item : headers.entrySet()) {
            requestHeaders.put(item.getKey(), item.getValue());
        }
        return requestHeaders;
    }

    /**
     * The body must parse into CommonCloudResponseBody with a code string equal to
     * INVALID_TOKEN_CODE or AUTH_FAILED_CODE; a body that parses to nothing gives false.
     */
    private boolean isAccessResponseTokenExpired(String responseInBody) {
        IntelligentAccessResponse.CommonCloudResponseBody bodyObject =
            GsonUtils.parseStrToObject(responseInBody, IntelligentAccessResponse.CommonCloudResponseBody.class)
                .orElse(null);
        return bodyObject != null && (INVALID_TOKEN_CODE.equals(bodyObject.getCode()) || AUTH_FAILED_CODE.equals(bodyObject.getCode()));
    }

    /**
     * 发起请求前需要对token做处理
     *
     * @param intelligentAccessContext 智能接入上下文
     * @param requestContext 请求体
     * @return 调用结果
     */
    public IntelligentAccessResponse execute(IntelligentAccessContext intelligentAccessContext, String requestContext) {
        return executeRequestSyncWith(intelligentAccessContext, requestContext);
    }

    /**
     * Same flow as execute but with a byte payload, which postSyncV2 receives as a plain Object;
     * executeUploadFiles does the same for file requests.
     */
    public IntelligentAccessResponse executeUploadBytes(IntelligentAccessContext intelligentAccessContext,
        IntelliAccessByteRequest requestContext) {
        return executeRequestSyncWith(intelligentAccessContext, requestContext);
    }

    public IntelligentAccessResponse executeUploadFiles(IntelligentAccessContext intelligentAccessContext,
        IntelliAccessFileRequest fileRequest) {
        return executeRequestSyncWith(intelligentAccessContext, fileRequest);
    }

    /**
     * 获取鉴权类型
     *
     * @return 鉴权类型
     */
    public abstract IntelligentAccessAuthType getAuthType();
}
