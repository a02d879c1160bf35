/*
 * Lists online events to sign up for, with at most one event selected at a time. The selection
 * lives in mHyMatchOnline and is matched by ssid. Each bind sets the row's checkbox from it and
 * records that checkbox in a map keyed by ssid. Tapping a row either clears the selection or calls
 * setSingleSelect, which unchecks every recorded checkbox and checks the tapped one. Callers can
 * preset the choice with setSelected and read it back with getSelect.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyMatchOnline;
import com.kq.app.marathon.utils.tools.GlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 报名线上赛事适配器
 * </pre>
 */
public class SportOnlineEventAdapter extends RecyclerView.Adapter {

    private List<HyMatchOnline> mListDatas;
    private Context mContext;
    /**
     * The chosen event, or null when nothing is chosen; only its ssid is compared against rows.
     */
    private HyMatchOnline mHyMatchOnline;

    /**
     * Maps each bound event's ssid to the checkbox last bound for it, so a tap can reach the
     * checkboxes of other rows.
     */
    private Map<String, CheckBox> checkBoxes = new HashMap<>();

    public SportOnlineEventAdapter(Context context, List<HyMatchOnline> list) {
        this.mContext = context;
        this.mListDatas = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.sport_online_events_item, viewGroup, false);
        return new OnlineEventHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (mListDatas != null && mListDatas.size() > 0) {
            OnlineEventHolder holder = (OnlineEventHolder) viewHolder;
            HyMatchOnline data = mListDatas.get(i);

            // No selection, or a different ssid, leaves the box unchecked. This check runs on
            // every bind because holders are reused.
            if (mHyMatchOnline == null || !data.getSsid().equals(mHyMatchOnline.getSsid())) {
                holder.checkbox.setChecked(false);
            } else {
                holder.checkbox.setChecked(true);
            }

            holder.eventTypeTv.setText(data.getSsztzdz());
            holder.eventTimeTv.setText("比赛时间：" + data.getBskssj() + " - " + data.getBsjssj());
            holder.titleTv.setText(data.getSsmc());
            holder.doneTv.setText(data.getYwcbsrs() + "人已完成比赛");
            holder.distanceTv.setText(data.getXmlc() + "公里");
            // An sszt of "0" shows the days until start, and "1" shows the days until the end.
            // Other values leave signTypeTv untouched.
            if ("0".equals(mListDatas.get(i).getSszt())) {
                holder.signTypeTv.setVisibility(View.VISIBLE);
                holder.signTypeTv.setText(mListDatas.get(i).getBsksts() + "天后开始");
            } else if ("1".equals(mListDatas.get(i).getSszt())) {
                holder.signTypeTv.setVisibility(View.VISIBLE);
                holder.signTypeTv.setText(mListDatas.get(i).getBsjsts() + "天后结束");
            }

            GlideUtils.setImageView(mContext, data.getXctp(), holder.imageIv);


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox is looked up by ssid in the map rather than taken from holder,
                    // so the state read is that of the checkbox last bound for this event.
                    if (checkBoxes.get(data.getSsid()).isChecked()) {
                        // 选中状态，取消选中
                        mHyMatchOnline = null;
                        checkBoxes.get(data.getSsid()).setChecked(false);
                    } else {
                        setSingleSelect(data);
                    }
                }
            });

            checkBoxes.put(data.getSsid(), holder.checkbox);
        }
    }

    /**
     * Unchecking every recorded checkbox first leaves only the tapped row checked. For example,
     * with A checked, tapping B unchecks A, checks B and makes mHyMatchOnline B.
     */
    private void setSingleSelect(HyMatchOnline data) {
        // 首先设置所有CheckBox为未选中状态
        for (CheckBox checkBox : checkBoxes.values()) {
            checkBox.setChecked(false);
        }

        // 设置当前项为已选中
        mHyMatchOnline = data;
        checkBoxes.get(data.getSsid()).setChecked(true);
    }

    public HyMatchOnline getSelect() {
        return mHyMatchOnline;
    }

    /**
     * Only stores the choice; checkboxes reflect it at their next bind, so callers must refresh
     * the list to show it.
     */
    public void setSelected(HyMatchOnline hyMatchOnline) {
        mHyMatchOnline = hyMatchOnline;
    }

    class OnlineEventHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.eventTypeTv)
        TextView eventTypeTv;
        @BindView(R.id.eventTimeTv)
        TextView eventTimeTv;
        @BindView(R.id.imageIv)
        ImageView imageIv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.distanceTv)
        TextView distanceTv;
        @BindView(R.id.doneTv)
        TextView doneTv;
        @BindView(R.id.signTypeTv)
        TextView signTypeTv;
        @BindView(R.id.checkbox)
        CheckBox checkbox;

        public OnlineEventHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return mListDatas == null || mListDatas.size() == 0 ? 0 : mListDatas.size();
    }

    public interface OnItemClick {
        void OnItem(HyMatchOnline entity, int position);
    }

    public OnItemClick mOnItemClick;

    public void setOnItemClickListener(OnItemClick listener) {
        mOnItemClick = listener;
    }
}
