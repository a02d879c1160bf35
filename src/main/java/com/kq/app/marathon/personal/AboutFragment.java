/*
 * Builds the about screen: two rows open the user agreement and privacy policy in bottom sheets,
 * and a third runs an app update check. Each click builds a new sheet from a layout whose title
 * bar gets a centered title and a back button that dismisses the sheet. The update row is made
 * visible only for non-store builds, and its click starts an update request and sets a failure
 * listener that shows the error as a toast.
 */
package com.kq.app.marathon.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.kq.app.common.base.CommonFragment;
import com.kq.app.common.view.Titlebar;
import com.kq.app.marathon.R;
import com.kq.app.marathon.global.KQApplication;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xutil.tip.ToastUtils;

public class AboutFragment extends CommonFragment {

    @BindView(R.id.yhxyLl)
    LinearLayout yhxyLl;
    @BindView(R.id.yszcLl)
    LinearLayout yszcLl;
    @BindView(R.id.jcgxLl)
    LinearLayout jcgxLl;

    public static AboutFragment newInstance() {
        Bundle bundle = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.about_fragment;
    }

    @Override
    protected void onInitData() {
        // A new sheet is created on each click, so nothing is kept between openings.
        yhxyLl.setOnClickListener(v->{
            BottomSheet sheet = new BottomSheet(getContext());
            sheet.setContentView(R.layout.about_user_agreement);
            // The title bar is looked up inside the sheet's content, so both agreement layouts
            // must contain the titleBar id.
            Titlebar titlebar = sheet.findViewById(R.id.titleBar);
            titlebar.setCenterTitle("用户协议");
            titlebar.setNavigationOnClickListener(vv->{
                sheet.dismiss();
            });
            sheet.show();
        });
        yszcLl.setOnClickListener(v->{
            BottomSheet sheet = new BottomSheet(getContext());
            sheet.setContentView(R.layout.about_user_privacy);
            Titlebar titlebar = sheet.findViewById(R.id.titleBar);
            titlebar.setCenterTitle("隐私政策");
            titlebar.setNavigationOnClickListener(vv->{
                sheet.dismiss();
            });
            sheet.show();
        });
        // The row's default visibility comes from the layout; this only turns it on, and its click
        // listener is attached either way.
        if (!KQApplication.isStore) {
            jcgxLl.setVisibility(View.VISIBLE);
        }
        jcgxLl.setOnClickListener(v->{
            XUpdate.newBuild(mActivity)
                    .updateUrl("https://updates.example/releases/update_api.json")
                    .promptTopResId(R.drawable.xupdate_bg_app_top)
                    .update();
            // The failure listener is set after update() is called and set again on every click,
            // each time replacing the one before.
            XUpdate.get().setOnUpdateFailureListener(error -> {
                ToastUtils.toast(error.toString());
            });
        });

    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        // The submit button from the base title bar is hidden because the screen has nothing to
        // submit.
        setTitle("关于星河跑团");
        setSubmitBtnVisibility(false);
    }
}
