/*
 * Shows online events in a RecyclerView, one inflated row per HyMatchOnline in the list passed to
 * the constructor. onBindViewHolder fills the title, start time, signup count, lowest price, image
 * and a coloured status label. It shows a footer only under the position set through
 * setYwjcVisible. Taps go to the OnItemClick listener registered with setOnItemClickListener.
 * Tapping the footer also changes its text and clears the flag that later binds read. The list is
 * stored rather than copied, so changes to it appear on the next bind.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyMatchOnline;
import com.kq.app.marathon.utils.tools.GlideUtils;

import java.util.List;

/**
 * <p>
 * Description: 在线赛事列表
 * </p>
 */
public class HomeOnlineEventAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<HyMatchOnline> mListDatas;
    public OnItemClick mOnItemClick;


    /**
     * Read when the footer row is bound. While it is true, the footer text is left unchanged; a
     * footer click sets it to false.
     */
    private boolean mIsFrist;
    /**
     * One more than the position that shows the footer, so 0 puts the footer under no row.
     */
    private int mSize; // 列表大小


    public HomeOnlineEventAdapter(Context context, List<HyMatchOnline> mListMatchs) {
        this.mContext = context;
        this.mListDatas = mListMatchs;
    }


    /**
     * Only stores the two values, and rows bound afterwards use them. For example,
     * setYwjcVisible(true, 3) shows the footer on position 2 and leaves its text as it is.
     */
    public void setYwjcVisible(boolean isFrist, int size) {
        mIsFrist = isFrist;
        mSize = size;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_online_events_item, parent, false);
        return new OnlineEventHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards against a null or empty list; getItemCount already reports 0 for both.
        if (mListDatas == null || mListDatas.size() <= 0) {
            return;
        }
        OnlineEventHolder viewHolder = (OnlineEventHolder) holder;
        final HyMatchOnline matchOnline = mListDatas.get(position);
        viewHolder.titleTv.setText(matchOnline.getSsmc());
        viewHolder.eventTimeTv.setText("比赛时间  " + matchOnline.getBskssj());
        viewHolder.signSizeTv.setText(matchOnline.getBmrs() + " 人已报名");
        viewHolder.priceTv.setText("￥ " + matchOnline.getJgq() + " 起");


        // An empty image URL skips loading and clears the image a recycled view was showing.
        if (!TextUtils.isEmpty(matchOnline.getXctp())) {
            GlideUtils.setImageView(mContext, matchOnline.getXctp(), viewHolder.imageIv);
        } else {
            viewHolder.imageIv.setImageDrawable(null);
        }


        // The label text comes from getBmztzdz and its colour from getBmzt. Code "0" is red, while
        // "1" and any other value are gray. A null or empty code skips the switch and leaves the
        // background as it was.
        viewHolder.tvState.setAlpha(0.8f);
        viewHolder.tvState.setText(matchOnline.getBmztzdz());
        if (!TextUtils.isEmpty(matchOnline.getBmzt())) {
            switch (matchOnline.getBmzt()) {
                case "0":
                    viewHolder.tvState.setBackgroundResource(R.drawable.tv_bg_dark_red);
                    break;
                case "1":
                    viewHolder.tvState.setBackgroundResource(R.drawable.tv_bg_dark_gray);
                    break;
                default:
                    viewHolder.tvState.setBackgroundResource(R.drawable.tv_bg_dark_gray);
                    break;
            }
        }


        // For example, mSize 5 shows the footer under position 4 only. Every other row hides it,
        // which also resets recycled rows.
        if (position == mSize - 1) {
            viewHolder.llYwjc.setVisibility(View.VISIBLE);
            if (!mIsFrist) {
                viewHolder.tvYwjc.setText("--- 已结束 ---");
            }
        } else {
            viewHolder.llYwjc.setVisibility(View.GONE);
        }

        // position is captured at bind time and passed to OnItem unchanged. Nothing happens when
        // no listener is set.
        viewHolder.onClickLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    mOnItemClick.OnItem(matchOnline, position);
                }
            }
        });

        // Acts only when a listener is set. It reports the tap, switches the footer to the ended
        // text and disables further taps on this row. It also clears mIsFrist, so later binds of
        // the footer row write the ended text too.
        viewHolder.llOnlineXb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    mOnItemClick.OnYwjcClick();
                    viewHolder.tvYwjc.setText("--- 已结束 ---");
                    viewHolder.llOnlineXb.setEnabled(false);
                    mIsFrist = false;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as 0 rows.
        return mListDatas == null || mListDatas.size() == 0 ? 0 : mListDatas.size();
    }

    /**
     * Its fields stay non-private so the matching binding class can assign them from outside.
     */
    class OnlineEventHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageIv)
        ImageView imageIv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.eventTimeTv)
        TextView eventTimeTv;
        @BindView(R.id.signSizeTv)
        TextView signSizeTv;
        @BindView(R.id.signTypeTv)
        TextView signTypeTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.onClickLl)
        View onClickLl;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tvYwjc)
        TextView tvYwjc;
        @BindView(R.id.llYwjc)
        LinearLayout llYwjc;
        @BindView(R.id.llOnlineXb)
        LinearLayout llOnlineXb;


        public OnlineEventHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns click reports off.
     */
    public void setOnItemClickListener(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    /**
     * OnItem gets the tapped item and its bind-time position. OnYwjcClick takes no arguments and
     * is fired from the footer.
     */
    public interface OnItemClick {
        void OnItem(HyMatchOnline matchOnline, int position);


        void OnYwjcClick();
    }
}
