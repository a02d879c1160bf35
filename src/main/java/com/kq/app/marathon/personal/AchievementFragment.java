/*
 * Collects a name and an id number for an achievement search, prefilled from the stored runner
 * card when one exists. A click on the search button opens the result fragment with both trimmed
 * values. No request is made here; the result screen receives the two values as given.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyRunnerCard;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public class AchievementFragment extends PersonalBusiness implements PersonalContract.View {
    public static AchievementFragment newInstance() {
        AchievementFragment fragment = new AchievementFragment();
        return fragment;
    }

    @BindView(R.id.nameEdt)
    EditText nameEdt;
    @BindView(R.id.zjhEdt)
    EditText zjhEdt;
    @BindView(R.id.searchRv)
    XUIAlphaButton searchRv;

    @Override
    public PersonalContract.Presenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_achievement;
    }

    @Override
    protected void onInitData() {
        // The title bar is set up directly here, and its submit button is hidden.
        titleBar.setTitle(ResUtils.getString(R.string.search_achievement_title));
        setSubmitBtnVisibility(false);
        // Without a stored runner card both fields start empty.
        HyRunnerCard hyRunnerCard = appData.getRunnerCard();
        if (hyRunnerCard != null) {
            nameEdt.setText(hyRunnerCard.getXm());
            zjhEdt.setText(hyRunnerCard.getZjhm());
        }
    }

    @Override
    public void failed(String err) {

    }

    @OnClick({R.id.searchRv})
    public void setOnViewClick(View view) {
        if (view.getId() == R.id.searchRv) {
            // Both trimmed values are passed on even when empty; nothing is checked here.
            startParentFragment(SearchAchResultFragment.getInstance(nameEdt.getText().toString().trim(), zjhEdt.getText().toString().trim()));
        }
    }

}
