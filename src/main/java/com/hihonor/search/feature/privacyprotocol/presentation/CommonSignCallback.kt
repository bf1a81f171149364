/*
 * Handles the response of the common agreement save that signAmsCommonAgreement sends. On code "1"
 * it sets protocol_conddition to 3 and stores the version returned for each signed agreement in
 * app_sp_file.
 */
package com.hihonor.search.feature.privacyprotocol.presentation

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSDataListResponse
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSSignInfoResponseBean
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSVersionInfoBean
import unnamed.AppContextHolder2
import unnamed.Logger
import unnamed.SpUtils

internal object CommonSignCallback : (ResponseTemplate<AMSDataListResponse<AMSSignInfoResponseBean, AMSVersionInfoBean>>?) -> Unit {
    override fun invoke( response: ResponseTemplate<AMSDataListResponse<AMSSignInfoResponseBean, AMSVersionInfoBean>>?
    ) {
        Logger.i(PrivacySignWithoutLoginManager.TAG, "signAmsCommonAgreement")
        // A null response or any other code leaves every stored value unchanged, so the next check
        // repeats the same state.
        if (response?.code == "1") {
            SpUtils.put(AppContextHolder2.getAppContext(),"app_sp_file","protocol_conddition",3)
            response.data?.signInfo?.forEach {
                // getNeedSignVersion later compares these stored versions with the server's
                // latestVersion; records of other types are ignored.
                if (it.agrType==1109){
                    SpUtils.put(AppContextHolder2.getAppContext(),"app_sp_file","version_agreement",it.version)
                }
                if (it.agrType == 1110){
                    SpUtils.put(AppContextHolder2.getAppContext(),"app_sp_file","version_privacy",it.version)
                }
            }
        }
    }
}
