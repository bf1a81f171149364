/*
 * Holds shared constants for feed HTTP calls: a success code, model-code values, a timeout and the
 * header marker names.
 */
package com.hihonor.feed.net

/**
 * This is a String, so it matches the text "1", not the number 1.
 */
const val HTTP_RESPONSE_CODE_SUCCESS = "1"

//cp回传模块位的触发情况
// 仅填充一个信息
const val MODEL_CODE_ONLY_ONE_DATA = 1

// 内容富余，根据传入count的次数进行多次请求填充数据
const val MODEL_CODE_MULTIPLE_DATA = 2

// 内容匮乏，直接填充sdk的
const val MODEL_CODE_FORCE_CP_DATA = 3

/**
 * 15 * 1000 folds to 15000L at compile time.
 */
const val HTTP_REQUEST_TIME_OUT = 15 * 1000L

// 请求头中标记JWT令牌的名称
const val JWT_TOKEN_NAME = "JWT_TOKEN_NAME"

// 请求头中标记JWT用户ID的名称
const val JWT_USERID_NAME = "JWT_USERID_NAME"

// 连接冒号
const val COLON = ":"

// JWT Token放在请求头HEAD中
const val HEAD = "HEAD"
