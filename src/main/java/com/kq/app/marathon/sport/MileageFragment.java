/*
 * Lets the runner pick a distance goal for a free run. Preset radio buttons set the label in
 * mileageTv and the goal string together. The custom button opens an input dialog that checks a
 * kilometre value before storing it, and its neutral button switches back to no limit.
 * FreeRunFragment reads goal directly when a run starts.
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

public class MileageFragment extends MVPFragment<SportContract.Presenter> implements SportContract.View {


    @BindView(R.id.mileageTv)
    TextView mileageTv;
    @BindView(R.id.km_1_Rb)
    RadioButton km1Rb;
    @BindView(R.id.km_3_Rb)
    RadioButton km3Rb;
    @BindView(R.id.km_5_Rb)
    RadioButton km5Rb;
    @BindView(R.id.all_Rb)
    RadioButton allRb;
    @BindView(R.id.half_Rb)
    RadioButton halfRb;
    @BindView(R.id.customRb)
    RadioButton customRb;
    @BindView(R.id.mileageRg)
    CustomRadioGroup mileageRg;
    /**
     * Goal distance in kilometres as text, kept as typed for custom input; "0" means no limit and
     * is also the starting state.
     */
    String goal="0";

    public static MileageFragment newInstance() {
        MileageFragment fragment = new MileageFragment();
        return fragment;
    }

    @Override
    protected void onInitData() {
        mileageRg.setOnCheckedChangeListener(new CustomRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomRadioGroup group, int checkedId) {
                // Only the five presets are matched; customRb and the -1 from clearCheck fall
                // through and leave goal unchanged.
                if(checkedId==R.id.km_1_Rb){
                    mileageTv.setText("1km");
                    goal="1";
                }else if(checkedId==R.id.km_3_Rb){
                    mileageTv.setText("3km");
                    goal="3";
                }else if(checkedId==R.id.km_5_Rb){
                    mileageTv.setText("5km");
                    goal="5";
                }else if(checkedId==R.id.all_Rb){
                    mileageTv.setText("全马");
                    // Full marathon and half marathon distances in kilometres.
                    goal="42.195";
                }else if(checkedId==R.id.half_Rb){
                    mileageTv.setText("半马");
                    goal="21.0975";
                }
            }
        });
        customRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // autoDismiss(false) keeps the dialog open after any button, so each path that
                // should close it calls dismiss itself, and invalid input leaves it open for
                // another try.
                new MaterialDialog.Builder(mActivity)
                        .limitIconToDefaultSize()//限制图标的大小以至于合适对话框标题的大小
                        .title("请输入跑步里程数(公里)")
                        .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .input("请输入跑步里程数(公里)", "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                // Checks run in this order: empty text, then whether the text
                                // parses, then zero, then over 500. For example, "0" and "600"
                                // each show a toast and keep the dialog open, while "10.5" sets
                                // the label to 10.5km and goal to "10.5".
                                if (!input.toString().equals("")) {
                                    try{
                                        double km=Double.valueOf(input.toString());
                                        if(km==0){
                                            T.showShort(mActivity,"目标里程不能为0");
                                            return;
                                        }
                                        if(km>500){
                                            T.showShort(mActivity,"目标里程最大为500Km");
                                            return;
                                        }
                                        mileageTv.setText(input+"km");
                                        goal=input.toString();
                                        dialog.dismiss();
                                    }catch(Exception ex){
                                        T.showShort(mActivity,"输入有误");
                                    }

                                } else {
                                    T.showShort(mActivity, "请输入跑步里程数(公里)");
                                }
                            }
                        }).positiveText(R.string.submit)
                        .autoDismiss(false)
                        .canceledOnTouchOutside(false)
                        .negativeText(R.string.cancel)
                        .onNegative(((dialog, which) -> {
                            dialog.dismiss();
                        }))
                        .onNeutral((dialog, which) -> {
                            // Choosing no limit resets goal to "0" and unchecks every preset so no
                            // button contradicts the label.
                            goal="0";
                            mileageTv.setText("不限");
                            mileageRg.clearCheck();

                            dialog.dismiss();
                        })
                        .neutralText("不限")
                        .show();
            }
        });
    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        setTitleBarVisibility(false);
    }

    @Override
    public SportPresnter initPresenter() {
        return null;
    }

    @Override
    public void showUploadState(JsonObject result) {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.sport_mileage_fragment;
    }

}
