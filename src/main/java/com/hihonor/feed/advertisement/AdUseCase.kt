package com.hihonor.feed.advertisement

/**
 * Top-level constant with the value 1, visible to the whole package under this name.
 */
const val SELF_RENDERING = 1
