/*
 * Clears the report flag on every ArticleInfoBean in dataList and leaves items of other types
 * untouched.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.ArticleInfoBean

internal fun ArticleItemFragment.resetArticleReports() {
    dataList
        .filterIsInstance<ArticleInfoBean>()
        .forEach { it.report = false }
}
