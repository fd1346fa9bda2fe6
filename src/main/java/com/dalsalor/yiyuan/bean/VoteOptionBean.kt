/*
 * Wraps one vote option string and implements Serializable for Java object serialization.
 */
package com.dalsalor.yiyuan.bean

import java.io.Serializable

data class VoteOptionBean(var data:String =""):Serializable
