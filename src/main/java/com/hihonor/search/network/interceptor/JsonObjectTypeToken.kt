/*
 * Fixes the TypeToken argument to org.json JSONObject in a concrete subclass.
 */
package com.hihonor.search.network.interceptor

import com.hihonor.search.utils.TypeToken
import org.json.JSONObject

class JsonObjectTypeToken : TypeToken<JSONObject>()
