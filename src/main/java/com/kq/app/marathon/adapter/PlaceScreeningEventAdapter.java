/*
 * Lists HyMatchPlace events in a RecyclerView, one card each. onBindViewHolder sizes the image by
 * position, then colours the registration-state badge and writes the remaining-days text from bmzt
 * and jzts. It also fills the title, start time and sign-up count. A tap on onClickLl passes the
 * event and its position to the OnItemClick listener, if one is set.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyMatchPlace;
import com.kq.app.marathon.utils.tools.GlideUtils;

import java.util.List;

public class PlaceScreeningEventAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<HyMatchPlace> mListDatas;


    public PlaceScreeningEventAdapter(Context mContext, List<HyMatchPlace> mListDatas) {
        this.mContext = mContext;
        this.mListDatas = mListDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while Glide below uses the mContext given to the
        // constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.screening_events_item, parent, false);

        return new OnlineEventHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (mListDatas == null || mListDatas.size() <= 0) {
            return;
        }
        final OnlineEventHolder onlineHolder = (OnlineEventHolder) holder;
        final HyMatchPlace hyMatchPlace = mListDatas.get(position);


        // Row position 1 gets a 400-pixel image and every other row gets 600; for example,
        // positions 0, 2 and 3 all get 600. Both branches set the height because recycled holders
        // keep the last value.
        if (position == 1) {
            ViewGroup.LayoutParams params = onlineHolder.imageIv.getLayoutParams();
            params.height = 400;
            onlineHolder.imageIv.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = onlineHolder.imageIv.getLayoutParams();
            params.height = 600;
            onlineHolder.imageIv.setLayoutParams(params);
        }

        onlineHolder.signTypeTv.setText(hyMatchPlace.getBmztzdz());

        // A null bmzt makes this String switch throw NullPointerException. "0" shows the remaining
        // days on red; "1" and any other code show the bmztzdz text on grey.
        switch (hyMatchPlace.getBmzt()) {
            case "0":
                // A non-numeric day count makes parseInt throw; an empty or null one clears the
                // text the recycled row already had.
                if (!TextUtils.isEmpty(hyMatchPlace.getJzts())) {
                    // jzts "0" (or "00") shows 今日截止报名. "5" shows 距离报名结束仅剩 5 天, using the raw
                    // string rather than the parsed number.
                    if (Integer.parseInt(hyMatchPlace.getJzts()) == 0) {
                        onlineHolder.sytsTv.setText("今日截止报名");
                    } else {
                        onlineHolder.sytsTv.setText("距离报名结束仅剩 " + hyMatchPlace.getJzts() + " 天");
                    }
                } else {
                    onlineHolder.sytsTv.setText("");
                }
                onlineHolder.signTypeTv.setBackgroundResource(R.color.m_red);
                break;
            case "1":
                onlineHolder.sytsTv.setText(hyMatchPlace.getBmztzdz());
                onlineHolder.signTypeTv.setBackgroundResource(R.color.e_gray);
                break;
            default:
                onlineHolder.sytsTv.setText(hyMatchPlace.getBmztzdz());
                onlineHolder.signTypeTv.setBackgroundResource(R.color.e_gray);
                break;
        }

        // Applied after every branch, so the badge is 80% opaque whatever its colour.
        onlineHolder.signTypeTv.setAlpha(0.8f);

        GlideUtils.setImageView(mContext, hyMatchPlace.getXctp(), onlineHolder.imageIv);

        onlineHolder.titleTv.setText(hyMatchPlace.getSsmc());
        onlineHolder.startTimeTv.setText(hyMatchPlace.getBskssj() + "开跑");
        // A null or empty bmrs shows 0人已报名. Otherwise the raw string is used, so "12" gives
        // 12人已报名.
        if (TextUtils.isEmpty(hyMatchPlace.getBmrs())) {
            onlineHolder.sizeTv.setText("0人已报名");
        } else {
            onlineHolder.sizeTv.setText(hyMatchPlace.getBmrs() + "人已报名");
        }


        // Only onClickLl reports taps, with the position captured at bind time.
        onlineHolder.onClickLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    mOnItemClick.OnItem(hyMatchPlace, position);
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return mListDatas == null || mListDatas.size() == 0 ? 0 : mListDatas.size();
    }

    class OnlineEventHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageIv)
        ImageView imageIv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.startTimeTv)
        TextView startTimeTv;
        @BindView(R.id.sizeTv)
        TextView sizeTv;
        @BindView(R.id.signTypeTv)
        TextView signTypeTv;
        @BindView(R.id.sytsTv)
        TextView sytsTv;
        @BindView(R.id.onClickLl)
        View onClickLl;

        /**
         * ButterKnife.bind fills the package-private fields before any bind reads them.
         */
        public OnlineEventHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Public and possibly null. The click handler checks it on each tap and reads its current
     * value at that moment.
     */
    public OnItemClick mOnItemClick;

    public interface OnItemClick {
        void OnItem(HyMatchPlace info, int position);
    }

    public void setOnItemClickListener(OnItemClick anItemClick) {
        this.mOnItemClick = anItemClick;
    }


}
