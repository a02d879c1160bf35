/*
 * Shows the runner cards chosen for sign-up, one row per card with name, phone and a self tag.
 * Rows are inflated in onCreateViewHolder and filled in onBindViewHolder from the shared list. The
 * delete icon reports the card and its bound position to a listener set from outside. The adapter
 * itself never removes anything from the list; that is left to the listener's owner.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyRunnerCard;

import java.util.List;

/**
 * <pre>
 *     desc   : 跑步卡适配器
 * </pre>
 */
public class SignSelectedPersonAdapter extends RecyclerView.Adapter {

    /**
     * The list is held by reference, so callers that change it through getData must notify the
     * adapter themselves.
     */
    private List<HyRunnerCard> mListDate;
    private Context mContext;
    public onRemoveCardListener onRemoveCardListener;

    public SignSelectedPersonAdapter(Context mContext, List<HyRunnerCard> list) {
        this.mContext = mContext;
        this.mListDate = list;
    }

    public List<HyRunnerCard> getData() {
        return mListDate;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.home_sign_person_selected, viewGroup, false);
        return new RunnerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (mListDate != null && mListDate.size() > 0) {
            RunnerViewHolder holder = (RunnerViewHolder) viewHolder;
            HyRunnerCard entity = mListDate.get(i);
            holder.nameTv.setText(entity.getXm());
            holder.phoneTv.setText(entity.getSjh());

            // A gx value of "0" shows selfTv; any other value, including null, hides it. Both
            // branches set visibility, so a recycled row never keeps a stale tag.
            if ("0".equals(mListDate.get(i).getGx())) {
                holder.selfTv.setVisibility(View.VISIBLE);
            } else {
                holder.selfTv.setVisibility(View.GONE);
            }

            holder.deleteBtn.setOnClickListener(v -> {
                if (null != onRemoveCardListener) {
                    // Passes the card object together with the position captured when this row was
                    // bound.
                    onRemoveCardListener.onRemove(entity, i);
                }
            });
        }
    }

    class RunnerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.phoneTv)
        TextView phoneTv;
        @BindView(R.id.deleteBtn)
        ImageView deleteBtn;
        @BindView(R.id.selfTv)
        TextView selfTv;

        public RunnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onRemoveCardListener {
        void onRemove(HyRunnerCard data, int i);
    }

    public void setOnRemoveCardListener(onRemoveCardListener onRemoveCardListener) {
        this.onRemoveCardListener = onRemoveCardListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows, so onBindViewHolder is never asked to
        // read from it.
        return mListDate == null || mListDate.size() == 0 ? 0 : mListDate.size();
    }

}
