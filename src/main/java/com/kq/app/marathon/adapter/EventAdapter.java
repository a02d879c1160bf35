/*
 * Fills one item row for each HyMatchPlace: a status badge, deadline text, title, place, start
 * time, price, image, and a horizontal strip of tags drawn by a nested EventMatchTypeAdapter.
 * onCreateViewHolder inflates event_item, and the holder's constructor binds its views through
 * ButterKnife. onBindViewHolder then copies one bean's fields into those views and sets a click
 * listener. The listener hands the bean and its position to the OnItemClick stored by
 * setOnItemClickListener. The list given to the constructor is kept by reference and read on every
 * bind.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.common.view.CustomRecyclerView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyMatchPlace;
import com.kq.app.marathon.utils.tools.GlideUtils;
import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EventAdapter extends RecyclerView.Adapter {

    private List<HyMatchPlace> mLists;
    private Context mContext;

    /**
     * Callback for a tap on a whole row. It receives the bound bean and the position captured when
     * that row was bound.
     */
    public interface OnItemClick {
        void OnItem(HyMatchPlace data, int position);
    }

    /**
     * Null until setOnItemClickListener is called; taps while it is null do nothing.
     */
    public OnItemClick mOnItemClick;

    /**
     * Keeps the list as given; a null or empty list is handled jointly by getItemCount and
     * onBindViewHolder.
     */
    public EventAdapter(Context fragment, List<HyMatchPlace> eventBeans) {
        mContext=fragment;
        mLists = eventBeans;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.event_item,parent, false);
        return new EventAdapter.EventViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       if (holder instanceof EventViewHolder) {
            final EventViewHolder eventHolder = (EventViewHolder) holder;
            // With a null or empty list getItemCount still reports one row, and this return leaves
            // that row showing only what its layout holds.
            if (mLists == null || mLists.size() <= 0) {
                return;
            }
           final HyMatchPlace bean=mLists.get(position);
           eventHolder.tvState.setAlpha(0.8f);
           eventHolder.tvState.setText(bean.getBmztzdz());
           // bmzt "0" builds a countdown from jzts on a red badge. "1" and any other value copy
           // bmztzdz into tvEndTime on a gray badge. For example, jzts "0" gives the
           // registration-closes-today text, and jzts "5" gives the remaining-days message ending
           // in 5 天.
           switch (bean.getBmzt()){
               case "0":
                   // jzts must be an integer string; a non-numeric value makes parseInt throw.
                   // When jzts is empty tvEndTime is cleared.
                   if(!TextUtils.isEmpty(bean.getJzts())){
                       if(Integer.parseInt(bean.getJzts())==0){
                         eventHolder.tvEndTime.setText("今日截止报名");
                       }else {
                           eventHolder.tvEndTime.setText("距离报名结束仅剩 " + bean.getJzts()+" 天");
                       }
                   } else {
                       eventHolder.tvEndTime.setText("");
                   }
                   eventHolder.tvState.setBackgroundResource(R.color.m_red);
                   break;
               case "1":
                   eventHolder.tvEndTime.setText(bean.getBmztzdz());
                   eventHolder.tvState.setBackgroundResource(R.color.e_gray);
                   break;
               default:
                   eventHolder.tvEndTime.setText(bean.getBmztzdz());
                   eventHolder.tvState.setBackgroundResource(R.color.e_gray);
                   break;

           }
           eventHolder.tvTitle.setText(bean.getSsmc());
           eventHolder.tvAddress.setText(bean.getBsddzdz());
           eventHolder.tvTime.setText(bean.getBskssj());
           // For jgq "100" the price reads ¥100 followed by the text of the ren string resource.
           eventHolder.tvPrice.setText("¥"+bean.getJgq()+ ResUtils.getString(R.string.ren));
           GlideUtils.setImageView(mContext, bean.getXctp(),   eventHolder.imgEvent);
           // xmmclbzdz is a comma-separated list, e.g. "a,b" plus ssjbzdz "c" gives three tags. It is
           // copied into an ArrayList because the list from Arrays.asList cannot grow. When xmmclbzdz
           // is empty the tag list's adapter is cleared.
           if (!TextUtils.isEmpty(bean.getXmmclbzdz())) {
               List<String> mList=Arrays.asList(bean.getXmmclbzdz().split(","));
               List<String> datasList=new ArrayList<>(mList);
               if(!TextUtils.isEmpty(bean.getSsjbzdz())){
                   datasList.add(bean.getSsjbzdz());
               }
               // A new horizontal layout manager and tag adapter are built on every bind, so a
               // recycled holder does not keep the previous bean's tags.
               LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
               layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
               eventHolder.recyclerHead.setLayoutManager(layoutManager);
               EventMatchTypeAdapter itemTypeAdapter = new EventMatchTypeAdapter(mContext,datasList);
               eventHolder.recyclerHead.setAdapter(itemTypeAdapter);
           } else {
               eventHolder.recyclerHead.setAdapter(null);
           }

            // The listener is replaced on every bind and closes over this bean and position, so a
            // recycled row reports the item it currently shows.
            eventHolder.itemView.setOnClickListener(new View.OnClickListener()
           {
               @Override
               public void onClick (View v){
                   if (mOnItemClick != null) {
                       mOnItemClick.OnItem(bean,position);
                   }
               }});
        }


    }
    public void setOnItemClickListener(OnItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    @Override
    public int getItemCount() {
        // Never returns less than 1: a null or empty list yields one row, otherwise the list size.
        return mLists == null || mLists.size()==0 ?1:mLists.size();
    }


    /**
     * Holds the views of one event_item row. ButterKnife.bind fills the annotated fields through
     * EventAdapter$EventViewHolder_ViewBinding, so each id must exist in that layout.
     */
    class EventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_event)
        ImageView imgEvent;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_endTime)
        TextView tvEndTime;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_yh)
        TextView tvYh;
        @BindView(R.id.recyclerHead)
        CustomRecyclerView recyclerHead;

        public EventViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
