/*
 * Shows HyAddress records as rows with name, phone, a combined address, a default-address radio
 * button and edit and delete buttons. The constructor keeps the caller's list reference, so
 * changes the caller makes show once the adapter is notified. Clicks on the three controls all go
 * to one OnItemClick listener with the row position and a type string: "default", "edit" or "del".
 * With no listener set, those clicks do nothing.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyAddress;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<HyAddress> mListDatas;
    public OnItemClick mOnItemClick;
    public AddressAdapter(Context context , List<HyAddress> listDatas){
        mContext = context;
        mListDatas = listDatas;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // RecyclerView, which then attaches the view itself.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.personal_address_item, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mListDatas != null && mListDatas.size() > 0){
            NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
            newsViewHolder.nameTv.setText(mListDatas.get(position).getShrxm());
            newsViewHolder.phoneTv.setText(mListDatas.get(position).getSjh());
            // Region (getSzqy) and detail address (getXxdz) are joined with no separator, e.g.
            // "East District" and "12 Park Road" show as "East District12 Park Road".
            newsViewHolder.addressTv.setText(mListDatas.get(position).getSzqy() + mListDatas.get(position).getXxdz());
            // Only the value 1 marks the default address. The else branch is needed because a
            // recycled holder still carries the checked state of the row it showed before.
            if (1 == mListDatas.get(position).getSfmrdz()){
                newsViewHolder.rbSt.setChecked(true);
            }else {
                newsViewHolder.rbSt.setChecked(false);
            }
            // The three listeners are replaced on every bind. Each reports the position captured
            // when this row was bound, not a position looked up at click time.
            newsViewHolder.rbSt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClick != null){
                        mOnItemClick.OnItem(position,"default");
                    }
                }
            });
            newsViewHolder.updateImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClick != null){
                        mOnItemClick.OnItem(position,"edit");
                    }
                }
            });
            newsViewHolder.delImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClick != null){
                        mOnItemClick.OnItem(position,"del");
                    }
                }
            });
        }
    }

    /**
     * Can be set before or after rows are bound, because the click handlers read mOnItemClick only
     * when a click happens.
     */
    public void setOnItemClickListener(OnItemClick onItemClick){
        mOnItemClick = onItemClick;
    }
    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0; otherwise the list size.
        return mListDatas == null || mListDatas.size() == 0 ? 0 : mListDatas.size();
    }
    /**
     * Its fields are filled by AddressAdapter$NewsViewHolder_ViewBinding when ButterKnife.bind
     * runs, which is why they are not private.
     */
    class NewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.phoneTv)
        TextView phoneTv;
        @BindView(R.id.addressTv)
        TextView addressTv;
        @BindView(R.id.rb_st)
        RadioButton rbSt;
        @BindView(R.id.updateImg)
        ImageButton updateImg;
        @BindView(R.id.delImage)
        ImageButton delImage;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * type is one of the three strings sent by onBindViewHolder: "default" from the radio button,
     * "edit" from updateImg and "del" from delImage.
     */
    public interface OnItemClick{
        void OnItem(int position , String type);
    }
}
