package com.hihonor.search.network.annotation

/**
 * The server module a request goes to: on a retrofit service method, or as a request tag
 * (`Module("AI_SEARCH", true)`). BaseUrlInterceptor / SearchCallbackHub read it to pick the base URL;
 * sse marks a server-sent-events stream.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Module(val name: String, val sse: Boolean = false)
