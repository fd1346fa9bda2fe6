/*
 * Article page model, plus an order list that defaults to empty.
 */
package com.dalsalor.yiyuan.bean.community

import com.dalsalor.yiyuan.bean.base.BasePageModel

class ArticlePageInfoBean(val orderList: List<OrderList> = emptyList()) :
    BasePageModel<ArticleInfoBean>()
