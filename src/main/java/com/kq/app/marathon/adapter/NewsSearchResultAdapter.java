/*
 * Shows search results as RecyclerView rows of HyNews items, each with an image, title, summary,
 * creation time and view count. Taps are passed to an outside listener. onCreateViewHolder
 * inflates the news_search_result layout, and NewsViewHolder binds its views through ButterKnife.
 * onBindViewHolder fills them from one item. The list is kept by reference, so rows reflect the
 * caller's list whenever RecyclerView rebinds.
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
import com.kq.app.marathon.entity.HyNews;
import com.kq.app.marathon.utils.tools.GlideUtils;
import com.xuexiang.xui.utils.ResUtils;

import java.util.List;

/**
 * 搜索结果列表
 */
public class NewsSearchResultAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list object, held without copying. Null is allowed and yields no rows.
     */
    private List<HyNews> mListDatas;
    private Context mContext;


    public NewsSearchResultAdapter(Context mContext, List<HyNews> mListDatas) {
        this.mContext = mContext;
        this.mListDatas = mListDatas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_search_result, parent, false);

        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Matches getItemCount, where a null or empty list means no rows. The time shown comes
        // from getCjsj. The empty-string prefix makes the view count text so the CharSequence
        // overload of setText is used.
        if (mListDatas != null && mListDatas.size() > 0) {
            ((NewsViewHolder) holder).describeTv.setText(mListDatas.get(position).getJyxx());
            ((NewsViewHolder) holder).timeTv.setText(mListDatas.get(position).getCjsj());
            ((NewsViewHolder) holder).titleTv.setText(mListDatas.get(position).getBt());
            ((NewsViewHolder) holder).watchNumTv.setText("" + mListDatas.get(position).getLlcs());

            // Null and empty URLs both show the bundled news_zwt drawable. Setting it explicitly
            // also replaces any image left on a recycled holder.
            if (TextUtils.isEmpty(mListDatas.get(position).getXwtp())) {
                ((NewsViewHolder) holder).newsImg.setImageDrawable(ResUtils.getDrawable(R.drawable.news_zwt));
            } else {
                GlideUtils.setImageView(mContext, mListDatas.get(position).getXwtp(), ((NewsViewHolder) holder).newsImg);
            }

            ((NewsViewHolder) holder).itemView.setOnClickListener(
                    view -> {
                        // The listener is read when tapped, so one set after binding still works.
                        // Without a listener a tap does nothing.
                        if (mOnItemClick != null) {
                            mOnItemClick.OnItem(mListDatas.get(position), position);
                        }
                    }
            );

        }
    }

    /**
     * Null until assigned, either directly or via setOnItemClickListener.
     */
    public OnItemClick mOnItemClick;

    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        mOnItemClick = onItemClickListener;
    }

    public interface OnItemClick {
        void OnItem(HyNews hyGxqNews, int position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows. Otherwise every item gets a row.
        return (mListDatas == null || mListDatas.size() == 0) ? 0 : mListDatas.size();
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {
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

        public NewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
