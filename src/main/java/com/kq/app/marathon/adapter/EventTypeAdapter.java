/*
 * Lists event types as a RecyclerView of button rows, one per SysDict in the LinkedList given at
 * construction. Each bound row shows the entry's getZdz text. When that row is clicked, the entry
 * and its position go to the OnItemClick set through setOnItemClickListener. A null or empty list
 * yields zero rows, so no binding happens for it.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.SysDict;

import java.util.LinkedList;

/**
 * <pre>
 *     desc   : 赛事类型适配器
 * </pre>
 */
public class EventTypeAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LinkedList<SysDict> mListData;

    public OnItemClick mOnItemClick;

    public EventTypeAdapter(Context context, LinkedList<SysDict> listData) {
        this.mContext = context;
        this.mListData = listData;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating from the parent's context means the stored mContext is not used for row
        // creation.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_item_type, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast does not check the type, which holds because onCreateViewHolder only ever
        // returns MyViewHolder.
        MyViewHolder myHolder = (MyViewHolder) holder;
        if (mListData != null && mListData.size() > 0){
            myHolder.mSuperButton.setText(mListData.get(position).getZdz());
            myHolder.mSuperButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClick !=null){
                        // The entry is fetched again at click time using the position captured
                        // when the row was bound; on a LinkedList, get walks the list to reach
                        // that index.
                        mOnItemClick.OnItem(mListData.get(position),position);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClick listener) {
        this.mOnItemClick = listener;
    }

    public interface OnItemClick {
        void OnItem(SysDict bean, int position);
    }

    @Override
    public int getItemCount() {
        return (mListData == null || mListData.size() == 0) ? 0 : mListData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mSuperButton)
        TextView mSuperButton;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
