/*
 * Lists HyMatchProject entries in event_detalis_type rows, each showing a name, a distance with a
 * km suffix and a type label. onBindViewHolder fills a row from the item at its position. It also
 * sets a listener on onClickLl that passes that item and position to the OnItemClick set through
 * setOnItemClickListener; with no listener, taps do nothing. The list is kept by reference as
 * given.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyMatchProject;

import java.util.List;

public class EventDetailsTypeAdapter extends RecyclerView.Adapter {
    private List<HyMatchProject> mListDatas;
    private Context mContext;

    public EventDetailsTypeAdapter(Context context, List<HyMatchProject> datas) {
        this.mContext = context;
        this.mListDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored mContext.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_detalis_type, parent, false);
        OnlineEventHolder eventHolder = new OnlineEventHolder(view);
        return eventHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (mListDatas == null || mListDatas.size() <= 0) {
            return;
        }
        OnlineEventHolder eventHolder = (OnlineEventHolder) holder;
        // For xmlc "21" the distance reads 21km; the value is joined as it is, with no space or
        // rounding.
        eventHolder.lengthTv.setText(mListDatas.get(position).getXmlc() + "km");
        eventHolder.typeTv.setText(mListDatas.get(position).getBmlxzdz());
        eventHolder.nameTv.setText(mListDatas.get(position).getXmmc());
        eventHolder.onClickLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    // The item is fetched again at tap time from the captured position, so it
                    // reflects the list as it is then.
                    mOnItemClick.OnItem(mListDatas.get(position), position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so no rows are bound in that case.
        return mListDatas == null || mListDatas.size() == 0 ? 0 : mListDatas.size();
    }

    public interface OnItemClick {
        void OnItem(HyMatchProject data, int position);
    }

    public OnItemClick mOnItemClick;

    public void setOnItemClickListener(OnItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    class OnlineEventHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.lengthTv)
        TextView lengthTv;
        @BindView(R.id.typeTv)
        TextView typeTv;
        /**
         * Kept as a plain View because it only serves as the click target.
         */
        @BindView(R.id.onClickLl)
        View onClickLl;

        public OnlineEventHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
