/*
 * Declares an empty subclass of TypeToken fixed to CloudCompInfo, adding no members of its own.
 */
package com.hihonor.search.feature.mainpage.data.remote

import com.hihonor.search.feature.mainpage.data.remote.model.CloudCompInfo
import com.hihonor.search.utils.TypeToken

class RemoteRepositoryImplGetSearchConfigTrackMsgInlinedToJson1 : TypeToken<CloudCompInfo>() {
}
