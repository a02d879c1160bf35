/*
 * Stand-in for XUI's BaseListAdapter (com.xuexiang.xui, not served by any registry): a
 * ListView/GridView adapter over a list, with one selected position (-1: none).
 */
package com.xuexiang.xui.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Keeps the caller's list itself, not a copy, along with one selected position. getView reuses a
 * recycled row's holder from its tag and only inflates a new row when there is nothing to recycle.
 */
public abstract class BaseListAdapter<T, VH> extends BaseAdapter {

    protected final Context mContext;
    protected final List<T> mData;
    protected int mSelectPosition = -1;

    public BaseListAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    protected abstract int getLayoutId();

    protected abstract VH newViewHolder(View convertView);

    protected abstract void convert(VH holder, T item, int position);

    public void setSelectPosition(int position) {
        mSelectPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    /** @return the selected item, or null when none is selected */
    public T getSelectItem() {
        return mSelectPosition >= 0 && mSelectPosition < getCount() ? getItem(mSelectPosition) : null;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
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
