/*
 * Stand-in for XUI's BaseRecyclerAdapter (com.xuexiang.xui, not served by any registry): a
 * RecyclerView adapter over a list of items; subclasses name each row's layout and fill it.
 */
package com.xuexiang.xui.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected final List<T> mData;

    public BaseRecyclerAdapter() {
        mData = new ArrayList<>();
    }

    /** A List is kept, not copied (as BaseListAdapter does): the caller's later changes show once notified. */
    public BaseRecyclerAdapter(Collection<T> data) {
        mData = data instanceof List ? (List<T>) data : data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    protected abstract int getItemLayoutId(int viewType);

    protected abstract void bindData(@NonNull RecyclerViewHolder holder, int position, T item);

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(getItemLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        bindData(holder, position, getItem(position));
    }
}
