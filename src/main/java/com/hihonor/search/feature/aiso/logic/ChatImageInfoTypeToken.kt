/*
 * Subclasses TypeToken so the ImageInfo type argument stays recorded in its generic superclass.
 */
package com.hihonor.search.feature.aiso.logic

import com.hihonor.search.feature.aiso.data.model.ImageInfo
import com.hihonor.search.utils.TypeToken

class ChatImageInfoTypeToken : TypeToken<ImageInfo>()
