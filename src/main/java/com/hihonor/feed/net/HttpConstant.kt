/*
 * Defines header names, the device-certification path, a key alias, a content type, marker names
 * and timeouts. They are const vals, so they can appear in annotation arguments.
 */
package com.hihonor.feed.net

// 设备鉴权接口请求业务报头。
// 接口报头 https 协议请求接口域名域名+/auth/v1/verifyDeviceCertificate
const val URL_DEVICE_CERTIFICATION = "auth/v1/verifyDeviceCertificate"

// 密钥别名。
const val ALIAS = "alias_open_feed_honor_ecc"

// 业务请求头。
const val HEADER_INTERFACE_TYPE = "interfaceType"

/**
 * Unlike most header names here, "token", "sign" and "signature-header" carry no x- prefix.
 */
const val HEADER_AUTHORIZATION = "token"

const val HEADER_TIMESTAMP = "x-timestamp"

const val HEADER_REQUEST_ID = "x-request-nonce"

const val HEADER_CONTENT_TYPE = "Content-Type"

/**
 * This is the value for HEADER_CONTENT_TYPE and declares a JSON body encoded as UTF-8.
 */
const val CONTENT_TYPE = "application/json; charset=UTF-8"

const val HEADER_DEVICE_TYPE = "x-device-type"

const val HEADER_BRAND = "x-brand"

const val HEADER_MODEL = "x-model"

const val HEADER_ROM_VERSION = "x-rom-version"

const val HEADER_APP_VERSION_CODE = "x-app-version-code"

const val HEADER_APP_VERSION_NAME = "x-app-version-name"

const val HEADER_PACKAGE_NAME = "x-app-pkg"

const val HEADER_LANGUAGE = "x-language"

const val HEADER_COUNTRY = "x-country"

const val HEADER_DEVICE_ID = "x-origin-devicecode"

const val HEADER_USER_ID = "x-origin-userid"

const val HEADER_UDID_ID = "x-origin-udid"

const val HEADER_TIME_ZONE = "x-time-zone"

const val HEADER_SIGNATURE = "sign"

const val HEADER_SIGNATURE_FIELDS = "signature-header"

/**
 * A one-character String, not a Char.
 */
const val SEPARATOR = "|"

/**
 * PATH, BODY and ACCOUNT_TOKEN_NAME each hold their own name as their value, like JWT_TOKEN_NAME
 * and HEAD in HttpConst.
 */
const val PATH = "PATH"

const val BODY = "BODY"

const val ACCOUNT_TOKEN_NAME = "ACCOUNT_TOKEN_NAME"

const val REQUEST_URL_BODY_LENGTH = 12

// 链接超时的时间
const val CONNECT_TIME_OUT = 15L
// 写超时的时间
const val WRITE_TIME_OUT = 15L
// 读超时的时间
const val READ_TIME_OUT = 15L
