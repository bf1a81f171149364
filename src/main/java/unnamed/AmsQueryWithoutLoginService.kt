package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSQueryWithoutLoginRequest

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
    public suspend fun queryWithoutLogin(request: AMSQueryWithoutLoginRequest): ResponseTemplate<*>? {
        // Any other code, or a null response, yields null, so callers cannot tell a failed request
        // from a rejected one.
        return privacyAgreementApi.checkNonUserAgreement(request).takeIf { it?.code == "1" }
    }

    private val privacyAgreementApi: PrivacyAgreementApi by lazy { PrivacyAgreementApi() }

    public companion object {
        @JvmField
        public val DEFAULT_INSTANCE: AmsQueryWithoutLoginService = AmsQueryWithoutLoginServiceHolder.INSTANCE
    }

}
