package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo

class ArticleItemCallback(private val fragment: CommunityCircleFragment): ArticleItemFragment.ArticleItemListener {
    override fun onArticleExposure(bean: ArticleInfoBean) {

    }

    override fun onCircleExposure(bean: CommunityCircleInfo) {
        fragment.reportRecommend(bean)
    }
}
