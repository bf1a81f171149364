/*
 * Handles the response of the recommend consent save that signAMSRecommendAgreement sends. Success
 * code "1" switches intelligent recommendation on through SwitchesManager; a null response or any
 * other code is only logged and changes no setting.
 */
package com.hihonor.search.feature.privacyprotocol.presentation

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSDataListResponse
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSSignInfoResponseBean
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSVersionInfoBean
import unnamed.Logger
import com.hihonor.search.privacy.SwitchesManager

internal object RecommendSignCallback : (ResponseTemplate<AMSDataListResponse<AMSSignInfoResponseBean, AMSVersionInfoBean>>?) -> Unit {
    override fun invoke( response: ResponseTemplate<AMSDataListResponse<AMSSignInfoResponseBean, AMSVersionInfoBean>>?) {
        when{
            response == null -> {
                Logger.i(PrivacySignWithoutLoginManager.TAG, "signAMSRecommendAgreement: data is empty")
            }

            // Only this branch changes state; oaidDataUpdate compares this setting against 0 when
            // it picks the initial CP status.
            response.code == "1" -> {
                SwitchesManager.SingletonHolder.holder.setIntelligentRecommendation(1)
            }
            else ->{
                Logger.i(PrivacySignWithoutLoginManager.TAG, "signAMSRecommendAgreement: data error code"+response.code)
            }
        }
    }
}
