/*
 * Shows HyAchievement entries as one RecyclerView list that mixes head rows and result rows.
 * getItemViewType picks the row kind from each entry's type field, and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder fills a head row with xm, and a result row with ssmc,
 * bscj, mc, hmp and xmmc. Head and result entries share a single list, so their order there is the
 * order on screen.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyAchievement;
import com.xuexiang.xui.utils.ResUtils;

import java.util.List;

public class SearchAchResultAdapter extends RecyclerView.Adapter {
    private List<HyAchievement> mListData;
    private Context mContext;
    /**
     * The two constants only need to differ; TYPE_HEAD_VIEW is public so other code can compare it
     * with getItemViewType.
     */
    public static final int TYPE_HEAD_VIEW = 1;
    private static final int TYPE_LIST_INFO = 2;

    public OnItemClick mOnItemClick;

    public SearchAchResultAdapter(Context context, List<HyAchievement> mListData) {
        this.mContext = context;
        this.mListData = mListData;
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-empty type makes a head row, whatever its value; null or empty gives a result
        // row, e.g. types "x", null produce head then result.
        if (!TextUtils.isEmpty(mListData.get(position).getType())) {
            return TYPE_HEAD_VIEW;
        } else
            return TYPE_LIST_INFO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type other than TYPE_LIST_INFO falls into the head branch.
        if (viewType == TYPE_LIST_INFO) {
            View listItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_search_achresult, parent, false);
            return new SearchAchResultViewHolder(listItemView);
        } else {
            View listItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_certificate_head, parent, false);
            return new SearchAchHeadViewHolder(listItemView);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        // The instanceof checks choose the fill by holder class, matching what onCreateViewHolder
        // built for the view type.
        if (holder instanceof SearchAchHeadViewHolder) {
            ((SearchAchHeadViewHolder) holder).nametv.setText((mListData.get(position).getXm()));
        }

        if (holder instanceof SearchAchResultViewHolder) {
            SearchAchResultViewHolder searchAchResultViewHolder = (SearchAchResultViewHolder) holder;
            if (mListData != null && mListData.size() > 0) {
                HyAchievement hyAchievement = mListData.get(position);
                searchAchResultViewHolder.titleTv.setText(hyAchievement.getSsmc());
                searchAchResultViewHolder.cjTv.setText(hyAchievement.getBscj());
                // mc and hmp are followed by the sport_ming and personal_hao strings; by Java
                // string concatenation a null value shows as "null".
                searchAchResultViewHolder.pmTv.setText(hyAchievement.getMc() + ResUtils.getString(R.string.sport_ming));
                searchAchResultViewHolder.hmpTv.setText(hyAchievement.getHmp() + ResUtils.getString(R.string.personal_hao));
                searchAchResultViewHolder.lbTv.setText(hyAchievement.getXmmc());
            }
        }

    }


    @Override
    public int getItemCount() {
        // Null and empty lists both give 0 rows.
        return mListData == null || mListData.size() == 0 ? 0 : mListData.size();
    }

    class SearchAchResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.cjTv)
        TextView cjTv;
        @BindView(R.id.pmTv)
        TextView pmTv;
        @BindView(R.id.hmpTv)
        TextView hmpTv;
        @BindView(R.id.lbTv)
        TextView lbTv;

        public SearchAchResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class SearchAchHeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nametv)
        TextView nametv;

        public SearchAchHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    public interface OnItemClick {
        void OnItem(int position);
    }

}
