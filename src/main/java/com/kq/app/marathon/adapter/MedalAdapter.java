/*
 * Shows medals in a RecyclerView, one row per HyMedal in the LinkedList passed to the constructor.
 * Each bind uses the medal's getSfdl flag to choose one of two image URLs, then sets the medal
 * name.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyMedal;
import com.kq.app.marathon.utils.tools.GlideUtils;

import java.util.LinkedList;

/**
 * <p>
 * Description: 我的页面 我的勋章
 * </p>
 */

public class MedalAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LinkedList<HyMedal> mListData;


    public MedalAdapter(Context mContext, LinkedList<HyMedal> mListData) {
        this.mContext = mContext;
        this.mListData = mListData;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.personal_medal_item, parent, false);
        return new MedalViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MedalViewHolder viewHolder = (MedalViewHolder) holder;
        // LinkedList.get walks from the nearer end of the list, so each bind takes time linear in
        // the position.
        HyMedal medal = mListData.get(position);
        // Only the exact string "1" selects getDlxztp; null or any other value falls back to
        // getXztp.
        if ("1".equals(medal.getSfdl())) {
            GlideUtils.setImageView(mContext, medal.getDlxztp(), viewHolder.medalImg);
        } else {
            GlideUtils.setImageView(mContext, medal.getXztp(), viewHolder.medalImg);
        }
        viewHolder.nameTv.setText(medal.getXzmc());
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as 0 rows, so no row is bound for them.
        return mListData == null || mListData.size() == 0 ? 0 : mListData.size();
    }


    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    static class MedalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.medalImg)
        ImageView medalImg;
        @BindView(R.id.nameTv)
        TextView nameTv;


        public MedalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
