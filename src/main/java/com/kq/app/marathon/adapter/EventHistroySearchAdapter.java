/*
 * Supplies tag views of plain strings to a XUI flow layout. Each tag inflates news_search_history
 * and uses its tv_tag TextView as the holder. convert styles that view with the
 * backgroud_solid_gay drawable and the news_tgray text color before showing the string.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kq.app.marathon.R;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;

public class EventHistroySearchAdapter extends BaseTagAdapter<String,TextView> {



    public EventHistroySearchAdapter(Context context) {
        super(context);
    }



    @Override
    protected TextView newViewHolder(View view) {
        return view.findViewById(R.id.tv_tag);
    }

    @Override
    protected void convert(TextView holder, String item, int position) {
        holder.setBackground(ResUtils.getDrawable(R.drawable.backgroud_solid_gay));
        holder.setTextColor(ResUtils.getColor(R.color.news_tgray));
        holder.setText(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_search_history;
    }

}
