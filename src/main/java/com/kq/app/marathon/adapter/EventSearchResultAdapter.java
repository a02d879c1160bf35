/*
 * Shows event search results in a RecyclerView, one row per HyMatchPlace in the list given at
 * construction. onCreateViewHolder inflates the row and EventViewHolder binds its views through
 * ButterKnife. onBindViewHolder fills those views from the item at the bound position, colours the
 * status badge, rebuilds the tag row and sets a click listener that passes the item and position
 * to the registered OnItemClick. The list is kept by reference, so a change to it only shows after
 * the caller notifies the adapter.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyMatchPlace;
import com.kq.app.marathon.utils.tools.GlideUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <pre>
 *     desc   : 赛事查询列表结果适配器
 * </pre>
 */
public class EventSearchResultAdapter extends RecyclerView.Adapter {
    /**
     * Used both to inflate rows and to load images and tag adapters.
     */
    private Context mContext;
    private List<HyMatchPlace> mLists;

    /**
     * Null until setOnItemClickListener is called; clicks are ignored while it is null.
     */
    public OnItemClick mOnItemClick;

    public EventSearchResultAdapter(Context context, List<HyMatchPlace> lists) {
        this.mContext = context;
        this.mLists = lists;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.event_search_result, parent, false);
        return new EventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EventViewHolder) {
            EventViewHolder eventHolder = (EventViewHolder) holder;
            // With a null or empty list nothing is bound, even though getItemCount still reports
            // one row.
            if (mLists != null && mLists.size() > 0) {
                HyMatchPlace bean = mLists.get(position);
                // A status equal to the end_tips text marks a closed event: the countdown view
                // repeats that text on a gray badge. Any other status gets a red badge and a
                // countdown built from getJzts, e.g. "3" gives the event_tips text, then "3", then
                // the event_day text.
                if (ResUtils.getString(R.string.end_tips).equals(bean.getBmztzdz())) {
                    eventHolder.tvEndTime.setText(ResUtils.getString(R.string.end_tips));
                    eventHolder.tvState.setBackgroundColor(ResUtils.getColor(R.color.e_gray));
                } else {
                    eventHolder.tvEndTime.setText(ResUtils.getString(R.string.event_tips) + bean.getJzts()  + ResUtils.getString(R.string.event_day));
                    eventHolder.tvState.setBackgroundColor(ResUtils.getColor(R.color.m_red));
                }
                eventHolder.tvState.setText(bean.getBmztzdz());
                eventHolder.tvTitle.setText(bean.getSsmc());
                eventHolder.tvAddress.setText(bean.getBsdd());
                eventHolder.tvTime.setText(bean.getBskssj());
                // For example, getBmfy "100" shows "¥100" followed by the ren string.
                eventHolder.tvPrice.setText("¥" + bean.getBmfy() + ResUtils.getString(R.string.ren));
                GlideUtils.setImageView(mContext, bean.getXctp(), eventHolder.imgEvent);

                // The tag row is only rebuilt when the list field is non-empty; otherwise it is
                // cleared, so a recycled holder does not keep the previous item's tags.
                if (!TextUtils.isEmpty(bean.getXmmclbzdz())) {
                    // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList
                    // before the extra tag is appended. For example, "A,B" with getSsjbzdz "C"
                    // yields the tags A, B, C.
                    List<String> types = Arrays.asList(bean.getXmmclbzdz().split(","));
                    List<String> typeList = new ArrayList<>(types);

                    if (!TextUtils.isEmpty(bean.getSsjbzdz())) {
                        typeList.add(bean.getSsjbzdz());
                    }
                    // A new tag adapter is made on every bind, so no tag state carries over
                    // between rows.
                    EventItemTypeAdapter adapter = new EventItemTypeAdapter(mContext);
                    eventHolder.mFlowlayout.setAdapter(adapter);
                    adapter.addData(typeList);


                } else {
                    eventHolder.mFlowlayout.clearTags();
                }

                // The listener is replaced on every bind and captures this bean and position as
                // they were at bind time.
                eventHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClick != null) {
                            mOnItemClick.OnItem(bean, position);
                        }
                    }
                });
            }
        }
    }


    public interface OnItemClick {
        void OnItem(HyMatchPlace bean, int position);
    }

    public void setOnItemClickListener(OnItemClick listener) {
        this.mOnItemClick = listener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list still reports one row, which is laid out from the layout's defaults
        // because onBindViewHolder skips it.
        return (mLists == null || mLists.size() == 0) ? 1 : mLists.size();
    }

    /**
     * Row holder whose annotated fields are filled by ButterKnife.bind in the constructor and must
     * match ids in event_search_result.
     */
    class EventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_event)
        ImageView imgEvent;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_endTime)
        TextView tvEndTime;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_yh)
        TextView tvYh;
        @BindView(R.id.mFlowlayout)
        FlowTagLayout mFlowlayout;

        public EventViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
