/*
 * Holds four mutable String texts, each defaulting to "", with data-class equals and copy.
 */
package com.norteria.webgame.bean

data class ShortCutTipsDialogBean(var title:String ="",
                                  var content:String = "",
                                  var cancel:String = "",
                                  var tvGoto:String = "")
