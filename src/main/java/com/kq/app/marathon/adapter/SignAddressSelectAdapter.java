/*
 * Lets the user pick at most one HyAddress from a RecyclerView list; each row has name, phone and
 * address views, a checkbox and a more button. The chosen address is held in runnerCard:
 * setSelected presets it and getSelect reads it back. Each bind records the row's CheckBox in
 * checkBoxes under the address dzid. Row taps use that map either to clear every box and tick one,
 * or to untick the current one. More-button taps go to the OnItemClick callback.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyAddress;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignAddressSelectAdapter extends RecyclerView.Adapter {
    private List<HyAddress> mListDate;
    /**
     * Maps each dzid to the CheckBox last bound for that address; only rows bound so far are in
     * it, so setSingleSelect can only untick boxes it holds.
     */
    private Map<String, CheckBox> checkBoxes = new HashMap<>();
    private Context mContext;
    public OnItemClick mOnItemClick;
    private HyAddress runnerCard;

    public SignAddressSelectAdapter(Context context, List<HyAddress> mListDate) {
        this.mContext = context;
        this.mListDate = mListDate;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_sign_address_select, parent, false);
        return new RunnerViewHolder(listItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Holders are never recycled, so each CheckBox in checkBoxes stays tied to the address it
        // was bound for instead of being reused for another row.
        holder.setIsRecyclable(false);
        if (mListDate == null || mListDate.size() <= 0) {
            return;
        }
        RunnerViewHolder runnerViewHolder = (RunnerViewHolder) holder;
        HyAddress runnerCardBean = mListDate.get(position);
        // The checked state comes from comparing dzid with the stored selection, so a selection
        // made through setSelected before binding shows ticked.
        if (runnerCard != null && runnerCardBean.getDzid().equals(runnerCard.getDzid())) {
            runnerViewHolder.checkbox.setChecked(true);
        } else {
            runnerViewHolder.checkbox.setChecked(false);
        }
        runnerViewHolder.nameTv.setText(runnerCardBean.getShrxm());
        runnerViewHolder.phoneTv.setText(runnerCardBean.getSjh());
        // szqy and xxdz are joined with no separator.
        runnerViewHolder.addressTv.setText(runnerCardBean.getSzqy() + runnerCardBean.getXxdz());
        runnerViewHolder.itemView.setOnClickListener(view -> {
            // Tapping the ticked row clears the selection, so getSelect then returns null; tapping
            // any other row moves the selection there.
            if (checkBoxes.get(mListDate.get(position).getDzid()).isChecked()) {
                runnerCard = null;
                checkBoxes.get(mListDate.get(position).getDzid()).setChecked(false);
            } else {
                setSingleSelect(runnerCardBean);
            }
        });
        runnerViewHolder.moreBtn.setOnClickListener(view -> {
            if (mOnItemClick != null) {
                mOnItemClick.OnItem(runnerCardBean, position);
            }
        });
        // The map entry is added after the listeners are set, but the click listener reads the map
        // only at tap time, when the entry is already present.
        checkBoxes.put(runnerCardBean.getDzid(), runnerViewHolder.checkbox);
    }

    /**
     * Unticks every known box before ticking the new one, which keeps at most one box checked, and
     * stores the selection before the tick.
     */
    private void setSingleSelect(HyAddress runnerCard) {
        for (CheckBox checkBox : checkBoxes.values()) {
            checkBox.setChecked(false);
        }
        this.runnerCard = runnerCard;
        checkBoxes.get(runnerCard.getDzid()).setChecked(true);
    }

    public HyAddress getSelect() {
        return runnerCard;
    }

    /**
     * Only stores the value; rows already on screen keep their ticks until they are bound again,
     * e.g. after notifyDataSetChanged.
     */
    public void setSelected(HyAddress runnerCard) {
        this.runnerCard = runnerCard;
    }

    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return mListDate == null || mListDate.size() == 0 ? 0 : mListDate.size();
    }

    class RunnerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.phoneTv)
        TextView phoneTv;
        @BindView(R.id.moreBtn)
        View moreBtn;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.addressTv)
        TextView addressTv;

        public RunnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the row's address and bound position when moreBtn is tapped.
     */
    public interface OnItemClick {
        void OnItem(HyAddress runnerCard, int position);
    }

}
