/*
 * Shows a three-page welcome guide without a title bar. Each page pairs a caption entry with a
 * drawable, and both lists follow the same order. The banner scrolls through the pages with a
 * depth transition and a zooming page indicator. Its jump action opens MainActivity with a fade
 * and finishes the guide.
 */
package com.kq.app.marathon.main;

import butterknife.BindView;

import com.kq.app.common.base.CommonActivity;
import com.kq.app.common.view.KQSimpleGuideBanner;
import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.banner.anim.select.ZoomInEnter;
import com.xuexiang.xui.widget.banner.transform.DepthTransformer;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导activity
 */
public class UserGuideActivity extends CommonActivity  {

    @BindView(R.id.sgb)
    KQSimpleGuideBanner sgb;

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        setTitleBarVisibility(false);
    }

    @Override
    protected void onInitData() {
        List<String> list = new ArrayList<>();
        list.add("场地马拉松,场地马拉松专业报名平台");
        list.add("线上马拉松,比赛场地无限制，时间更自由");
        list.add("跑步,跑步教会人自律");
        sgb.setList(list);

        List<Object> icons = new ArrayList<>();
        // Icons must stay in the same order as the captions above, one per page.
        icons.add(R.drawable.page_one);
        icons.add(R.drawable.page_two);
        icons.add(R.drawable.page_three);
        sgb.setIndicatorWidth(6).setIndicatorHeight(6).setIndicatorGap(12).setIndicatorCornerRadius(3.5f).setSelectAnimClass(ZoomInEnter.class)
                .setTransformerClass(DepthTransformer.class).barPadding(40,10,0,40).setSource(icons)
                .startScroll();
        // Finishing here keeps the guide out of the back stack once MainActivity is open.
        sgb.setOnJumpClickListener(() -> {
            ActivityUtils.startActivity(MainActivity.class);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_exit);
            finish();
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.main_user_guide;
    }
}
