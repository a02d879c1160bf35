/*
 * Shows one row per HyOrderMember of an order. Name and sex always appear, and the remaining lines
 * depend on the type string given at construction. When type equals "online", a row shows the
 * phone number, getYjdz and getTcnr. Any other value, null included, shows certificate type,
 * getZjhm and getHmp in the same views. onBindViewHolder reads the list by position without an
 * empty check and relies on getItemCount returning 0 for a null or empty list.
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
import com.kq.app.marathon.entity.HyOrderMember;
import com.xuexiang.xui.utils.ResUtils;

import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<HyOrderMember> mListData;
    /**
     * Compared with "online".equals(type), so a null type selects the non-online branch instead of
     * throwing.
     */
    private String type;

    public OrderDetailsAdapter(Context context, List<HyOrderMember> list,String type) {
        this.mContext = context;
        this.mListData = list;
        this.type=type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the parent's own context.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.personal_order_member, viewGroup, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        HyOrderMember order = mListData.get(position);
        OrderViewHolder holder = (OrderViewHolder) viewHolder;
        holder.nameTv.setText(ResUtils.getString(R.string.p_recode_name) + order.getXm());
        holder.sexTv.setText(ResUtils.getString(R.string.p_recode_sex) + order.getXbzdz());

        if ("online".equals(type)) {
            // With no getYjdz, the plate value and its label are hidden and typeTv shows only the
            // phone number.
            if(TextUtils.isEmpty(order.getYjdz())) {
                holder.typeTv.setText(ResUtils.getString(R.string.p_zj_dh) + order.getSjh());
                holder.numPlateTv.setVisibility(View.GONE);
                holder.numTipsTv.setVisibility(View.GONE);
            }else {
                // When getYjdz is present, numPlateTv is made visible and shows it, and numTipsTv
                // is given the p_zj_dz label.
                holder.numPlateTv.setVisibility(View.VISIBLE);
                holder.typeTv.setText(ResUtils.getString(R.string.p_zj_dh) + order.getSjh());
                holder.numTipsTv.setText(ResUtils.getString(R.string.p_zj_dz));
                holder.numPlateTv.setText(order.getYjdz());
            }

            // An empty or null getTcnr shows the p_zj_tc label followed by the p_zj_empty text
            // instead of a blank value.
            if(TextUtils.isEmpty(order.getTcnr())){
                holder.zjNumTv.setText(ResUtils.getString(R.string.p_zj_tc) + ResUtils.getString(R.string.p_zj_empty));
            }else {
                holder.zjNumTv.setText(ResUtils.getString(R.string.p_zj_tc) + order.getTcnr());
            }
        } else {
            // In the non-online branch, typeTv and zjNumTv are reused with other labels, holding
            // getZjlxzdz and getZjhm.
            holder.typeTv.setText(ResUtils.getString(R.string.p_zj_type) + order.getZjlxzdz());
            holder.zjNumTv.setText(ResUtils.getString(R.string.p_zj_num) + order.getZjhm());
            holder.numTipsTv.setText(ResUtils.getString(R.string.p_num_plate));
                // An empty or null getHmp shows "暂无" in place of the plate number.
                if(TextUtils.isEmpty(order.getHmp())) {
                    holder.numPlateTv.setText("暂无");
                }else{
                    holder.numPlateTv.setText(order.getHmp());
                }

        }


    }

    @Override
    public int getItemCount() {
        return mListData == null || mListData.size() == 0 ? 0 : mListData.size();
    }


    class OrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.sexTv)
        TextView sexTv;
        @BindView(R.id.typeTv)
        TextView typeTv;
        @BindView(R.id.zjNumTv)
        TextView zjNumTv;
        @BindView(R.id.numPlateTv)
        TextView numPlateTv;
        @BindView(R.id.numTipsTv)
        TextView numTipsTv;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
