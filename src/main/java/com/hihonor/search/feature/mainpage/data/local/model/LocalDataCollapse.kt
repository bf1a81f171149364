package com.hihonor.search.feature.mainpage.data.local.model

// 本地bean的折叠状态
data class LocalDataCollapse(
    var onLocalCollapse: Boolean = false, // 本地数据是否折叠
    var animatorDuration: Boolean = false, // 是否为动画进行中，防止重复操作
    var animatorIsRunning: Boolean = false,
    var fromGetResult: Boolean = false // 是否属于折叠动画触 发的 获取数据的行为
)
