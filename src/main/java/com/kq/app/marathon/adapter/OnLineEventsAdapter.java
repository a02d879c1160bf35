/*
 * Shows a list of HyOrderPayment orders as cards and turns taps on a card or its buttons into
 * calls on one OnItemClick listener. onBindViewHolder fills the text fields from the order and
 * loads the picture through GlideUtils. It then uses the getZfzt string to choose the status text
 * and colour and which of the three buttons show. Each tap passes the order, the position it was
 * bound at and a short action string ("item", "pay", "desc", "cancel" or "del") to the listener.
 * The listener field is read at click time, so setOnItemClickListener works whether it is called
 * before or after binding.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyOrderPayment;
import com.kq.app.marathon.utils.tools.GlideUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

import java.util.List;

/**
 * @describe 赛事列表adapter
 */
public class OnLineEventsAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate rows and as the context for GlideUtils image loading.
     */
    private Context mContext;
    /**
     * Stored by reference. Changes the caller makes to this list show up once RecyclerView is told
     * to rebind.
     */
    private List<HyOrderPayment> mListData;


    public OnLineEventsAdapter(Context context, List<HyOrderPayment> list) {
        this.mContext = context;
        this.mListData = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent so layout params apply, but not attached (false), because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.personal_place_events, viewGroup, false);
        return new OnLineEventsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Binding does nothing for a null or empty list. getItemCount already reports 0 in those
        // cases.
        if (mListData != null && mListData.size() > 0) {
            final OnLineEventsViewHolder holder = (OnLineEventsViewHolder) viewHolder;
            // addressTv is hidden on every bind. Its text is still set further down.
            holder.addressTv.setVisibility(View.GONE);
            // position and onlineEvents are final so the click listeners below can capture them,
            // which means each listener reports the position the row had when it was bound.
            final HyOrderPayment onlineEvents = mListData.get(position);
            holder.titleTv.setText(onlineEvents.getSsmc());
            // The project name and the distance are joined by four spaces, with "km" appended. For
            // example, getXmmc "Half" and getXmlc 21 give "Half    21km".
            holder.lengthTv.setText(onlineEvents.getXmmc() + "    " + onlineEvents.getXmlc() + "km");

            holder.dateTv.setText(onlineEvents.getBssj() + "开跑");
            holder.addressTv.setText(onlineEvents.getBsdd());
            // The count is prefixed with "×", so getBmrs 2 shows as "×2".
            holder.numTv.setText("×" + onlineEvents.getBmrs());
            holder.priceTv.setText("￥" + onlineEvents.getJfje());
            // The order total follows the fixed prefix, so getDdje 200 shows as "合计￥200".
            holder.totalPriceTv.setText("合计￥" + onlineEvents.getDdje());
            GlideUtils.setImageView(mContext, onlineEvents.getXctp(), holder.eventsIme);
            //item
            holder.mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClick != null) {
                        mOnItemClick.OnItem(onlineEvents, position, "item");
                    }
                }
            });

            //按支付状态切换状态文字和按钮
            switch (onlineEvents.getZfzt()) {
                // Status "0" shows all three buttons. redRv is labelled runner_card_payment and
                // reports "pay", cancelRV reports "cancel", and detailsRV reports "desc". The
                // status text comes from getZfztzdz and is shown in personal_online_red.
                case "0":
                    // Holders are reused between rows, so each case sets the visibility of all
                    // three buttons. A case that skipped one would keep the previous row's state.
                    holder.cancelRV.setVisibility(View.VISIBLE);
                    holder.redRv.setVisibility(View.VISIBLE);
                    holder.detailsRV.setVisibility(View.VISIBLE);
                    holder.stateId.setTextColor(ResUtils.getColor(R.color.personal_online_red));
                    holder.stateId.setText(onlineEvents.getZfztzdz());
                    // redRv's label and listener differ between statuses, so both are reset in
                    // every case that shows it.
                    holder.redRv.setText(ResUtils.getString(R.string.runner_card_payment));
                    holder.redRv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClick != null) {
                                mOnItemClick.OnItem(onlineEvents, position, "pay");
                            }
                        }
                    });

                    holder.detailsRV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClick != null) {
                                mOnItemClick.OnItem(onlineEvents, position, "desc");
                            }
                        }
                    });

                    holder.cancelRV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClick != null) {
                                mOnItemClick.OnItem(onlineEvents, position, "cancel");
                            }
                        }
                    });
                    break;
                // Status "1" hides cancel. redRv is relabelled personal_del and reports "del", and
                // detailsRV reports "desc". The status text is in red.
                case "1":

                    holder.stateId.setTextColor(ResUtils.getColor(R.color.personal_online_red));
                    holder.stateId.setText(onlineEvents.getZfztzdz());
                    holder.cancelRV.setVisibility(View.GONE);
                    holder.redRv.setVisibility(View.VISIBLE);
                    holder.detailsRV.setVisibility(View.VISIBLE);
                    //删除订单
                    holder.redRv.setText(ResUtils.getString(R.string.personal_del));
                    holder.redRv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (mOnItemClick != null) {
                                mOnItemClick.OnItem(onlineEvents, position, "del");
                            }
                        }
                    });

                    holder.detailsRV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClick != null) {
                                mOnItemClick.OnItem(onlineEvents, position, "desc");
                            }
                        }
                    });

                    break;
                // Status "2" shows only the details button. The status text is the fixed string
                // below rather than getZfztzdz, and it is coloured personal_online_blue.
                case "2":
                    holder.stateId.setText("报名成功");
                    holder.stateId.setTextColor(ResUtils.getColor(R.color.personal_online_blue));
                    holder.redRv.setVisibility(View.GONE);
                    holder.cancelRV.setVisibility(View.GONE);
                    holder.detailsRV.setVisibility(View.VISIBLE);
                    holder.detailsRV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClick != null) {
                                mOnItemClick.OnItem(onlineEvents, position, "desc");
                            }
                        }
                    });

                    break;
                // Status "3" shows only the details button, like "2", but it uses the server text
                // getZfztzdz in red.
                case "3":
                    holder.stateId.setText(onlineEvents.getZfztzdz());
                    holder.stateId.setTextColor(ResUtils.getColor(R.color.personal_online_red));
                    holder.redRv.setVisibility(View.GONE);
                    holder.cancelRV.setVisibility(View.GONE);
                    holder.detailsRV.setVisibility(View.VISIBLE);
                    holder.detailsRV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClick != null) {
                                mOnItemClick.OnItem(onlineEvents, position, "desc");
                            }
                        }
                    });
                    break;
                // Status "4" has the same buttons, labels and actions as status "1": delete
                // reports "del" and details reports "desc".
                case "4":
                    holder.stateId.setTextColor(ResUtils.getColor(R.color.personal_online_red));
                    holder.stateId.setText(onlineEvents.getZfztzdz());
                    holder.redRv.setVisibility(View.VISIBLE);
                    holder.cancelRV.setVisibility(View.GONE);
                    holder.detailsRV.setVisibility(View.VISIBLE);

                    //删除订单
                    holder.redRv.setText(ResUtils.getString(R.string.personal_del));
                    holder.redRv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClick != null) {
                                mOnItemClick.OnItem(onlineEvents, position, "del");
                            }
                        }
                    });
                    holder.detailsRV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClick != null) {
                                mOnItemClick.OnItem(onlineEvents, position, "desc");
                            }
                        }
                    });

                    break;
                // Status "5" is the same as "3" except the status text is coloured
                // personal_online_blue.
                case "5":
                    holder.stateId.setText(onlineEvents.getZfztzdz());
                    holder.stateId.setTextColor(ResUtils.getColor(R.color.personal_online_blue));
                    holder.redRv.setVisibility(View.GONE);
                    holder.cancelRV.setVisibility(View.GONE);
                    holder.detailsRV.setVisibility(View.VISIBLE);
                    holder.detailsRV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClick != null) {
                                mOnItemClick.OnItem(onlineEvents, position, "desc");
                            }
                        }
                    });
                    break;
                // Any other status shows the server text with no action buttons.
                default:
                    holder.stateId.setText(onlineEvents.getZfztzdz());
                    holder.redRv.setVisibility(View.GONE);
                    holder.cancelRV.setVisibility(View.GONE);
                    // The details button is hidden as well, so in this branch only the card click
                    // remains active.
                    holder.detailsRV.setVisibility(View.GONE);
                    break;
            }

        }
    }


    class OnLineEventsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.stateId)
        TextView stateId;
        @BindView(R.id.eventsIme)
        ImageView eventsIme;
        @BindView(R.id.lengthTv)
        TextView lengthTv;
        @BindView(R.id.dateTv)
        TextView dateTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.addressTv)
        TextView addressTv;
        @BindView(R.id.numTv)
        TextView numTv;
        @BindView(R.id.totalPriceTv)
        TextView totalPriceTv;
        @BindView(R.id.cancelRV)
        XUIAlphaButton cancelRV;
        @BindView(R.id.redRv)
        XUIAlphaButton redRv;
        @BindView(R.id.detailsRV)
        XUIAlphaButton detailsRV;
        @BindView(R.id.mCardView)
        CardView mCardView;

        public OnLineEventsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 定义RecyclerView选项单击事件的回调
     */
    public OnItemClick mOnItemClick;

    /**
     * The type argument tells the listener which control was tapped: "item", "pay", "desc",
     * "cancel" or "del", as passed in onBindViewHolder.
     */
    public interface OnItemClick {
        /* 单击事件回调方法*/
        void OnItem(HyOrderPayment item, int position, String type);

    }

    /**
     * Each click reads mOnItemClick when it happens, so replacing the listener or setting it to
     * null also affects rows that are already bound.
     */
    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.mOnItemClick = onItemClickListener;
    }

    @Override
    public int getItemCount() {

        // Returns 0 for a null list and its size otherwise. The size-zero test gives the same
        // result as size().
        return mListData == null || mListData.size() == 0 ? 0 : mListData.size();
    }
}
