/*
 * Lists the user's runner cards and returns the chosen card or cards to the screen that opened
 * this one. onInitData asks the presenter for cards through getRunCard, and so do a pull to
 * refresh and onRefresh when the user comes back from the add or edit screen. Each answer arrives
 * in showRunCards, which builds a new adapter and preselects what newInstance was given, by type.
 * The submit button puts the selection under the key "card" in a Bundle, hands it to
 * invalidateBackRefresh, then closes the screen.
 */
package com.kq.app.marathon.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.kq.app.common.util.T;
import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.SignPersonSelectAdapter;
import com.kq.app.marathon.entity.HyRunnerCard;
import com.kq.app.marathon.entity.Pageable;
import com.kq.app.marathon.personal.AddRunnerCardFragment;
import com.kq.app.marathon.personal.UpdateRunnerCardFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择参赛人员
 */
public class SignPersonSelectFragment extends HomeBusiness implements HomeContract.View {


    //1为单选  2为多选
    public static final int SINGLE = 1;
    /**
     * At submit, any type other than SINGLE takes the multi-select branch, but in showRunCards
     * only an exact MULTI gets a preselection.
     */
    public static final int MULTI = 2;


    /**
     * Replaced by each response's records in showRunCards; it starts empty, so a submit before the
     * first response shows the add-a-card hint.
     */
    private List<HyRunnerCard> mListDate = new ArrayList<>();

    @BindView(R.id.recyclerView)
    KQRecyclerView recyclerView;
    @BindView(R.id.submitRv)
    XUIAlphaButton submitRv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.totleAddressTv)
    TextView totlePersonnalTv;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    @BindView(R.id.empty_view)
    View emptyView;

    /**
     * Rebuilt on every showRunCards call; until the first response it is null.
     */
    SignPersonSelectAdapter adapter;
    int type;
    /**
     * Preselection used only when type is MULTI; runnerCard below is the one used when type is
     * SINGLE.
     */
    List<HyRunnerCard> selected;

    HyRunnerCard runnerCard;

    public SignPersonSelectFragment() {
    }

    /**
     * Multi-select entry point; runnerCard stays null here.
     */
    public static SignPersonSelectFragment newInstance(int type, List<HyRunnerCard> selected) {
        SignPersonSelectFragment fragment = new SignPersonSelectFragment();
        fragment.type = type;
        fragment.selected = selected;
        return fragment;
    }

    public static SignPersonSelectFragment newInstance(int type, HyRunnerCard runnerCard) {
        SignPersonSelectFragment fragment = new SignPersonSelectFragment();
        fragment.type = type;
        fragment.runnerCard = runnerCard;
        return fragment;
    }

    @Override
    public HomeContract.Presenter initPresenter() {
        return new HomePresnter(mActivity);
    }


    @Override
    protected void onInitData() {
        emptyTv.setText(ResUtils.getString(R.string.upda_empty));
        // Only one page is loaded and load-more is switched off, so the list shows just the
        // records of the single returned page.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // A pull reloads the whole list; the spinner is stopped in showRunCards once the
            // answer arrives.
            mPresenter.getRunCard();
        });
        mPresenter.getRunCard();
        submitRv.setOnClickListener(v -> {

            // With no cards at all nothing is returned and the screen stays open.
            if (mListDate.size() == 0) {
                T.showShort(mActivity, "请先新增跑者卡片信息");
                return;
            }

            Bundle bundle = new Bundle();
            if (type == SINGLE) {
                HyRunnerCard card = adapter.getSelect();
                // In single mode with nothing selected, the Bundle is still sent but has no "card"
                // key; a receiver that checks for that key, as SignPersonalFragment.onRefresh
                // does, clears its form.
                if (card != null) {
                    bundle.putParcelable("card", card);
                }

            } else {
                List<HyRunnerCard> selects = adapter.getSelects();
                // Reverses the returned list in place, so a selection list [A, B, C] is sent as
                // [C, B, A].
                Collections.reverse(selects);
                if (selects.size() == 0) {
                    T.showShort(mActivity, ResUtils.getString(R.string.please_select_person));
                    return;
                }
                // The raw cast needs getSelects to return an ArrayList at run time; any other List
                // type would throw ClassCastException here.
                bundle.putParcelableArrayList("card", (ArrayList) selects);
            }
            // The result is handed over before finish, so the previous screen gets it when it
            // comes back.
            invalidateBackRefresh(bundle);
            finish();
        });

    }

    @Override
    protected int getLayoutID() {
        return R.layout.home_sign_select_person;
    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        setTitle(ResUtils.getString(R.string.select_personal));
        // The title bar's submit button is relabeled as "add", and onSubmit below handles its tap.
        setSubmitText(R.string.add);
    }

    @Override
    protected void onSubmit() {
        super.onSubmit();
        // After the add screen closes, onRefresh reloads the list so the new card appears.
        startParentFragment(AddRunnerCardFragment.newInstance(""));
    }

    @Override
    public void onRefresh(Bundle bundle) {
        // Runs when this screen is refreshed on the way back, for example from the add or update
        // screen, and fetches the full list again.
        mPresenter.getRunCard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showRunCards(Pageable<HyRunnerCard> pageable) {
        // The data is kept even when the views are already gone, so a later submit check still
        // sees the count.
        mListDate = pageable.getRecords();
        if (totlePersonnalTv == null || recyclerView == null) {
            return;
        }
        // For example, three records give the label "总共3人".
        totlePersonnalTv.setText("总共" + mListDate.size() + "人");
        recyclerView.setEmptyView(emptyView);
        // A new layout manager and adapter are made for each response, and the preselection comes
        // again from the values given to newInstance.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SignPersonSelectAdapter(this, type, mListDate);
        if (type == SINGLE) {
            adapter.setSelected(runnerCard);
        }
        if (type == MULTI) {
            adapter.setSelected(selected);
        }
        recyclerView.setAdapter(adapter);

        // Tapping a row opens the update screen for that card, whose return triggers onRefresh.
        adapter.setOnItemClickListener((card, i) -> startParentFragment(UpdateRunnerCardFragment.getInstance(card, "")));

        // finishRefresh is only called when the load came from a pull. The early return above
        // covers a response that arrives after the views are unbound.
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
    }


}
