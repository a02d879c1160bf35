/*
 * Shows a list of HyNews items as RecyclerView rows, each with an image, title, summary, time,
 * view count and divider. Row taps go to a listener set from outside. onCreateViewHolder inflates
 * the row layout, and NewsViewHolder has ButterKnife bind its views. onBindViewHolder then copies
 * one item's getters into those views. The list is kept by reference from the caller, so
 * getItemCount and binding see whatever the list holds when RecyclerView asks.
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
 * 新闻资讯列表
 */
public class NewsAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list object, held without copying. A null list yields no rows.
     */
    private List<HyNews> mListDatas;
    /**
     * Used here only to load remote images through GlideUtils.
     */
    private Context mContext;


    public NewsAdapter(Context mContext, List<HyNews> mListDatas) {
        this.mContext = mContext;
        this.mListDatas = mListDatas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself while the parent still
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_item, parent, false);

        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Matches getItemCount, where a null or empty list gives zero rows. The view count below
        // is prefixed with an empty string, which turns it into text so the CharSequence overload
        // of setText is used.
        if (mListDatas != null && mListDatas.size() > 0) {
            ((NewsViewHolder) holder).describeTv.setText(mListDatas.get(position).getJyxx());
            ((NewsViewHolder) holder).timeTv.setText(mListDatas.get(position).getFbsj());
            ((NewsViewHolder) holder).titleTv.setText(mListDatas.get(position).getBt());
            ((NewsViewHolder) holder).watchNumTv.setText("" + mListDatas.get(position).getLlcs());
            // Hides the divider only under the last row. The else branch restores it on a recycled
            // holder that last showed the final item. With 5 items, position 4 hides it and
            // positions 0 to 3 show it.
            if (position == mListDatas.size() - 1) {
                ((NewsViewHolder) holder).lineTv.setVisibility(View.GONE);
            } else {
                ((NewsViewHolder) holder).lineTv.setVisibility(View.VISIBLE);
            }
            // TextUtils.isEmpty treats null and an empty URL alike, so both show the bundled
            // news_zwt drawable without calling Glide.
            if (TextUtils.isEmpty(mListDatas.get(position).getXwtp())) {
                ((NewsViewHolder) holder).newsImg.setImageDrawable(ResUtils.getDrawable(R.drawable.news_zwt));
            } else {
                GlideUtils.setImageView(mContext, mListDatas.get(position).getXwtp(), ((NewsViewHolder) holder).newsImg);
            }

            ((NewsViewHolder) holder).itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener is read at click time, so one set after binding is
                            // still used. With no listener a tap does nothing.
                            if (mOnItemClick != null) {
                                // Passes the position captured when this row was bound, along with
                                // the item at that index.
                                mOnItemClick.OnItem(mListDatas.get(position), position);
                            }
                        }
                    }
            );

        }
    }

    /**
     * Null until set, either directly or through setOnItemClickListener.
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
        // A null list counts as zero rows. Otherwise every item in the list gets a row.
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
        @BindView(R.id.lineTv)
        TextView lineTv;

        public NewsViewHolder(View itemView) {
            super(itemView);
            // Binding against itemView limits the lookups to this row.
            ButterKnife.bind(this, itemView);
        }
    }
}
