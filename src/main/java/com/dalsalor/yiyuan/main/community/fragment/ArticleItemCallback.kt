/*
 * Forwards circle clicks from the article list to the owning fragment's recommend report, while
 * article clicks trigger nothing here.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo

class ArticleItemCallback(private val fragment: CommunityCircleFragment): ArticleItemFragment.ArticleClickListener {
    override fun onArticleClick(data: ArticleInfoBean) {

    }

    override fun onCircleClick(data: CommunityCircleInfo) {
        fragment.reportRecommend(data)
    }
}
