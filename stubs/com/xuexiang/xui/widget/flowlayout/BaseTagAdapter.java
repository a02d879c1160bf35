/*
 * Stand-in for XUI's BaseTagAdapter (com.xuexiang.xui, not served by any registry): the list
 * adapter of a FlowTagLayout; each tag is inflated from getLayoutId() and filled by convert().
 */
package com.xuexiang.xui.widget.flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTagAdapter<T, VH> extends BaseAdapter {

    protected final Context mContext;
    private final List<T> mData = new ArrayList<>();

    public BaseTagAdapter(Context context) {
        mContext = context;
    }

    protected abstract VH newViewHolder(View view);

    protected abstract void convert(VH holder, T item, int position);

    protected abstract int getLayoutId();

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

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
            holder = newViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }
}
