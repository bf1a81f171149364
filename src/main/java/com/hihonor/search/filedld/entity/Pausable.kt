package com.hihonor.search.filedld.entity

// 可暂停
sealed interface Pausable
