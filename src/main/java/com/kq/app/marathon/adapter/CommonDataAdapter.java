/*
 * Lists SysDict entries as tappable text showing getZdz, all rows from common_data_item. A tap
 * sends the row position and its SysDict to the OnItemClick listener when one is set. The
 * constructor keeps the list reference, and getItemCount follows its current size.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.SysDict;

import java.util.List;

public class CommonDataAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<SysDict> mListData;
    public OnItemClick mOnItemClick;
    public CommonDataAdapter(Context context , List<SysDict> sysDicts){
        mContext = context;
        mListData = sysDicts;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_data_item, parent, false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast always holds, because onCreateViewHolder creates only CommonViewHolder.
        CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
        commonViewHolder.textBtn.setText(mListData.get(position).getZdz());
        // The listener is on textBtn rather than itemView, so only taps on that view are reported.
        commonViewHolder.textBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null){
                    // The SysDict is read from mListData when the tap happens, at the position
                    // captured when the row was bound.
                    mOnItemClick.OnItem(position , mListData.get(position));
                }
            }
        });
    }
    public void setOnItemClickListener(OnItemClick onItemClick){
        mOnItemClick = onItemClick;
    }
    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0.
        return mListData == null || mListData.size() == 0 ? 0 : mListData.size();
    }

    class CommonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textBtn)
        TextView textBtn;

        public CommonViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface OnItemClick{
        void OnItem(int position , SysDict sysDict);
    }
}
