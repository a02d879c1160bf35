/*
 * Supplies tag views of strings to a XUI flow layout, inflating event_tag_type for each tag and
 * using its tv_tag TextView as the holder. On every bind, convert sets the backgroud_solid_taggay
 * background and the contentBackground text color, then shows the string.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kq.app.marathon.R;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;

public class EventItemTypeAdapter extends BaseTagAdapter<String,TextView> {



    public EventItemTypeAdapter(Context context) {
        super(context);
    }



    @Override
    protected TextView newViewHolder(View view) {
        return view.findViewById(R.id.tv_tag);
    }

    @Override
    protected void convert(TextView holder, String item, int position) {
        holder.setBackground(ResUtils.getDrawable(R.drawable.backgroud_solid_taggay));
        holder.setTextColor(ResUtils.getColor(R.color.contentBackground));
        holder.setText(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.event_tag_type;
    }

}
