/*
 * Lists paid event orders after a successful sign-up, one card per order. Each card shows the
 * title, project and distance, start time, venue and a poster image. The type given to the
 * constructor is fixed for the adapter's life and decides, for every row, whether the venue line
 * shows. Tapping a card hands the order and its position to an outside OnItemClick listener,
 * together with the tag "item".
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyOrderPayment;
import com.kq.app.marathon.utils.tools.GlideUtils;
import com.xuexiang.xui.utils.ResUtils;

import java.util.List;

/**
 * <pre>
 *     desc   : 报名成功 赛事
 * </pre>
 */
public class SignUpSuccessEventsAdapter extends RecyclerView.Adapter {

    private List<HyOrderPayment> mListData;
    private Context mContext;
    /**
     * Compared against "online" on each bind; any other value, including null, keeps the address
     * visible.
     */
    private String type;

    public SignUpSuccessEventsAdapter(Context context, List<HyOrderPayment> list, String type) {
        this.mContext = context;
        this.mListData = list;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.personal_siginup_events,
                viewGroup, false);
        return new VenueEventsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int postion) {
        if (mListData != null && mListData.size() > 0) {
            VenueEventsViewHolder holder = (VenueEventsViewHolder) viewHolder;
            HyOrderPayment dates = mListData.get(postion);
            // Visibility is set in both branches because holders are recycled between rows.
            if ("online".equals(type)) {
                holder.addressTv.setVisibility(View.GONE);
            } else {
                holder.addressTv.setVisibility(View.VISIBLE);
            }
            holder.titleTv.setText(dates.getSsmc());
            // Joins the project name and distance with four spaces: for example, "A" and 10 give
            // "A    10km".
            holder.lengthTv.setText(dates.getXmmc() + "    " + dates.getXmlc() + "km");
            holder.dateTv.setText(dates.getBskssj() + "  " + "开跑");
            holder.addressTv.setText(dates.getBsdd());

            // An empty or null poster URL shows a placeholder drawable; otherwise the image is
            // loaded through GlideUtils.
            if (TextUtils.isEmpty(dates.getXctp())) {
                holder.eventsImg.setImageDrawable(ResUtils.getDrawable(R.drawable.news_search_zwt));
            } else {
                GlideUtils.setImageView(mContext, dates.getXctp(), holder.eventsImg);
            }

            holder.mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is optional; with none set, taps do nothing.
                    if (mOnItemClick != null) {
                        mOnItemClick.OnItem(dates, postion, "item");
                    }
                }
            });
        }
    }

    class VenueEventsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.eventsImg)
        ImageView eventsImg;
        @BindView(R.id.lengthTv)
        TextView lengthTv;
        @BindView(R.id.dateTv)
        TextView dateTv;
        @BindView(R.id.addressTv)
        TextView addressTv;
        @BindView(R.id.mCardView)
        CardView mCardView;

        public VenueEventsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return mListData == null || mListData.size() == 0 ? 0 : mListData.size();
    }

    public interface OnItemClick {
        void OnItem(HyOrderPayment entity, int position, String type);
    }

    /**
     * Public and checked for null on each tap, so it can be set or replaced at any time.
     */
    public OnItemClick mOnItemClick;

    public void setOnItemClickListener(OnItemClick listener) {
        mOnItemClick = listener;
    }

}
