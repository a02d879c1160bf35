/*
 * Shows a list of strings by writing each into the contentTv TextView of the layout id passed to
 * the constructor. The list and layout id go to CommonAdapter, and bindView fills one row from
 * mDatas, so that layout must contain a TextView with id contentTv.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kq.app.common.base.CommonAdapter;
import com.kq.app.marathon.R;

import java.util.List;

public class CustomerItemAdapter extends CommonAdapter<String> {

    public CustomerItemAdapter(Context context, List<String> dataArray, int layoutId) {
        super(context, dataArray, layoutId);
    }

    @Override
    protected void bindView(int position, @NonNull CommonAdapter<String>.ViewHolder holder) {
        String data = mDatas.get(position);
        TextView contentTv = (TextView) holder.getView(R.id.contentTv);
        contentTv.setText(data);
    }
}
