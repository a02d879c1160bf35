/*
 * Shows each HyMatchHot as a single text tag holding its ssmc value, in a news_search_history row.
 * A tap on a row passes that ssmc string, not the HyMatchHot itself, together with the position to
 * the OnItemClick registered through setOnItemClickListener. The list is read by reference and may
 * be null or empty, in which case no rows are shown.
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
import com.kq.app.marathon.entity.HyMatchHot;

import java.util.List;

public class EventHotSearchAdapter extends RecyclerView.Adapter {
    public interface OnItemClick {
        void OnItem(String data, int position);
    }

    public OnItemClick mOnItemClick;

    private List<HyMatchHot> mLists;
    private Context mContext;

    public EventHotSearchAdapter(Context context, List<HyMatchHot> hotBeans) {
        mContext = context;
        mLists = hotBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.news_search_history, parent, false);
        return new HotNewsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // There is no empty-list check here. It depends on getItemCount returning 0 for a null or
        // empty list, so no bind happens then.
        HotNewsViewHolder hotHolder = (HotNewsViewHolder) holder;
        hotHolder.tv_tag.setText(mLists.get(position).getSsmc());
        hotHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    // ssmc is read again at tap time, from the list at the captured position.
                    mOnItemClick.OnItem(mLists.get(position).getSsmc(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLists == null || mLists.size() == 0 ? 0 : mLists.size();
    }

    public void setOnItemClickListener(OnItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    class HotNewsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag)
        TextView tv_tag;

        public HotNewsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
