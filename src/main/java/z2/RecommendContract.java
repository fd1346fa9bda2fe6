/*
 * View contract for the home recommend page: top data, a first card page and appended pages, plus
 * the error messages inherited from ErrorMsgView.
 */
package z2;

import com.dalsalor.yiyuan.base.ErrorMsgView;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.details.RecommendListResult;

/**
 * 首页推荐页：顶部数据（banner、专题、重点游戏）与分页的卡片列表。
 */
public interface RecommendContract extends ErrorMsgView<String> {

    /** 第一页卡片列表 */
    void onRecommendListLoaded(RecommendListResult recommendList);

    /** 后续页卡片列表 */
    void onMoreListLoaded(RecommendListResult recommendList);

    /**
     * RecommendPresenter calls this only for an answer with code 0.
     */
    void onTopLoaded(RecomTopResult topResult);
}
