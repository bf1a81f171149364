/*
 * Runs synchronous, authenticated POST requests against a cloud gateway and turns each outcome
 * into a VoiceAccessResponse built from an AccessCodeDesc. The three public execute methods differ
 * only in body type: a JSON string, a byte request or a file request. All three pass into
 * executeRequestSyncWith, which first gets an access token from VoiceAccessService for the
 * subclass's getAuthType() and the context's gateway, then posts the body with merged headers.
 * When the gateway's JSON reply carries the invalid-token code, the stored token for that gateway
 * is overwritten with an empty value and TOKEN_EXPIRED_TIME, the same write clearToken performs.
 */
package com.hihonor.voiceaccess.access;

import android.text.TextUtils;

import com.hihonor.voiceaccess.VoiceAccessAuthType;
import com.hihonor.voiceaccess.VoiceAccessService;
import com.hihonor.voiceaccess.auth.AuthCodeDesc;
import com.hihonor.voiceaccess.auth.VoiceAccessAuthResp;
import com.hihonor.voiceaccess.base.AbstractAccessMethod;
import com.hihonor.voiceaccess.utils.log.RunLog;
import com.hihonor.intellianalytics.utils.tools.GsonUtils;

import java.util.Map;
import java.util.Optional;

/**
 * 通用的接口访问类
 */
public abstract class AbstractAccessService extends AbstractAccessMethod {

    /**
     * Expiry stored with the empty token on both clearing paths: clearToken and the invalid-token
     * branch of executeRequestSyncWith.
     */
    private static final long TOKEN_EXPIRED_TIME = -1L;

    /**
     * 网关层返回的 token 失效码（token失效、过期、不正确均能导致）
     */
    private static final String INVALID_TOKEN_CODE = "101103100200";

    /**
     * Chooses the auth type the token is requested with; each shown subclass returns one fixed
     * value.
     */
    public abstract VoiceAccessAuthType getAuthType();

    /**
     * 清空鉴权的 token
     *
     * @param requestGateWay 请求的网关地址
     */
    public void clearToken(String requestGateWay) {
        accessTokenInfoHolder.putAndStoreToSp("", TOKEN_EXPIRED_TIME, requestGateWay);
    }

    /**
     * 同步执行用于 Post 的 Json 串
     * <p>
     * 注：这里要求直接输入完整的 jsonBody
     *
     * @param context 执行请求相关的参数
     * @param jsonBody post body传参
     * @return 请求结果
     */
    public VoiceAccessResponse execute(VoiceAccessContext context, String jsonBody) {
        return executeRequestSyncWith(context, jsonBody);
    }

    /**
     * 同步执行用于 Post 的文件的字节流
     *
     * @param context 执行请求相关的参数
     * @param request 字节流数据的请求体
     * @return 请求结果
     */
    public VoiceAccessResponse executeUploadBytes(VoiceAccessContext context, VoiceAccessByteRequest request) {
        return executeRequestSyncWith(context, request);
    }

    /**
     * 同步执行用户 Post 的文件
     *
     * @param context 执行请求相关的参数
     * @param request 文件数据的请求体
     * @return 请求结果
     */
    public VoiceAccessResponse executeUploadFiles(VoiceAccessContext context, VoiceAccessFileRequest request) {
        return executeRequestSyncWith(context, request);
    }

    /**
     * Order matters: a token is needed before the headers can be built, and a failed auth returns
     * early without any network call. An empty token becomes GET_CERT_FAILED_OF_PKI only when the
     * auth response code equals the PKI certificate-failure code; every other empty-token case
     * becomes AUTH_FAILED.
     */
    private VoiceAccessResponse executeRequestSyncWith(VoiceAccessContext context, Object body) {
        VoiceAccessAuthResp resp = VoiceAccessService.getInstance()
                .authSync(getAuthType(), context.getRequestGateWay());
        String accessToken = resp.getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            if (AuthCodeDesc.GET_CERT_FAILED_OF_PKI.getCode() == resp.getCode()) {
                return new VoiceAccessResponse(AccessCodeDesc.GET_CERT_FAILED_OF_PKI);
            }
            return new VoiceAccessResponse(AccessCodeDesc.AUTH_FAILED);
        }
        Optional<String> optional = postSync(getAccessUrl(context.getRequestGateWay()), context.getPath(),
                context.getTimeOut(), genHttpHeaders(context.getHeaders(), accessToken), body);
        // An empty Optional from postSync gives ACCESS_FAILED with no response body.
        if (!optional.isPresent()) {
            return new VoiceAccessResponse(AccessCodeDesc.ACCESS_FAILED);
        }
        // A rejected token still returns the raw body, so callers get ACCESS_FAILED together with
        // the gateway's reply.
        if (isAccessResponseTokenExpired(optional.get())) {
            RunLog.w(getLogTag(), "cloud token expired and clear native token");
            accessTokenInfoHolder.putAndStoreToSp("", TOKEN_EXPIRED_TIME,
                    context.getRequestGateWay());
            return new VoiceAccessResponse(AccessCodeDesc.ACCESS_FAILED, optional.get());
        }
        return new VoiceAccessResponse(AccessCodeDesc.ACCESS_SUCCESS, optional.get());
    }

    /**
     * Caller headers are copied after the unified ones, so a caller key equal to a unified key
     * replaces its value. The headers come from VoiceAccessContext.getHeaders, which returns an
     * empty map when none were set, so the loop does not receive null from that path.
     */
    private Map<String, String> genHttpHeaders(Map<String, String> headers, String accessToken) {
        Map<String, String> unifiedHeaders = genUnifiedHttpHeaders(accessToken);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            unifiedHeaders.put(entry.getKey(), entry.getValue());
        }
        return unifiedHeaders;
    }

    /**
     * A body that does not parse, or whose code differs from INVALID_TOKEN_CODE, counts as not
     * expired.
     */
    private boolean isAccessResponseTokenExpired(String responseBody) {
        Optional<VoiceAccessResponse.CommonCloudResponseBody> optional = GsonUtils.parseStrToObject(responseBody,
                VoiceAccessResponse.CommonCloudResponseBody.class);
        VoiceAccessResponse.CommonCloudResponseBody cloudResponseBody
                = optional.orElse(null);
        if (cloudResponseBody != null && INVALID_TOKEN_CODE.equals(cloudResponseBody.getCode())) {
            return true;
        }
        return false;
    }
}
