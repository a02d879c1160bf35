/*
 * Shows the home page's hottest events, one row per HyMatchHot. Rows come from home_hot_events and
 * are bound through OnlineEventHolder. onBindViewHolder fills text and image, picks the status tip
 * and badge colour from getBmzt, and builds a horizontal tag list from the comma-separated
 * getXmmclbzdz field. A click on onClickLl forwards the item and position to OnItemClick. setData
 * swaps the list, and the caller must notify the adapter afterwards for rows to redraw.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.common.view.CustomRecyclerView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyMatchHot;
import com.kq.app.marathon.utils.tools.GlideUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页最热赛事的适配器
 *
 */
public class HomeHotEventAdapter extends RecyclerView.Adapter {
    private Context mContext;

    private List<HyMatchHot> mListDatas;

    /**
     * Null until setOnItemClickListener is called; clicks are dropped while it is null.
     */
    public OnItemClick mOnItemClick;

    public HomeHotEventAdapter(Context context, List<HyMatchHot> listDatas) {
        this.mContext = context;
        this.mListDatas = listDatas;
    }

    /**
     * Only replaces the list reference; nothing here notifies the RecyclerView.
     */
    public void setData(List<HyMatchHot> listDatas) {
        this.mListDatas = listDatas;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_hot_events, parent, false);

        return new OnlineEventHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast sits inside the guard, so nothing is bound when the list is null or empty, and
        // getItemCount then reports zero rows anyway.
        if (null != mListDatas && mListDatas.size() > 0) {
            OnlineEventHolder onlineHolder = (OnlineEventHolder) holder;
            onlineHolder.titleTv.setText(mListDatas.get(position).getSsmc());
            onlineHolder.dateTv.setText(mListDatas.get(position).getBskssj());
            onlineHolder.addressTv.setText(mListDatas.get(position).getBsddzdz());
            onlineHolder.priceTv.setText("¥" + mListDatas.get(position).getBmfy());
            GlideUtils.setImageView(mContext,mListDatas.get(position).getXctp(),onlineHolder.imageIv);
            //赛事状态
            onlineHolder.signTypeTv.setText(mListDatas.get(position).getBmztzdz());
            // A null status code is treated as an unknown status and takes the default branch.
            switch (mListDatas.get(position).getBmzt() == null ? "" : mListDatas.get(position).getBmzt()) {
                case "0"://红色
                    // An empty day count clears tipsTv, so a recycled holder does not keep the
                    // previous row's tip.
                    if (!TextUtils.isEmpty(mListDatas.get(position).getJzts())){
                        // getJzts is parsed only to test for zero, and a non-numeric value makes
                        // parseInt throw. For example, "0" shows the same-day notice, while "5"
                        // shows the remaining-days sentence with 5 in it.
                        if (Integer.parseInt(mListDatas.get(position).getJzts()) == 0){
                            onlineHolder.tipsTv.setText("今日截止报名");
                        }else {
                            onlineHolder.tipsTv.setText("距离报名结束仅剩 " + mListDatas.get(position).getJzts() + " 天");
                        }
                    } else {
                        onlineHolder.tipsTv.setText("");
                    }
                    onlineHolder.signTypeTv.setBackgroundResource(R.color.m_red);
                    break;
                // Status "1" and every other value share the same handling: the tip shows the
                // status text and the badge is gray.
                case "1"://灰色
                    onlineHolder.tipsTv.setText(mListDatas.get(position).getBmztzdz());
                    onlineHolder.signTypeTv.setBackgroundResource(R.color.e_gray);
                    break;
                default:
                    onlineHolder.tipsTv.setText(mListDatas.get(position).getBmztzdz());
                    onlineHolder.signTypeTv.setBackgroundResource(R.color.e_gray);
                    break;
            }

            // The translucency is applied after the switch, so every status branch gets it.
            onlineHolder.signTypeTv.setAlpha(0.8f);

            //标签名称数组
            if (!TextUtils.isEmpty(mListDatas.get(position).getXmmclbzdz())) {
                // The split result is fixed-size, so it is copied before an extra tag is appended.
                // For example, "5km,10km" plus getSsjbzdz "A" gives three tags.
                List<String> types = Arrays.asList(mListDatas.get(position).getXmmclbzdz().split(","));
                List<String> typeList = new ArrayList<>(types);

                if (!TextUtils.isEmpty(mListDatas.get(position).getSsjbzdz())) {
                    typeList.add(mListDatas.get(position).getSsjbzdz());
                }

                // A fresh horizontal layout manager and EventMatchTypeAdapter are created on every
                // bind, so the tags always match the bound item.
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                onlineHolder.typeRecyclerView.setLayoutManager(manager);
                EventMatchTypeAdapter adapter = new EventMatchTypeAdapter(mContext, typeList);
                onlineHolder.typeRecyclerView.setAdapter(adapter);
            } else {
                // Removing the adapter empties the tag row, so a recycled holder does not show the
                // previous item's tags.
                onlineHolder.typeRecyclerView.setAdapter(null);
            }

            onlineHolder.onClickLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClick != null) {
                        // The item is read again at click time from the current list, using the
                        // position captured at bind time.
                        mOnItemClick.OnItem(mListDatas.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return (mListDatas == null || mListDatas.size() == 0) ? 0 : mListDatas.size();
    }


    class OnlineEventHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageIv)
        ImageView imageIv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.dateTv)
        TextView dateTv;
        @BindView(R.id.addressTv)
        TextView addressTv;
        @BindView(R.id.tipsTv)
        TextView tipsTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.typeTv)
        TextView typeTv;
        @BindView(R.id.signTypeTv)
        TextView signTypeTv;
        @BindView(R.id.onClickLl)
        View onClickLl;
        @BindView(R.id.typeRecycler)
        CustomRecyclerView typeRecyclerView;


        public OnlineEventHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnItemClickListener(OnItemClick listener) {
        this.mOnItemClick = listener;
    }


    public interface OnItemClick {
        void OnItem(HyMatchHot bean, int position);
    }
}
