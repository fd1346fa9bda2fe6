/*
 * Open base with a game id and name; every instance, subclasses included, gets module 1018.
 */
package com.dalsalor.yiyuan.bean.collect

open class WikiGameInfoBean(var game_ID : Int = 0 , var game_name : String = ""): BaseCollectBean() {

    init {
        module = 1018
    }
}
