/*
 * Wraps the privacy-agreement API for queries made without a signed-in user and passes on only
 * responses whose code marks success.
 */
package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSDataListResponse
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSQueryWithoutLoginRequest
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSSignInfoResponseBean
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSVersionInfoBean

/**
 * 提供用户端无登录信息下的隐私政策查询服务
 */
public class AmsQueryWithoutLoginService {

    /**
     * 实现无登录状态下的隐私支持查询请求
     *
     * @param request 隐私政策查询请求
     *
     * @return 响应码为 "1" 时返回响应，否则返回 null
     */
    public suspend fun queryWithoutLogin(request: AMSQueryWithoutLoginRequest): ResponseTemplate<AMSDataListResponse<AMSSignInfoResponseBean, AMSVersionInfoBean>>? {
        // The API is built on first use; a null response and any code other than "1" both yield
        // null, so callers cannot tell a rejected query from a missing response.
        return api.value.checkNonUserAgreement(request).takeIf { it?.code == "1" }
    }

    /** The AMS Retrofit service (AmsUseCase's change-notice query reads it too). */
    public val api: Lazy<PrivacyAgreementApi> = lazy { PrivacyApiHolder().api }

    public companion object {
        @JvmField
        public val DEFAULT_INSTANCE: AmsQueryWithoutLoginService = DefaultHolder.instance
    }

}
