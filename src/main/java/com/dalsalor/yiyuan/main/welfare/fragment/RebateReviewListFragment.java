/*
 * Presents a paged rebate-application list with pull-to-refresh and a load-more footer, requesting
 * pages through presenter5 and receiving them through RebateListView. Besides filling the adapter,
 * each page-1 result posts the total record count on the default EventBus under the "fresh_red"
 * tag. onCreateView must inflate the binding before initData wires it up, and initViewProperty
 * must create presenter5 before any request. Tapping a row opens ApplyWelfareDetailActivity.
 */
package com.dalsalor.yiyuan.main.welfare.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.yiyuan.base.BaseFragment;
import com.dalsalor.yiyuan.bean.welfare.RebateListResult;
import com.dalsalor.yiyuan.databinding.FragmentRebateAllListBinding;
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareDetailActivity;
import com.dalsalor.yiyuan.main.welfare.adapter.RebateListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.norteria.kapaiougdt00.R;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import app.presenter.UserApplyPresenter;

import app.welfare.view.RebateListView;

public class RebateReviewListFragment extends BaseFragment implements RebateListView{
    public FragmentRebateAllListBinding binding;
    public RebateListAdapter adapter;

    public UserApplyPresenter presenter5;

    public int currentPage = 1;
    /**
     * The type code passed first in every loadUserApplyPage call from this fragment.
     */
    public int rebateType = 3;
    public List<RebateListResult.DataPageBean.ResultBean> rebateList;
    /**
     * Taken from each page-1 response, and 0 before the first one arrives.
     */
    public int totalPages;
    public RebateListAdapter.ReapplyCallback listener;

    /**
     * The callback is passed to the adapter when initData builds it, so it must be set beforehand.
     */
    public static RebateReviewListFragment newInstance(RebateListAdapter.ReapplyCallback listener){
        RebateReviewListFragment rebateAllListFragment = new RebateReviewListFragment();
        rebateAllListFragment.setListener(listener);
        return rebateAllListFragment;
    }
    @Override
    public void initData() {
        rebateList = new ArrayList<>();

        binding.refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        binding.refreshLayout.setColorSchemeResources(com.norteria.webgame.R.color.appColor);
        // The spinner's end position is 24dp converted into pixels for this screen.
        binding.refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull starts over from page 1, so later load-more requests count up from it.
                currentPage = 1;
                presenter5.loadUserApplyPage(rebateType,1);
            }
        });

        adapter = new RebateListAdapter(getActivity(),rebateList,listener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ApplyWelfareDetailActivity.class);
                // The explicit outer this selects the fragment's adapter rather than the callback
                // parameter, and the row's applyResultId is sent as "id".
                intent.putExtra("id",RebateReviewListFragment.this.adapter.getData().get(position).getApplyResultId());
                getActivity().startActivity(intent);
            }
        });
        adapter.setEmptyView(R.layout.rebate_empty_view);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With totalPages 4, load-more asks for pages 2, 3 and 4 in turn, then ends the
                // footer.
                if (currentPage < totalPages){
                    currentPage++;
                    presenter5.loadUserApplyPage(rebateType,currentPage);
                } else {
                    RebateReviewListFragment.this.adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }
    @Override
    public void initViewProperty() {
        presenter5 = new UserApplyPresenter();
        presenter5.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRebateAllListBinding.inflate(inflater,container,false);
        return bindView(binding.getRoot());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts paging over and fetches page 1.
        currentPage = 1;
        presenter5.loadUserApplyPage(rebateType,1);
    }

    @Override
    public void showRebateList(RebateListResult resultBean) {
        if (binding.refreshLayout != null){
            binding.refreshLayout.setRefreshing(false);
        }
        rebateList = resultBean.getDataPage().getResult();
        // Keeps totalPages for load-more and replaces all rows with this page.
        totalPages = resultBean.getDataPage().getTotalPages();
        adapter.setList(resultBean.getDataPage().getResult());
        // The posted Integer comes from totalCount, not from this page's row count;
        // showMoreRebateList posts nothing, so this fragment updates the value only on page-1
        // loads.
        EventBus.getDefault().post(Integer.valueOf(resultBean.getDataPage().getTotalCount()),"fresh_red");
        adapter.getLoadMoreModule();
    }

    @Override
    public void showMoreRebateList(RebateListResult resultBean) {
        adapter.addData(resultBean.getDataPage().getResult());
        // Finishes the pending load-more so the footer can request the next page.
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void showErrorMessage(String msg) {
        // The spinner stops, and a failed next page steps currentPage back so it can be loaded again.
        if (binding.refreshLayout != null){
            binding.refreshLayout.setRefreshing(false);
        }
        // For example, if page 3 fails, currentPage drops to 2 and loadMoreFail shows the footer's
        // retry state, so the next load-more asks for page 3 again.
        if (currentPage > 1){
            currentPage--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    public void setListener(RebateListAdapter.ReapplyCallback listener) {
        this.listener = listener;
    }

    @Override
    public void showErrorMsg(Object object) {

    }
}
