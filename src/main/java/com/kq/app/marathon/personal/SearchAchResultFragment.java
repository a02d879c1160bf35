/*
 * Takes the two search values from getInstance and asks the presenter for matching results once,
 * when the fragment starts. It then shows what showAchievementListSuccess delivers, with the empty
 * view when nothing comes back.
 */
package com.kq.app.marathon.personal;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.SearchAchResultAdapter;
import com.kq.app.marathon.entity.HyAchievement;
import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The race results found for a name and an ID number.
 */
public class SearchAchResultFragment extends PersonalBusiness implements PersonalContract.View {

    @BindView(R.id.recyclerView)
    KQRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View emptyView;

    private final List<HyAchievement> mListDatas = new ArrayList<>();
    private SearchAchResultAdapter adapter;
    /**
     * Both values are set in getInstance and passed unchanged to getAchievementList.
     */
    private String xm;
    private String zjhm;

    public static SearchAchResultFragment getInstance(String xm, String zjhm) {
        SearchAchResultFragment fragment = new SearchAchResultFragment();
        fragment.xm = xm;
        fragment.zjhm = zjhm;
        return fragment;
    }

    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(mActivity);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_search_ach;
    }

    @Override
    protected void onInitData() {
        titleBar.setTitle(ResUtils.getString(R.string.search_achievement_title));
        setSubmitBtnVisibility(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new SearchAchResultAdapter(mActivity, mListDatas);
        recyclerView.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // The only request the fragment makes. It has no refresh handler, so the list changes only
        // on this reply.
        mPresenter.getAchievementList(xm, zjhm);
    }

    @Override
    public void showAchievementListSuccess(List<HyAchievement> achievementList) {
        // Cleared first, so a null reply shows the empty view instead of old results.
        mListDatas.clear();
        if (achievementList != null) {
            mListDatas.addAll(achievementList);
        }
        adapter.notifyDataSetChanged();
    }
}
