/*
 * Lists SysDict entries in a drop-down list through the xui BaseListAdapter. That base class
 * inflates adapter_drop_down_constellation, creates a ViewHolder for each new row view and calls
 * convert for each position. convert shows the entry's zdz value and marks the row selected when
 * its position equals mSelectPosition.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.SysDict;
import com.xuexiang.xui.adapter.listview.BaseListAdapter;

import java.util.List;

public class ScreeningAdapter extends BaseListAdapter<SysDict, ScreeningAdapter.ViewHolder> {
    public ScreeningAdapter(Context context, List<SysDict> objectList) {
        super(context, objectList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_drop_down_constellation;
    }

    @Override
    protected ViewHolder newViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void convert(ViewHolder viewHolder, SysDict sysDict, int position) {

        viewHolder.mText.setText(sysDict.getZdz());

        // When mSelectPosition is -1 the selected state is not set here, so the row view keeps
        // whatever state it already had.
        if (mSelectPosition != -1){
            if (mSelectPosition == position){
                viewHolder.mText.setSelected(true);
            }else{
                viewHolder.mText.setSelected(false);
            }
        }
    }

    static class ViewHolder {
        @BindView(R.id.text)
        TextView mText;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
