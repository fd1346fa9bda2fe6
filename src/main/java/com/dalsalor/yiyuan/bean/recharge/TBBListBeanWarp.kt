/*
 * Pairs a TBBListBean response with an integer page; neither can be reassigned.
 */
package com.dalsalor.yiyuan.bean.recharge

class TBBListBeanWarp(val data: TBBListBean
                      , val page: Int)
