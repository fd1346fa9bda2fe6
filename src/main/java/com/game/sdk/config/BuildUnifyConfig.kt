/*
 * Holds one replaceable BuildTypeConfig; isDebug asks it and answers false until
 * setBuildTypeConfig installs another.
 */
package com.game.sdk.config

object BuildUnifyConfig {

    //默认为false
    private var buildTypeConfig:BuildTypeConfig = object : BuildTypeConfig{
        override fun buildIsDebug(): Boolean {
            return false
        }
    }

    fun setBuildTypeConfig(buildType:BuildTypeConfig){
        buildTypeConfig = buildType
    }

    fun isDebug():Boolean{
        return buildTypeConfig.buildIsDebug()
    }

}
