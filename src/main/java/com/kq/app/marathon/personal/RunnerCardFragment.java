/*
 * Lists the user's runner cards in a KQRecyclerView with an empty view, asking the presenter for
 * them on start and on every refresh. The presenter answers through showRunnerCardList and
 * showDelCardSuccess. Item taps open the edit screen, a delete goes to the presenter only after
 * confirmation, and the add button decides whether the new card is the user's own.
 */
package com.kq.app.marathon.personal;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kq.app.common.util.T;
import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.RunnerCardAdapter;
import com.kq.app.marathon.entity.HyRunnerCard;
import com.kq.app.marathon.entity.query.RunCardQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * My runner cards: the list, and adding, editing and deleting a card.
 */
public class RunnerCardFragment extends PersonalBusiness implements PersonalContract.View {

    @BindView(R.id.recyclerView)
    KQRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View emptyView;

    /**
     * Shared with the adapter and refilled in place, so the adapter keeps seeing the same
     * instance.
     */
    private final List<HyRunnerCard> mListDatas = new ArrayList<>();
    private RunnerCardAdapter adapter;

    public static RunnerCardFragment getInstance() {
        return new RunnerCardFragment();
    }

    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(mActivity);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_runner_card;
    }

    @Override
    protected void onInitData() {
        titleBar.setTitle("我的跑者卡");
        setSubmitBtnVisibility(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new RunnerCardAdapter(mActivity, mListDatas);
        recyclerView.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // The own card (gx "0") is edited in the "self" flow, which keeps appData's card fresh.
        adapter.setOnItemClickListener((runnerCard, position) -> startParentFragment(
                UpdateRunnerCardFragment.getInstance(runnerCard, "0".equals(runnerCard.getGx()) ? "self" : "")));
        // Only the positive button reaches the presenter. Cancel just closes the dialog.
        adapter.setOnDeleteListener((position, pzid) -> new AlertDialog.Builder(mActivity)
                .setMessage("您确定要删除跑者卡吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.submit, (dialog, which) -> {
                    RunCardQuery query = new RunCardQuery();
                    query.setPzid(pzid);
                    mPresenter.delRunnerCardById(query);
                }).show());
        // Runs after the views and adapter are set up, so the reply has a list to fill.
        initData();
    }

    private void initData() {
        RunCardQuery query = new RunCardQuery();
        // A single request for 30 cards. Nothing here asks for more.
        query.setSize(30);
        mPresenter.getRunnerCardList(query);
    }

    @Override
    public void showRunnerCardList(List<HyRunnerCard> runnerCardList) {
        mListDatas.clear();
        // A null reply leaves the list empty, which brings up the empty view.
        if (runnerCardList != null) {
            mListDatas.addAll(runnerCardList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDelCardSuccess(String msg) {
        // The reply "200" reloads the list so the deleted card disappears. Any other text is shown
        // as a toast.
        if ("200".equals(msg)) {
            initData();
        } else {
            T.showShort(mActivity, msg);
        }
    }

    @Override
    public void onRefresh(Bundle args) {
        initData();
    }

    @OnClick(R.id.addBtn)
    public void onViewClick(View view) {
        // Without an own card (gx "0") in the list, the new card is the user's own.
        boolean hasOwnCard = false;
        for (HyRunnerCard card : mListDatas) {
            // The scan does not stop early. For cards with gx "1" then "0" the flag ends true, so
            // the add screen gets "".
            hasOwnCard |= "0".equals(card.getGx());
        }
        startParentFragment(AddRunnerCardFragment.newInstance(hasOwnCard ? "" : "self"));
    }
}
