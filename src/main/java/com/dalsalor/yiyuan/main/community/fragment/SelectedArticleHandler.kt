/*
 * Loads the article at the pending selected index if that entry is an ArticleInfoBean, then resets
 * the selection to -1.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.ArticleInfoBean

internal fun ArticleItemFragment.handleSelectedArticle() {
    if (this.selectedIndex == -1 || this.dataList.size <= this.selectedIndex) {
        return
    }
    (this.dataList[this.selectedIndex] as? ArticleInfoBean)?.also {
        this.articleVM.loadArticleAt(it.articleId, this.selectedIndex)
    }
    this.selectedIndex = -1
}
