/*
 * Stand-in for XUI's BaseTagAdapter (com.xuexiang.xui, not served by any registry): the list
 * adapter of a FlowTagLayout; each tag is inflated from getLayoutId() and filled by convert().
 */
package com.xuexiang.xui.widget.flowlayout;

import android.content.Context;

import com.xuexiang.xui.adapter.listview.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTagAdapter<T, VH> extends BaseListAdapter<T, VH> {

    public BaseTagAdapter(Context context) {
        super(context, new ArrayList<>());
    }

    /** Adds the items after the present tags and redraws. */
    public void addData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Same as {@link #addData(List)}. */
    public void addTags(List<T> tags) {
        addData(tags);
    }

    /** Replaces all tags (FlowTagLayout.setItems / clearTags). */
    void setData(List<T> data) {
        mData.clear();
        addData(data);
    }
}
