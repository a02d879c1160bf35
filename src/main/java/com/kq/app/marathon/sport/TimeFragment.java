/*
 * Lets the user pick a target exercise duration, shown in timeTv and kept as a minute count in the
 * string goal. A checked-change listener on timeRg maps each preset radio button to a fixed minute
 * value. The custom button opens a numeric input dialog whose accepted value, or its "不限" (no
 * limit) choice, overwrites goal. Both listeners are attached in onInitData, so the bound views
 * must already exist when it runs. The fragment hides its title bar and creates no presenter.
 */
package com.kq.app.marathon.sport;

import android.text.InputType;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.kq.app.common.mvp.MVPFragment;
import com.kq.app.common.util.T;
import com.kq.app.common.view.CustomRadioGroup;
import com.kq.app.marathon.R;

/**
 * 时间
 */

public class TimeFragment extends MVPFragment<SportContract.Presenter> implements SportContract.View {

    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.min_10_Rb)
    RadioButton min10Rb;
    @BindView(R.id.min_30_Rb)
    RadioButton min30Rb;
    @BindView(R.id.h_1_Rb)
    RadioButton h1Rb;
    @BindView(R.id.h_1_5_Rb)
    RadioButton h15Rb;
    @BindView(R.id.h_2_Rb)
    RadioButton h2Rb;
    @BindView(R.id.customRb)
    RadioButton customRb;
    @BindView(R.id.timeRg)
    CustomRadioGroup timeRg;

    /**
     * Minutes as text; the dialog's neutral button sets "0" together with the no-limit label.
     */
    String goal = "0";//目标 分钟

		public static TimeFragment newInstance() {
        return new TimeFragment();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.sport_time_fragment;
    }

    @Override
    protected void onInitData() {
        // Each preset id sets both the label and goal, e.g. h_1_5_Rb gives "1.5h" and "90"; any
        // other id leaves both unchanged, so custom values come only from the dialog.
        timeRg.setOnCheckedChangeListener(new CustomRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomRadioGroup group, int checkedId) {
                if (checkedId == R.id.min_10_Rb) {
                    timeTv.setText("10min");
                    goal="10";
                } else if (checkedId == R.id.min_30_Rb) {
                    timeTv.setText("30min");
                    goal="30";
                } else if (checkedId == R.id.h_1_Rb) {
                    timeTv.setText("1h");
                    goal="60";
                } else if (checkedId == R.id.h_1_5_Rb) {
                    timeTv.setText("1.5h");
                    goal="90";
                } else if (checkedId == R.id.h_2_Rb) {
                    timeTv.setText("2h");
                    goal="120";
                }
            }
        });
        customRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // autoDismiss(false) keeps the dialog open after a button press so bad input can
                // be rejected with a toast; every accepting path calls dismiss itself.
                new MaterialDialog.Builder(mActivity).limitIconToDefaultSize()
                        .title("请输入运动时间")
                        .inputType(InputType.TYPE_CLASS_NUMBER)
                        .input("请输入时间(单位:min)", "",
                                new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {
                                        // Example: "45" parses to 45.0, passes both checks and
                                        // gives "45min" and goal "45"; "5000" shows the
                                        // 3000-minute limit toast and the dialog stays open.
                                        if (!input.toString().equals("")) {
                                            try {
                                                // This local double exists only for the range checks
                                                // and shadows the field, which is reached through
                                                // TimeFragment.this.goal.
                                                double goal = Double.valueOf(input.toString());
                                                if (goal == 0) {
                                                    T.showShort(mActivity, "目标时间不能为0");
                                                } else if (goal > 3000) {
                                                    T.showShort(mActivity, "目标时间最大为3000分钟");
                                                } else {
                                                    timeTv.setText(input + "min");
                                                    // Stores the typed text itself, not the parsed
                                                    // double, so goal keeps the user's exact digits.
                                                    TimeFragment.this.goal=input+"";
                                                    dialog.dismiss();
                                                }
                                            } catch (Exception e) {
                                                T.showShort(mActivity, "输入有误");
                                            }
                                        } else {
                                            T.showShort(mActivity, "请输入运动时间");
                                        }
                                    }
                                }).positiveText(R.string.submit)
                        .autoDismiss(false).canceledOnTouchOutside(false)
                        .negativeText(R.string.cancel)
                        .onNegative((dialog, which) -> {
                            dialog.dismiss();
                        })
                        .onNeutral(((dialog, which) -> {
                            // No local shadows goal here, so this resets the field; clearCheck
                            // unchecks every preset so none appears selected alongside "不限".
                            goal="0";
                            timeRg.clearCheck();
                            timeTv.setText("不限");
                            dialog.dismiss();
                        }))
                        .neutralText("不限").show();
            }
        });
    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        // Keeps the title bar hidden for this fragment.
        setTitleBarVisibility(false);
    }

    @Override
    public SportPresnter initPresenter() {
        // No presenter is created for this view.
        return null;
    }

    @Override
    public void showUploadState(JsonObject result) {

    }
}
