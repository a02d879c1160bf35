/*
 * Shows team members in a RecyclerView, one HyRunnerCard per row, all with a single row layout.
 * onBindViewHolder writes the name and a labelled phone number for the record at the position, and
 * forwards row taps to the listener set by setOnItemClickListener.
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
import com.kq.app.marathon.entity.HyRunnerCard;
import com.xuexiang.xui.utils.ResUtils;

import java.util.List;

public class TeamMemberAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<HyRunnerCard> mListData;

    public TeamMemberAdapter(Context context, List<HyRunnerCard> hyRunnerCards) {
        mContext = context;
        mListData = hyRunnerCards;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored, and the layout is inflated from
        // the parent's context rather than mContext.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_team_member_item, parent, false);
        return new MyTeamMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped on a null or empty list, which matches getItemCount reporting 0 in
        // those cases.
        if (mListData!=null && mListData.size()>0){
            MyTeamMemberViewHolder teamMemberViewHolder = (MyTeamMemberViewHolder)holder;
            teamMemberViewHolder.nameTv.setText(mListData.get(position).getXm());
            // The phone text is the add_runner_card_phone string resource, then two spaces, then
            // the sjh value.
            teamMemberViewHolder.phoneTv.setText(ResUtils.getString(R.string.add_runner_card_phone)+"  "+mListData.get(position).getSjh());

            //设置点击事件
            teamMemberViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClick != null) {
                        mOnItemClick.OnItem(mListData.get(position), position);
                    }
                }
            });
        }
    }

    public OnItemClick mOnItemClick;
    public void setOnItemClickListener(OnItemClick onItemClick ){
        this.mOnItemClick = onItemClick;
    }
    public interface OnItemClick {
        void OnItem(HyRunnerCard hyRunnerCard, int position);
    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list and the list size otherwise.
        return mListData == null || mListData.size()==0?0:mListData.size();
    }

    class MyTeamMemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.phoneTv)
        TextView phoneTv;
        @BindView(R.id.selfTv)
        TextView selfTv;
        public MyTeamMemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
