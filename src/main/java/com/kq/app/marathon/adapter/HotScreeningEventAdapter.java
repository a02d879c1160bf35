/*
 * Shows popular events in a RecyclerView, one row per HyMatchHot from the constructor's list. Each
 * bind sets the image height by position, loads the image, and fills the title, start time and
 * signup count. It then uses the status code to pick the label colour and the remaining-days line.
 * Row taps go to the OnItemClick listener set with setOnItemClickListener, along with the item and
 * its bind-time position.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyMatchHot;
import com.kq.app.marathon.utils.tools.GlideUtils;

import java.util.List;

/**
 * <p>
 * Description: 热门赛事列表
 * </p>
 */
public class HotScreeningEventAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<HyMatchHot> mListDatas;
    public OnItemClick mOnItemClick;


    public HotScreeningEventAdapter(Context context, List<HyMatchHot> mListMatchs) {
        this.mContext = context;
        this.mListDatas = mListMatchs;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.screening_events_item, parent, false);
        return new OnlineEventHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards against a null or empty list; getItemCount already reports 0 for both.
        if (mListDatas == null || mListDatas.size() <= 0) {
            return;
        }
        OnlineEventHolder viewHolder = (OnlineEventHolder) holder;
        final HyMatchHot hyMatchHot = mListDatas.get(position);

        // Heights are in pixels: position 1 gets 400 and every other position gets 600. Both
        // branches write the height, so a recycled view never keeps the other value. For example,
        // the first three rows are 600, 400 and 600.
        if (position == 1) {
            ViewGroup.LayoutParams layoutParams = viewHolder.imageIv.getLayoutParams();
            layoutParams.height = 400;
            viewHolder.imageIv.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = viewHolder.imageIv.getLayoutParams();
            layoutParams.height = 600;
            viewHolder.imageIv.setLayoutParams(layoutParams);
        }


        GlideUtils.setImageView(mContext, hyMatchHot.getXctp(), viewHolder.imageIv);
        viewHolder.titleTv.setText(hyMatchHot.getSsmc());
        viewHolder.startTimeTv.setText(hyMatchHot.getBskssj() + "开跑");


        // A null or empty count skips the update of sizeTv.
        if (!TextUtils.isEmpty(hyMatchHot.getYbmrs())) {
            viewHolder.sizeTv.setText(hyMatchHot.getYbmrs() + "报名");
        }


        viewHolder.signTypeTv.setAlpha(0.8f);
        viewHolder.signTypeTv.setText(hyMatchHot.getBmztzdz());

        // A null getBmzt() is treated as an unknown status and takes the default branch.
        // Status "0" shows days left from getJzts().
        switch (hyMatchHot.getBmzt() == null ? "" : hyMatchHot.getBmzt()) {
            case "0":
                // getJzts must hold a decimal integer here, because Integer.parseInt throws
                // NumberFormatException otherwise.
                if (!TextUtils.isEmpty(hyMatchHot.getJzts())) {
                    if (Integer.parseInt(hyMatchHot.getJzts()) == 0) {
                        viewHolder.sytsTv.setText("今日截止报名");
                    } else {
                        viewHolder.sytsTv.setText("距离报名结束仅剩 " + hyMatchHot.getJzts() + " 天");
                    }
                } else {
                    viewHolder.sytsTv.setText("");
                }
                viewHolder.signTypeTv.setBackgroundResource(R.color.m_red);
                break;
            case "1":
                // Status "1" and any other code both repeat the status text in sytsTv and use the
                // gray background.
                viewHolder.sytsTv.setText(hyMatchHot.getBmztzdz());
                viewHolder.signTypeTv.setBackgroundResource(R.color.e_gray);
                break;
            default:
                viewHolder.sytsTv.setText(hyMatchHot.getBmztzdz());
                viewHolder.signTypeTv.setBackgroundResource(R.color.e_gray);
                break;
        }

        // position is captured at bind time and passed to OnItem unchanged. Nothing happens when
        // no listener is set.
        viewHolder.onClickLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    mOnItemClick.OnItem(hyMatchHot, position);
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
     * Its fields stay non-private so the matching binding class can assign them.
     */
    class OnlineEventHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageIv)
        ImageView imageIv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.startTimeTv)
        TextView startTimeTv;
        @BindView(R.id.sizeTv)
        TextView sizeTv;
        @BindView(R.id.signTypeTv)
        TextView signTypeTv;
        @BindView(R.id.sytsTv)
        TextView sytsTv;
        @BindView(R.id.onClickLl)
        View onClickLl;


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

    public interface OnItemClick {
        void OnItem(HyMatchHot hyMatchHot, int position);
    }
}
