/*
 * Lists HyTeam entries one row each, showing getBsddzdz, getTdmc, a labelled getTdcjsj and a
 * labelled member count. A tap anywhere on a row passes that HyTeam to the OnItemClick listener
 * set through setOnItemClickListener. The listener field is read at click time, so with no
 * listener set, taps do nothing.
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
import com.kq.app.marathon.entity.HyTeam;
import com.xuexiang.xui.utils.ResUtils;

import java.util.List;

/**
 * @describe  我的-》组队
 */
public class PersonalTeamAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<HyTeam> mListData;

    public PersonalTeamAdapter(Context context, List<HyTeam> list) {
        this.mContext = context;
        this.mListData = list;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.personal_team_item, viewGroup, false);
        return new MyViewHolde(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolde holde = (MyViewHolde) viewHolder;
        // There is no null or range check here. It relies on getItemCount, which is 0 for a null
        // or empty list.
        final HyTeam hyTeam = mListData.get(position);
        holde.addressTv.setText(hyTeam.getBsddzdz());
        holde.titleTv.setText(hyTeam.getTdmc());
        // The label and the creation time are joined by three spaces: the p_team_time text, then "
        // ", then getTdcjsj.
        holde.timeTv.setText(ResUtils.getString(R.string.p_team_time)+"   "+hyTeam.getTdcjsj());
        // getTdrs sits between the p_team_member label and the p_team_unit suffix. For example, 5
        // gives the label, three spaces, "5", then the unit text.
        holde.memberTv.setText(ResUtils.getString(R.string.p_team_member)+"   "+hyTeam.getTdrs()+ ResUtils.getString(R.string.p_team_unit));

        // A new listener is set on each bind, so a reused row reports the team it now shows rather
        // than the one it showed before.
        holde.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    mOnItemClick.OnItem(hyTeam);
                }
            }
        });
    }


    class MyViewHolde extends RecyclerView.ViewHolder {

        @BindView(R.id.addressTv)
        TextView addressTv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.memberTv)
        TextView memberTv;

        public MyViewHolde(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public PersonalTeamAdapter.OnItemClick mOnItemClick;

    public void setOnItemClickListener(PersonalTeamAdapter.OnItemClick onItemClickListener) {
        this.mOnItemClick = onItemClickListener;
    }

    public interface OnItemClick {
        /* 单击事件回调方法*/
        void OnItem(HyTeam item);
    }
    @Override
    public int getItemCount() {

        // Returns 0 for a null list and its size otherwise, so onBindViewHolder is never asked for
        // a row of a null list.
        return mListData == null || mListData.size() == 0 ? 0 : mListData.size();
    }
}
