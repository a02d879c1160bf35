/*
 * Shows a list of HyRunnerCard entries as RecyclerView rows with name and masked phone, a self
 * label, and edit and delete icons. onCreateViewHolder inflates runner_card_item, RunnerViewHolder
 * binds its views through ButterKnife, and onBindViewHolder fills them from the card at that
 * position. Edit and delete taps go to the callbacks set by setOnItemClickListener and
 * setOnDeleteListener; while none is set, taps do nothing. The constructor keeps the caller's list
 * object rather than a copy, so later changes to it appear once the adapter is notified.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyRunnerCard;
import com.xuexiang.xui.utils.ResUtils;

import java.util.List;

public class RunnerCardAdapter extends RecyclerView.Adapter {
    private List<HyRunnerCard> mListDate;
    private Context mContext;
    public OnItemClick mOnItemClick;
    private OnDeleteListener onDeleteListener;

    public RunnerCardAdapter(Context context, List<HyRunnerCard> mListDate) {
        this.mContext = context;
        this.mListDate = mListDate;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.runner_card_item, parent, false);
        return new RunnerViewHolder(listItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Returns without touching the views when the list is null or empty; getItemCount reports
        // 0 in that case, so normally no bind is requested.
        if (mListDate == null || mListDate.size() <= 0) {
            return;
        }
        RunnerViewHolder runnerViewHolder = (RunnerViewHolder) holder;
        HyRunnerCard runnerCardBean = mListDate.get(position);
        // Empty fields clear the view, so a recycled holder does not keep text from a previous card.
        if (!TextUtils.isEmpty(runnerCardBean.getXm())) {
            runnerViewHolder.nameTv.setText(runnerCardBean.getXm());
        } else {
            runnerViewHolder.nameTv.setText("");
        }
        if (!TextUtils.isEmpty(runnerCardBean.getSjh())) {
            // Mask the middle four digits of the phone number
            String phone = runnerCardBean.getSjh().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            // The regex keeps the first three and last four digits of an 11-digit run, e.g.
            // 12345678901 becomes 123****8901; shorter digit runs stay as they are. The
            // p_runner_phone label and three spaces are put before the number.
            runnerViewHolder.phoneTv.setText(ResUtils.getString(R.string.p_runner_phone) + "   " + phone);
        } else {
            runnerViewHolder.phoneTv.setText("");
        }

        // A gx of "0" shows the self label and makes delete INVISIBLE, which keeps its layout
        // space; any other value, null included, hides the label with GONE and shows delete.
        if ("0".equals(mListDate.get(position).getGx())) {
            runnerViewHolder.selfTv.setVisibility(View.VISIBLE);
            runnerViewHolder.delImage.setVisibility(View.INVISIBLE);
        } else {
            runnerViewHolder.selfTv.setVisibility(View.GONE);
            runnerViewHolder.delImage.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on every bind, replacing those from the holder's previous card,
        // and report the card and position captured at this bind.
        runnerViewHolder.updateImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClick != null){
                    mOnItemClick.OnItem(runnerCardBean, position);
                }
            }
        });

        runnerViewHolder.delImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onDeleteListener != null && onDeleteListener != null){
                    // The delete callback gets the position and the card's pzid, not the card
                    // object.
                    onDeleteListener.delete(position, runnerCardBean.getPzid());
                }
            }
        });

    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }
    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.mOnItemClick= onItemClick;
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both count as 0 rows.
        return mListDate == null || mListDate.size() == 0 ? 0 : mListDate.size();
    }

    /**
     * ButterKnife.bind fills the five annotated fields from the row view; they are package-private
     * because the binding class assigns them directly.
     */
    class RunnerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.phoneTv)
        TextView phoneTv;
        @BindView(R.id.delImage)
        ImageView delImage;
        @BindView(R.id.updateImg)
        ImageView updateImg;
        @BindView(R.id.selfTv)
        TextView selfTv;

        public RunnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called from the edit icon with the bound card and its position.
     */
    public interface OnItemClick {
        void OnItem(HyRunnerCard runnerCard, int position);
    }

    public interface OnDeleteListener {
        void delete(int position, String pzid);
    }

}
