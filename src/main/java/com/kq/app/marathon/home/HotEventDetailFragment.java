/*
 * Shows an event detail screen with a collapsing header, a share menu and a bottom sheet for
 * picking sign-up options. onTitleBarInitialized hides the base title bar and sets up a
 * translucent, light status bar. onInitData wires the header scroll listener, the toolbar actions
 * and the bottom sheet. Views in the fragment layout arrive through @BindView fields, while views
 * inside the bottom sheet are looked up by hand from the sheet's own content view. The presenter
 * it creates is a HomePresnter built on the hosting activity.
 */
package com.kq.app.marathon.home;

import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.SignEventTypeAdapter;
import com.kq.app.marathon.entity.EventType;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class HotEventDetailFragment extends HomeBusiness implements HomeContract.View {

    @BindView(R.id.appbar_layout_toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;

    @BindView(R.id.signBtn)
    Button signBtn;


    SignEventTypeAdapter signEventTypeAdapter;

    /**
     * This field and the view fields below belong to the home_sign_dialog layout shown in the
     * bottom sheet, so ButterKnife does not bind them; they stay null until onInitData looks them
     * up.
     */
    RecyclerView recyclerView;

    ImageView imageView;
    TextView sizeTv, priceTv;
    ImageButton closeBtn;
    XUIAlphaButton submitRv;
    RadioButton teamRb, personalRb;


    List<EventType> list;


    @Override
    protected int getLayoutID() {
        return R.layout.home_hot_event_detail;
    }

    public static HotEventDetailFragment newInstance() {
        return new HotEventDetailFragment();
    }


    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        // Hides the base title bar, since the layout supplies its own Toolbar inside the
        // AppBarLayout.
        setTitleBarVisibility(false, false);
        // The status bar starts translucent and in light mode; the offset listener set in
        // onInitData switches the mode as the header collapses.
        StatusBarUtils.translucent(mActivity, 0);
        StatusBarUtils.setStatusBarLightMode(mActivity);
    }


    @Override
    public HomeContract.Presenter initPresenter() {

        return new HomePresnter(mActivity);
    }

    @Override
    protected void onInitData() {

        // The offset i is 0 when the header is fully expanded and grows more negative as it
        // collapses. Once its magnitude reaches the total scroll range (for a range of 400, at i =
        // -400), the header is fully collapsed and the status bar switches to dark mode; any
        // smaller offset restores light mode.
        appbarLayout.addOnOffsetChangedListener((appBarLayout1, i) -> {
            if (Math.abs(i) >= appBarLayout1.getTotalScrollRange()) {
                StatusBarUtils.setStatusBarDarkMode(mActivity);
            } else {
                StatusBarUtils.setStatusBarLightMode(mActivity);
            }
        });
        toolbar.inflateMenu(R.menu.menu_shape);
        // The navigation icon calls finish(), which comes from the base class.
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                // Opens a share panel offering the four platforms listed in setDisplayList with
                // fixed text. All four callback methods are empty, so share start, result, error
                // and cancel are all ignored.
                new ShareAction(mActivity).withText("hello")
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        }).open();
                // Returning false reports the menu click as not consumed.
                return false;
            }
        });


        list = new ArrayList<>();
        for (int i = 0; i <= 5; i++) {
            EventType eventType = new EventType();
            eventType.setName("全马");
            eventType.setLength("2232");
            list.add(eventType);
        }
        // One sheet is built per onInitData call and reused for every show and dismiss.
        // setContentView must run before the lookups below, because they search the sheet's
        // content view.
        BottomSheet bottomSheet = new BottomSheet(mActivity);
        bottomSheet.setContentView(R.layout.home_sign_dialog);
        recyclerView = bottomSheet.getContentView().findViewById(R.id.recyclerView);
        imageView = bottomSheet.getContentView().findViewById(R.id.imageView);
        priceTv = bottomSheet.getContentView().findViewById(R.id.priceTv);
        sizeTv = bottomSheet.getContentView().findViewById(R.id.sizeTv);
        closeBtn = bottomSheet.getContentView().findViewById(R.id.closeBtn);
        submitRv = bottomSheet.getContentView().findViewById(R.id.submitRv);
        teamRb = bottomSheet.getContentView().findViewById(R.id.teamRb);
        personalRb = bottomSheet.getContentView().findViewById(R.id.personalRb);

        // Horizontal orientation lays the sheet's list items out in a single row that scrolls
        // sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        signBtn.setOnClickListener(view -> bottomSheet.show());
        closeBtn.setOnClickListener(view -> bottomSheet.dismiss());

        submitRv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (teamRb.isChecked()) {

                }
                // The sheet closes on submit whichever radio button is checked.
                bottomSheet.dismiss();
            }
        });


    }


}
