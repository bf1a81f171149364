package com.hihonor.search.imageloader.glide.module

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * Glide 配置自定义
 */
@GlideModule
class HnSearchAppGlideModule : AppGlideModule()
