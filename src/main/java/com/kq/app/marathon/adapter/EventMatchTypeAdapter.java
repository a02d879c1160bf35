/*
 * Draws a row of text tags from a list of strings, one event_tag_type view per string, with no
 * click handling. EventAdapter builds one of these for each bound event. It passes the comma-split
 * xmmclbzdz values, plus ssjbzdz, and shows them in a horizontal strip.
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

import java.util.List;

public class EventMatchTypeAdapter extends RecyclerView.Adapter {

    private List<String> mListData;
    private Context mContext;

    public EventMatchTypeAdapter(Context fragment, List<String> mListData) {
        mContext = fragment;
        this.mListData = mListData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_tag_type, parent, false);
        MyViewHolder eventHolder = new MyViewHolder(view);
        return eventHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder tagHolder = (MyViewHolder) holder;
        // The cast runs before this check. With a null or empty list getItemCount is 0, so
        // RecyclerView binds no rows anyway.
        if (mListData == null || mListData.size() <= 0) {
            return;
        }
        tagHolder.tvTag.setText(mListData.get(position));
    }

    @Override
    public int getItemCount() {
        return mListData == null || mListData.size() == 0 ? 0 : mListData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tag)
        TextView tvTag;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
