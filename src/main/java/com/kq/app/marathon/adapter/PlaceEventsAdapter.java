/*
 * Shows a member's registration orders in a RecyclerView, one HyOrderPayment per card.
 * onCreateViewHolder inflates the card layout and the holder's constructor binds its views.
 * onBindViewHolder then fills text and image and, from the payment state code zfzt, chooses the
 * state colour and which action buttons show. Every tap on the card or a button goes to the single
 * OnItemClick listener with the order, its position and a type string (item, pay, desc, cancel or
 * del), and the host decides what follows. The constructor keeps the caller's list object itself,
 * not a copy.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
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
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

import java.util.List;

/**
 * @description: 会员已开跑赛事报名
 **/
public class PlaceEventsAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows and as the Glide context for the event image.
     */
    private Context mContext;
    /**
     * May be null; getItemCount then reports 0 rows.
     */
    private List<HyOrderPayment> mListData;


    public PlaceEventsAdapter(Context mContext, List<HyOrderPayment> mListData) {
        this.mContext = mContext;
        this.mListData = mListData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with false takes layout params from the RecyclerView without attaching
        // the row, which the RecyclerView does itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.personal_place_events, parent, false);
        return new VenueEventsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Skips binding when the list is null or empty; with a non-empty list, position must still
        // lie within it or get throws.
        if (mListData != null && mListData.size() > 0) {
            VenueEventsViewHolder venueHolder = (VenueEventsViewHolder) holder;
            final HyOrderPayment onlineEvents = mListData.get(position);

            venueHolder.addressTv.setVisibility(View.VISIBLE);
            venueHolder.titleTv.setText(onlineEvents.getSsmc());
            // Joins two fields with four spaces and a km suffix: xmmc "A" and xmlc "21" give "A
            // 21km". A null field is printed as "null".
            venueHolder.lengthTv.setText(onlineEvents.getXmmc() + "    " + onlineEvents.getXmlc() + "km");
            venueHolder.dateTv.setText(onlineEvents.getBssj() + "开跑");
            venueHolder.addressTv.setText(onlineEvents.getShi());

            // Count, unit price and total are shown with fixed prefixes: bmrs 2, jfje 50 and ddje
            // 100 give "×2", "￥50" and "合计￥100". The total is read from the order, not computed
            // here.
            venueHolder.numTv.setText("×" + onlineEvents.getBmrs());
            venueHolder.priceTv.setText("￥" + onlineEvents.getJfje());
            venueHolder.totalPriceTv.setText("合计￥" + onlineEvents.getDdje());

            // Image loading is left to GlideUtils, with the xctp value as source.
            GlideUtils.setImageView(mContext, onlineEvents.getXctp(), venueHolder.eventsIme);

            //整条的点击跳转
            venueHolder.mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClick != null) {
                        mOnItemClick.OnItem(onlineEvents, position, "item");
                    }
                }
            });



            // buttons and state colour depend on the payment state
            String zfzt = onlineEvents.getZfzt();
            // A null zfzt makes this String switch throw NullPointerException. A code other than
            // "0" to "5" matches no case, so the state text, colour, buttons and listeners keep
            // whatever a previous bind of this recycled holder set.
            switch (zfzt) {
                // "0": all three buttons show and the state is red. redRv is labelled as payment
                // and reports "pay", detailsRV reports "desc" and cancelRV reports "cancel".
                case "0":
                    venueHolder.cancelRV.setVisibility(View.VISIBLE);
                    venueHolder.redRv.setVisibility(View.VISIBLE);
                    venueHolder.detailsRV.setVisibility(View.VISIBLE);

                    venueHolder.stateId.setTextColor(ResUtils.getColor(R.color.personal_online_red));

                    // The state label text comes from the order's zfztzdz; only case "2" may
                    // replace it.
                    venueHolder.stateId.setText(onlineEvents.getZfztzdz());
                    venueHolder.redRv.setText(ResUtils.getString(R.string.runner_card_payment));// 支付
                    venueHolder.redRv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClick != null) {
                                mOnItemClick.OnItem(onlineEvents, position, "pay");
                            }
                        }
                    });
                    venueHolder.detailsRV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClick != null) {
                                mOnItemClick.OnItem(onlineEvents, position, "desc");
                            }

                        }
                    });
                    venueHolder.cancelRV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClick != null) {
                                mOnItemClick.OnItem(onlineEvents, position, "cancel");
                            }

                        }
                    });
                    break;
                // "1": cancel is hidden and redRv is relabelled as delete, reporting "del". Its
                // listener replaces the "pay" one a recycled holder may still carry.
                case "1":
                    venueHolder.stateId.setText(onlineEvents.getZfztzdz());
                    venueHolder.stateId.setTextColor(ResUtils.getColor(R.color.personal_online_red));

                    // Each case sets the visibility of all three buttons, so a recycled row never
                    // shows a button left over from another state. A hidden button may keep an old
                    // listener but gets no taps while GONE.
                    venueHolder.cancelRV.setVisibility(View.GONE);
                    venueHolder.redRv.setVisibility(View.VISIBLE);
                    venueHolder.detailsRV.setVisibility(View.VISIBLE);

                    venueHolder.redRv.setText(ResUtils.getString(R.string.personal_del));
                    venueHolder.redRv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClick != null) {
                                mOnItemClick.OnItem(onlineEvents, position, "del");
                            }

                        }
                    });
                    venueHolder.detailsRV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClick != null) {
                                mOnItemClick.OnItem(onlineEvents, position, "desc");
                            }

                        }
                    });

                    break;
                // "2": blue state and only the details button. The label reads 报名成功 unless isbmcg
                // equals "0". Because the check is "0".equals, a null isbmcg also gives 报名成功,
                // while "0" falls back to zfztzdz.
                case "2":

                    if (!"0".equals(onlineEvents.getIsbmcg())) {
                        venueHolder.stateId.setText("报名成功");
                    } else {
                        venueHolder.stateId.setText(onlineEvents.getZfztzdz());
                    }

                    venueHolder.stateId.setTextColor(ResUtils.getColor(R.color.personal_online_blue));


                    venueHolder.redRv.setVisibility(View.GONE);
                    venueHolder.cancelRV.setVisibility(View.GONE);
                    venueHolder.detailsRV.setVisibility(View.VISIBLE);

                    venueHolder.detailsRV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClick != null) {
                                mOnItemClick.OnItem(onlineEvents, position, "desc");
                            }

                        }
                    });

                    break;
                // "3": red state with only the details button.
                case "3":
                    venueHolder.stateId.setText(onlineEvents.getZfztzdz());
                    venueHolder.stateId.setTextColor(ResUtils.getColor(R.color.personal_online_red));

                    venueHolder.redRv.setVisibility(View.GONE);
                    venueHolder.cancelRV.setVisibility(View.GONE);
                    venueHolder.detailsRV.setVisibility(View.VISIBLE);

                    venueHolder.detailsRV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClick != null) {
                                mOnItemClick.OnItem(onlineEvents, position, "desc");
                            }

                        }
                    });

                    break;
                // "4": same buttons as "1" (delete and details), with a red state.
                case "4":

                    venueHolder.stateId.setText(onlineEvents.getZfztzdz());
                    venueHolder.stateId.setTextColor(ResUtils.getColor(R.color.personal_online_red));

                    venueHolder.redRv.setVisibility(View.VISIBLE);
                    venueHolder.cancelRV.setVisibility(View.GONE);
                    venueHolder.detailsRV.setVisibility(View.VISIBLE);

                    venueHolder.redRv.setText(ResUtils.getString(R.string.personal_del));
                    venueHolder.redRv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClick != null) {
                                mOnItemClick.OnItem(onlineEvents, position, "del");
                            }

                        }
                    });


                    venueHolder.detailsRV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClick != null) {
                                mOnItemClick.OnItem(onlineEvents, position, "desc");
                            }

                        }
                    });

                    break;
                // "5": blue state with only the details button, like "2" but always using zfztzdz
                // as the label.
                case "5":
                    venueHolder.stateId.setText(onlineEvents.getZfztzdz());
                    venueHolder.stateId.setTextColor(ResUtils.getColor(R.color.personal_online_blue));

                    venueHolder.redRv.setVisibility(View.GONE);
                    venueHolder.cancelRV.setVisibility(View.GONE);
                    venueHolder.detailsRV.setVisibility(View.VISIBLE);

                    venueHolder.detailsRV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClick != null) {
                                mOnItemClick.OnItem(onlineEvents, position, "desc");
                            }

                        }
                    });
                    break;
            }
        }
    }


    /**
     * Single listener for all rows. It is public and may be null, so every click handler checks it
     * before calling.
     */
    public OnItemClick mOnItemClick;

    /**
     * type names the control tapped: "item" for the card, and "pay", "desc", "cancel" or "del" for
     * the buttons.
     */
    public interface OnItemClick {
        void OnItem(HyOrderPayment info, int position, String type);
    }

    /**
     * Replaces any earlier listener. Rows already bound read the field at click time, so they use
     * the new one.
     */
    public void setOnItemClickListener(OnItemClick anItemClick) {
        this.mOnItemClick = anItemClick;
    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null list; for any list the ternary gives size() either way.
        return mListData == null || mListData.size() == 0 ? 0 : mListData.size();
    }

    /**
     * Inner, non-static class holding the card's views. Its fields are package-private so the
     * binding class in the same package can assign them.
     */
    class VenueEventsViewHolder extends RecyclerView.ViewHolder {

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


        public VenueEventsViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; this must happen here, before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }


}
