/*
 * Shows the home page's new events, one row per HyMatchOnline. Rows come from home_new_events and
 * are bound through OnlineEventHolder's ButterKnife fields. Each row shows the title, the start
 * time text and an image loaded by GlideUtils. A click on onClickLl passes the item and its
 * position to the OnItemClick set through setOnItemClickListener. setData only swaps the list
 * reference, so the caller must notify the adapter for rows to redraw.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyMatchOnline;
import com.kq.app.marathon.utils.tools.GlideUtils;

import java.util.List;

/**
 * 首页新赛事的适配器
 *
 */
public class HomeNewEventAdapter extends RecyclerView.Adapter {
    private Context mContext;

    /**
     * Read on every bind and every click, so replacing it through setData changes what later
     * clicks deliver.
     */
    private List<HyMatchOnline> mListDatas;

    public OnItemClick mOnItemClick;

    public HomeNewEventAdapter(Context context, List<HyMatchOnline> listDatas) {
        this.mContext = context;
        this.mListDatas = listDatas;
    }

    public void setData(List<HyMatchOnline> listDatas) {
        this.mListDatas = listDatas;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_new_events, parent, false);
        return new OnlineEventHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // A null or empty list skips binding; getItemCount reports zero in that case anyway.
        if (null != mListDatas && mListDatas.size() > 0) {
            OnlineEventHolder onlineHolder = (OnlineEventHolder) holder;
            onlineHolder.titleTv.setText(mListDatas.get(position).getSsmc());
            onlineHolder.timeTv.setText(mListDatas.get(position).getBskssj());
            GlideUtils.setImageView(mContext,mListDatas.get(position).getXctp(),onlineHolder.imageIv);

            // The listener is reset on every bind, so a recycled row never forwards an earlier
            // item's position.
            onlineHolder.onClickLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClick != null) {
                        mOnItemClick.OnItem(mListDatas.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null or empty list; otherwise one row per list entry.
        return (mListDatas == null || mListDatas.size() == 0) ? 0 : mListDatas.size();
    }


    class OnlineEventHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageIv)
        ImageView imageIv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.onClickLl)
        View onClickLl;

        public OnlineEventHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnItemClickListener(OnItemClick listener) {
        this.mOnItemClick = listener;
    }


    public interface OnItemClick {
        void OnItem(HyMatchOnline bean, int position);
    }
}
