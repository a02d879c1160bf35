/*
 * Shows one row per pace split with its distance, pace text, elapsed time and a horizontal bar.
 * The constructor scans the list once for the largest and smallest psm among entries with a
 * nonzero gl. Each bind compares the row's psm with those two values to pick a marker icon and bar
 * background. It then scales the bar width by psm over the maximum. Entries with gl 0 get a fixed
 * "under one kilometre" label, and their bar width is not set.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.common.util.ConvertUtils;
import com.kq.app.common.util.ScreenUtils;
import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyYdps;
import com.kq.app.marathon.entity.SysDict;

import java.util.List;

/**
 * <pre>
 *     desc   : 比赛排速
 * </pre>
 */
public class SportPsAdapter extends RecyclerView.Adapter {

    private List<HyYdps> mListData;
    private Context mContext;
    /**
     * max starts at 0 and min at a large starting value, so a list where every gl is 0 leaves both
     * untouched.
     */
    private double max;
    private double min = 9999999;
    /**
     * The screen width in pixels less 90 dp, converted to dp and back. A bar whose psm equals max
     * is drawn at this width.
     */
    private double screenWidth;

    public SportPsAdapter(Context context, List<HyYdps> list) {
        this.mContext = context;
        this.mListData = list;
        screenWidth = ConvertUtils.dp2px(mContext,
                ConvertUtils.px2dp(mContext, ScreenUtils.getScreenWidth(mContext)) - 90);
        try {
            // A null list throws here and the catch swallows it, leaving max and min at their
            // starting values.
            for (HyYdps entity : list) {
                if (entity.getGl() == 0) {
                    continue;
                }
                double psm = entity.getPsm();
                if (psm > max) {
                    max = psm;
                }
                if (psm < min) {
                    min = psm;
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.sport_done_ps_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        HyYdps entity = mListData.get(i);
        holder.timeTv.setText(entity.getLjys());
        holder.psTv.setText(entity.getPs());
        // Shows gl as text, replaced by a fixed label when gl is 0.
        holder.numTv.setText(entity.getGl() + "");
        if (entity.getGl() == 0) {
            holder.numTv.setText("不足1公里");
        }
        try {
            double psm = entity.getPsm();
            // The exact double comparison matches because max and min were copied from psm values
            // of the same entities. When every counted entry shares one psm, max equals min and
            // the max branch wins.
            if (psm == max) {
                holder.typeIv.setVisibility(View.VISIBLE);
                holder.typeIv.setBackgroundResource(R.drawable.sport_done_zm);
                holder.line.setBackgroundResource(R.drawable.sport_ps_itme_zm_bg);
            } else if (psm == min) {
                holder.typeIv.setVisibility(View.VISIBLE);
                holder.typeIv.setBackgroundResource(R.drawable.sport_done_zk);
                holder.line.setBackgroundResource(R.drawable.sport_ps_itme_zk_bg);
            } else {
                holder.typeIv.setVisibility(View.GONE);
                holder.line.setBackgroundColor(Color.parseColor("#103151"));
            }
            if (entity.getGl() == 0) {
                ViewGroup.LayoutParams layoutParams = holder.line.getLayoutParams();
                holder.line.setLayoutParams(layoutParams);
                return;
            }
            // bar width proportional to this pace relative to the largest one
            double v = screenWidth * (psm / max);
            ViewGroup.LayoutParams layoutParams = holder.line.getLayoutParams();
            layoutParams.width = (int) v;
            holder.line.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line)
        TextView line;
        @BindView(R.id.numTv)
        TextView numTv;
        @BindView(R.id.psTv)
        TextView psTv;
        @BindView(R.id.typeIv)
        ImageView typeIv;
        @BindView(R.id.timeTv)
        TextView timeTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return mListData == null || mListData.size() == 0 ? 0 : mListData.size();
    }

    public interface OnItemClick {
        void OnItem(SysDict entity, int position);
    }

    public OnItemClick mOnItemClick;

    public void setOnItemClickListener(OnItemClick listener) {
        mOnItemClick = listener;
    }
}
