package com.hihonor.search.filedld.entity

// 可下载
sealed interface Downloadable
