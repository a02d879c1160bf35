/*
 * Shows HyMatchProject items as labels with one highlighted, and reports choices through
 * OnItemSelectedListener. Each bind stores the label in map under getXmid() and colors it. While
 * selectedId is null, position 0 counts as selected; otherwise only the row whose id matches does.
 * Clicks set selectedId, notify the listener and recolor every stored label directly.
 * clearSelected only recolors, so selectedId and later binds keep the last choice.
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
import com.kq.app.marathon.entity.HyMatchProject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignOnlineSSTypeAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<HyMatchProject> mListDatas;
    /**
     * Last label bound for each getXmid() value, used by clicks and clearSelected to recolor rows
     * without rebinding.
     */
    private Map<String,TextView> map = new HashMap<>();
    /** Id of the chosen item; null until the default is reported or the user clicks one. */
    private String selectedId;


    public OnItemSelectedListener mOnItemSelectedListener;
    public SignOnlineSSTypeAdapter(Context context, List<HyMatchProject> datas)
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
        HyMatchProject project  = mListDatas.get(position);

        h.nameTv.setText(project.getXmmc()+"\n"+project.getXmlc()+"km");
       map.put(project.getXmid(),h.nameTv);
       // Position 0 counts as the default selection until an item is chosen, and is reported to
       // the listener once; later binds, after scrolling or a data refresh, keep the choice.
       boolean selected = selectedId == null ? position == 0 : selectedId.equals(project.getXmid());
       // Example: with selectedId null, position 0 is highlighted and position 1 is not; once
       // selectedId is "b", only the row with id "b" is.
       if(selected)
       {
           // selectedId is stored only together with the listener call, so with no listener set,
           // position 0 keeps showing as the choice on every bind until a click.
           if(selectedId == null && mOnItemSelectedListener!=null) {
               selectedId = project.getXmid();
               mOnItemSelectedListener.OnItem(project,position);
           }
           h.nameTv.setTextColor(Color.parseColor("#fd0036"));
       }
       else
       {
           h.nameTv.setTextColor(Color.parseColor("#80333333"));
       }



        // Captures this bind's project and position; a repeat click on the chosen item still
        // notifies the listener.
        h.onClickLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedId = project.getXmid();
                if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.OnItem(project, position);
                    }

                for(TextView view:map.values())
                {
                    view.setTextColor(Color.parseColor("#80333333"));
                }
                // This row's bind stored the entry, so the lookup finds its label after the loop
                // above has greyed every label.
                map.get(project.getXmid()).setTextColor(Color.parseColor("#fd0036"));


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
     * Greys every stored label but leaves selectedId as it is, so the next bind of the row with
     * that id highlights it again.
     */
    public void clearSelected()
    {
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
        void OnItem(HyMatchProject data,int position);
    }
}
