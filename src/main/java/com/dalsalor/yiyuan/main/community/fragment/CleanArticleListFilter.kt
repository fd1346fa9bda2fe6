/*
 * Predicate that keeps only ArticleInfoBean items and rejects every other list entry.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.ArticleInfoBean

internal object CleanArticleListFilter : (Any) -> Boolean {

    override fun invoke(item: Any): Boolean = item is ArticleInfoBean
}
