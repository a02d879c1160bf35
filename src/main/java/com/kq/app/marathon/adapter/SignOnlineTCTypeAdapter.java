/*
 * Lists HyMatchPlan items as labels, keeps one highlighted by its getTcid() value, and reports
 * choices through OnItemSelectedListener. Each bind records its label in map and picks the color
 * from selectedId, treating position 0 as the choice while no id is stored. Clicks store the id,
 * notify the listener and recolor all stored labels in place. clearSelected undoes the choice, so
 * the default at position 0 applies again on the next bind.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyMatchPlan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignOnlineTCTypeAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<HyMatchPlan> mListDatas;
    /**
     * Last label bound for each getTcid() value; clicks and clearSelected recolor through it
     * without a rebind.
     */
    private Map<String,TextView> map = new HashMap<>();
    /** Id of the chosen plan; null until one is reported or clicked, and after clearSelected. */
    private String selectedId;


    public OnItemSelectedListener mOnItemSelectedListener;
    public SignOnlineTCTypeAdapter(Context context, List<HyMatchPlan> datas)
    {
        this.mContext = context;
        this.mListDatas  = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_sign_event_type,parent,false);
        return new OnlineEventHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(mListDatas == null || mListDatas.size()<=0)
        {
            return;
        }
        OnlineEventHolder h = (OnlineEventHolder)holder;
        HyMatchPlan plan  = mListDatas.get(position);

        // getTcmc() on the first line and getTcfy() on the second, joined with no unit added.
        h.nameTv.setText(plan.getTcmc()+"\n"+plan.getTcfy());
       map.put(plan.getTcid(),h.nameTv);
       // Position 0 counts as the default selection until a plan is chosen, and is reported to
       // the listener once; later binds, after scrolling or a data refresh, keep the choice.
       boolean selected = selectedId == null ? position == 0 : selectedId.equals(plan.getTcid());
       // Example: for plans "p1" and "p2" with selectedId null, position 0 ("p1") is selected;
       // with a listener set, selectedId becomes "p1" and OnItem(p1, 0) fires, while "p2" gets the
       // unselected color.
       if(selected)
       {
           // Without a listener, selectedId stays null here, so position 0 remains the default
           // choice on each bind until a click.
           if(selectedId == null && mOnItemSelectedListener!=null) {
               selectedId = plan.getTcid();
               mOnItemSelectedListener.OnItem(plan,position);
           }
           h.nameTv.setTextColor(Color.parseColor("#fd0036"));
       }
       else
       {
           h.nameTv.setTextColor(Color.parseColor("#80333333"));
       }



        // Captures this bind's plan and position; clicking the current choice again still notifies
        // the listener.
        h.onClickLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedId = plan.getTcid();
                if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.OnItem(plan, position);
                    }

                for(TextView view:map.values())
                {
                    view.setTextColor(Color.parseColor("#80333333"));
                }
                // This row's bind stored the entry, and the loop just above has greyed every other
                // label.
                map.get(plan.getTcid()).setTextColor(Color.parseColor("#fd0036"));


            }
        });

    }

    @Override
    public int getItemCount() {
        return mListDatas==null||mListDatas.size()==0?0:mListDatas.size();
    }

    class OnlineEventHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.onClickLl)
        View onClickLl;

        public OnlineEventHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Resets all known labels to the unselected color and forgets the clicked plan, so position 0
     * is the default again; it does not notify the listener.
     */
    public void clearSelected()
    {
        selectedId = null;
        for(TextView view:map.values())
        {
            view.setTextColor(Color.parseColor("#80333333"));
        }
    }


    public void setOnItemSelectedListener(OnItemSelectedListener listener)
    {
        this.mOnItemSelectedListener = listener;
    }

    public interface OnItemSelectedListener{
        void OnItem(HyMatchPlan data,int position);
    }
}
