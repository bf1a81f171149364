/*
 * Fixes the TypeToken argument to BgpIpConfig in a concrete subclass.
 */
package com.hihonor.search.network.dns

import com.hihonor.search.network.dns.data.BgpIpConfig
import com.hihonor.search.utils.TypeToken

class BgpIpConfigTypeToken : TypeToken<BgpIpConfig>()
