/*
 * Shows at most three HyGxqNews items as RecyclerView rows and passes taps to a listener set from
 * outside. The three-row cap lives only in getItemCount. RecyclerView asks for that many rows, so
 * onBindViewHolder reads only positions below the cap from the shared list. Each bind copies the
 * title, summary, creation time, view count and image URL into the row's views.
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
import com.kq.app.marathon.entity.HyGxqNews;
import com.kq.app.marathon.utils.tools.GlideUtils;

import java.util.List;

/**
 * 热门新闻列表
 */
public class NewsHotNewsAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list object, held without copying. It may hold more than three items, but only
     * the first three are shown.
     */
    private List<HyGxqNews> mListData;
    /**
     * Used both to inflate rows and to load images.
     */
    private Context mContext;

    public NewsHotNewsAdapter(Context mContext, List<HyGxqNews> mListData) {
        this.mContext = mContext;
        this.mListData = mListData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, and attachToRoot is false
        // so the RecyclerView attaches the row.
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.news_details_gxq, parent, false);

        return new HotNewsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Consistent with getItemCount, which gives zero rows for a null or empty list. The time
        // shown comes from getCjsj. The empty-string prefix makes the view count text for setText.
        if (mListData != null && mListData.size() > 0) {
            ((HotNewsViewHolder) holder).describeTv.setText(mListData.get(position).getJyxx());
            ((HotNewsViewHolder) holder).timeTv.setText(mListData.get(position).getCjsj());
            ((HotNewsViewHolder) holder).titleTv.setText(mListData.get(position).getBt());
            ((HotNewsViewHolder) holder).watchNumTv.setText("" + mListData.get(position).getLlcs());

            // Only a null URL skips loading. Any other value, including an empty one, goes to
            // GlideUtils. No default image is set in this adapter.
            if (mListData.get(position).getXwtp() != null) {
                GlideUtils.setImageView(mContext, mListData.get(position).getXwtp(), ((HotNewsViewHolder) holder).newsImg);
            }

            ((HotNewsViewHolder) holder).itemView.setOnClickListener(
                    view -> {
                        // Read at tap time, so a listener added after binding still receives
                        // clicks.
                        if (mOnItemClick != null) {
                            mOnItemClick.OnItem(mListData.get(position), position);
                        }
                    }
            );
        }
    }

    public OnItemClick mOnItemClick;

    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        mOnItemClick = onItemClickListener;
    }

    public interface OnItemClick {
        void OnItem(HyGxqNews hyGxqNews, int position);
    }

    @Override
    public int getItemCount() {
        // Begins at the cap of 3. Traced: a null or empty list gives 0, 2 items give 2, 3 give 3,
        // and 10 give 3.
        int num = 3;
        if (mListData == null || mListData.size() == 0) {
            num = 0;
        } else if (mListData.size() <= 3) {
            num = mListData.size();
        }
        return num;
    }

    /**
     * Row holder whose five views are filled by ButterKnife in the constructor.
     */
    class HotNewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.newsImg)
        ImageView newsImg;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.describeTv)
        TextView describeTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.watchNumTv)
        TextView watchNumTv;

        public HotNewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
