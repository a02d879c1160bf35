/*
 * Lists HyMatchPlace entries by their getSsmc text, one row each, all from one layout. A tap on a
 * whole row is sent to the OnItemClick listener with that entry and its position. The constructor
 * keeps the list reference, and getItemCount reads its current size.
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
import com.kq.app.marathon.entity.HyMatchPlace;

import java.util.List;

public class ChoiceEventAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<HyMatchPlace> mListData;
    public OnItemClick mOnItemClick;
    public ChoiceEventAdapter(Context context , List<HyMatchPlace> list){
        mContext = context;
        mListData = list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.personal_choice_event_item, parent, false);
        return new HotNewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast always holds, because onCreateViewHolder creates only HotNewsViewHolder.
        HotNewsViewHolder hotNewsViewHolder = (HotNewsViewHolder) holder;
        hotNewsViewHolder.titleTv.setText(mListData.get(position).getSsmc());
        // The handler fetches the entry from mListData again at click time, using the position
        // captured at bind. It therefore reports whatever element sits at that index when the row
        // is tapped.
        hotNewsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null){
                    mOnItemClick.OnItem(mListData.get(position) , position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClick onItemClick){
        mOnItemClick = onItemClick;
    }
    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0, so onBindViewHolder is never asked to read
        // from a null list.
        return mListData == null || mListData.size() == 0 ? 0 : mListData.size();
    }
    class HotNewsViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.titleTv)
        TextView titleTv;

        public HotNewsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface OnItemClick{
        void OnItem(HyMatchPlace matchPlace , int position);
    }
}
