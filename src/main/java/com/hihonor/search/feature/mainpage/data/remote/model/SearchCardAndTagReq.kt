package com.hihonor.search.feature.mainpage.data.remote.model

/**
 * 请求携带的H版本号。
 */
const val H_VERSION_CODE = "20605200"
