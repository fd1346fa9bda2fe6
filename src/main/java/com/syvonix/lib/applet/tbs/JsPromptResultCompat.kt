package com.syvonix.lib.applet.tbs

/**
 * 对 JsPromptResult 的封装，继承于 JsResult
 */
interface JsPromptResultCompat : JsResult
