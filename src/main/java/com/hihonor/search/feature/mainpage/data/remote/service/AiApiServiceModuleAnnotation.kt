package com.hihonor.search.feature.mainpage.data.remote.service

import com.hihonor.search.network.annotation.Module

// Instantiating the annotation lets the compiler generate its implementation class
internal fun moduleAnnotation(name: String, sse: Boolean = false): Module {
    // The sse flag defaults to false, so callers get a plain request module unless they opt into
    // streaming.
    return Module(name = name, sse = sse)
}
