/*
 * Shows one news item. The id passed in the arguments is sent through the presenter as a detail
 * query, and the returned item fills the title, time, view count, picture, rich-text body and a
 * list of related items. Tapping a related item opens a new instance of this same screen for that
 * item's id, so detail screens can stack. Failures are shown as a short toast.
 */
package com.kq.app.marathon.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.kq.app.common.util.T;
import com.kq.app.common.view.CustomRecyclerView;
import com.kq.app.common.view.RichHtmlUtil;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.NewsHotNewsAdapter;
import com.kq.app.marathon.entity.HyGxqNews;
import com.kq.app.marathon.entity.HyNews;
import com.kq.app.marathon.entity.query.HyNewsQuery;
import com.kq.app.marathon.utils.tools.GlideUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;

/**
 * 新闻详情
 */

public class NewsDetailsFragment extends NewsBusiness implements NewsContract.View, BaseBanner.OnItemClickListener<BannerItem> {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.lineTv)
    TextView lineTv;
    @BindView(R.id.cententTv)
    TextView cententTv;
    @BindView(R.id.zwtImg)
    ImageView zwtImg;
    @BindView(R.id.mRecyclerView)
    CustomRecyclerView mRecyclerView;
    @BindView(R.id.tipsTv)
    TextView tipsTv;
    @BindView(R.id.endTv)
    TextView endTv;

    /**
     * Id of the item to show, read from the "newId" argument that getInstance stores.
     */
    private String newsId;

    /**
     * Stores the id under the argument key that onInitData reads back; onInitData needs these
     * arguments to be set.
     */
    public static NewsDetailsFragment getInstance(String newid) {
        Bundle bundle = new Bundle();
        bundle.putString("newId", newid);
        NewsDetailsFragment content = new NewsDetailsFragment();
        content.setArguments(bundle);
        return content;
    }

    @Override
    public NewsContract.Presenter initPresenter() {
        return new NewsPresnter(mActivity);
    }

    @Override
    protected void onInitData() {
        invalidateBackRefresh();
        setSubmitBtnVisibility(false);
        titleBar.setTitle("");
        newsId = getArguments().getString("newId");
        // An empty or missing id sends no request, so the screen stays without content.
        if (!TextUtils.isEmpty(newsId)) {
            HyNewsQuery query = new HyNewsQuery();
            query.setXwid(newsId);
            mPresenter.getNewsDetailsById(query);
        }

    }

    @Override
    public void showNewsDetails(HyNews hyNews) {
        // A null result leaves the screen untouched.
        if (hyNews != null) {
            titleTv.setText(hyNews.getBt());
            timeTv.setText(hyNews.getFbsj());
            zwtImg.setVisibility(View.VISIBLE);
            numTv.setVisibility(View.VISIBLE);
            numTv.setText(hyNews.getLlcs());
            // Without a picture URL a bundled placeholder drawable is shown; otherwise GlideUtils
            // loads the URL into the same view.
            if (TextUtils.isEmpty(hyNews.getXwtp())) {
                zwtImg.setImageDrawable(ResUtils.getDrawable(R.drawable.news_zwt));
            } else
                GlideUtils.setImageView(mActivity, hyNews.getXwtp(), zwtImg);
            // The body is HTML rendered into the text view by RichHtmlUtil; an empty body leaves
            // the text view as the layout sets it.
            if (!TextUtils.isEmpty(hyNews.getXwnr())) {
                new RichHtmlUtil(cententTv, hyNews.getXwnr(), 0);
            }

            // The related-items header and divider show only when the list has at least one entry.
            if (hyNews.getXwxxList() != null && hyNews.getXwxxList().size() > 0) {
                tipsTv.setVisibility(View.VISIBLE);
                lineTv.setVisibility(View.VISIBLE);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                NewsHotNewsAdapter adapter = new NewsHotNewsAdapter(mActivity, hyNews.getXwxxList());
                mRecyclerView.setNestedScrollingEnabled(false);
                mRecyclerView.setFocusable(false);
                mRecyclerView.setAdapter(adapter);

                adapter.setOnItemClickListener(new NewsHotNewsAdapter.OnItemClick() {
                    @Override
                    public void OnItem(HyGxqNews item, int position) {
                        // Opens another detail screen for the related item's id on top of this
                        // one.
                        startParentFragment(NewsDetailsFragment.getInstance(item.getXwid()));
                    }
                });
            } else {
                tipsTv.setVisibility(View.GONE);
                lineTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void failed(String result) {
        // An empty message is replaced with a network-error text before the toast.
        if (result.equals("")) {
            result = "网络异常，请检查网络";
        }
        T.showShort(mActivity, result);
        super.failed(result);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.news_details;
    }

    /**
     * Banner clicks do nothing on this screen.
     */
    @Override
    public void onItemClick(View view, BannerItem item, int position) {

    }

}
