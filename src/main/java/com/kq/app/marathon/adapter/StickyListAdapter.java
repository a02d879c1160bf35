/*
 * Lists Certificate items in a RecyclerView through the XUI BaseRecyclerAdapter, showing items
 * that carry a type as sticky headers and the rest as certificate rows. getItemViewType decides
 * the kind, getItemLayoutId maps that kind to a layout, and bindData writes the item's fields into
 * that layout by view id. Both attach hooks pass TYPE_HEAD_STICKY to FullSpanUtils, so header
 * items get the full span.
 */
package com.kq.app.marathon.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.Certificate;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.adapter.recyclerview.sticky.FullSpanUtils;

public class StickyListAdapter extends BaseRecyclerAdapter<Certificate> {
    /**
     * 头部列表标识
     */
    public static final int TYPE_HEAD_STICKY = 1;


    private static final  int TYPE_NEW_INFO = 2;

    /**
     * 覆盖onAttachedToRecyclerView方法
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The header type is passed here so that FullSpanUtils can give items of that type the
        // full span of the layout manager.
        FullSpanUtils.onAttachedToRecyclerView(recyclerView, this, TYPE_HEAD_STICKY);
    }

    /**
     * 覆盖onViewAttachedToWindow方法
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerViewHolder holder) {
        // Uses the same header type as onAttachedToRecyclerView, so both hooks treat the same
        // items as full-span.
        FullSpanUtils.onViewAttachedToWindow(holder, this, TYPE_HEAD_STICKY);
    }

    @Override
    public int getItemViewType(int position) {
        if(!TextUtils.isEmpty(getItem(position).getType())) {
            return TYPE_HEAD_STICKY;
        }else {
            return TYPE_NEW_INFO;
        }
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, Certificate certificate) {
            // A null item binds nothing, so a recycled holder keeps the text it already shows.
            if(certificate == null) {
                return;
            }

            // This uses the same empty test as getItemViewType, so the branch always matches the
            // layout inflated for this position: the header layout has only tv_title, which
            // receives getNf().
            if(!TextUtils.isEmpty(certificate.getType())) {
                holder.text(R.id.tv_title, certificate.getNf());
            }else {
                holder.text(R.id.ssmcTv, certificate.getSsmc());
                holder.text(R.id.cjTv, certificate.getCsry());
                holder.text(R.id.pmTv, certificate.getYdsc());
                holder.text(R.id.ssrqTv, certificate.getNf());
                holder.text(R.id.sfhmTv,certificate.getHmp());
            }
    }

    public StickyListAdapter() {
    }

    /**
     * 根据不同的viewType获取不同的布局id
     *
     * @param viewType 视图类型
     */
    @Override
    public int getItemLayoutId(int viewType) {
        if(viewType == TYPE_HEAD_STICKY) {
            return R.layout.personal_cj_head;
        }else {
            return R.layout.certificate_item;
        }
    }
    public OnItemClick mOnItemClick;
    public void setOnItemClickListener(OnItemClick onItemClick ){
        this.mOnItemClick = onItemClick;
    }
    public interface OnItemClick {
        void OnItem(Certificate certificate, int position);
    }
}
