/*
 * Declares an empty, named TypeToken subclass whose type argument is List<LinkRecord>.
 */
package com.hihonor.obs.crossdevice.core

import com.hihonor.obs.crossdevice.data.LinkRecord
import com.hihonor.obs.utils.TypeToken

class LinkRecordManageUpdateLinkRecordToJson1 : TypeToken<List<LinkRecord>>()
