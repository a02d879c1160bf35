/*
 * Shows sport records in a RecyclerView, where records that carry a type act as month headers and
 * all others as run rows. getItemViewType picks 1 or 2 from the type, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills that holder from the record at the same index.
 * Row taps go to the listener given to setOnItemSelectedListener, which is read at tap time.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HySportRecord;

import java.util.List;

public class SportRecordAdapter extends RecyclerView.Adapter{

    private Context mContext;
    private List<HySportRecord> mListData;

    private View view;

    public SportRecordAdapter(Context mContext, List<HySportRecord> mListData) {
        this.mContext = mContext;
        this.mListData = mListData;
    }

    //有type的记录为月份头部
    @Override
    public int getItemViewType(int position) {
        // TextUtils.isEmpty treats both null and "" as empty, so either value makes the record a
        // run row (2), while any non-empty type such as "a" makes it a header (1).
        if(!TextUtils.isEmpty(mListData.get(position).getType())) {
            return 1;
        }else {
            return 2;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == 1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.personal_result_head, parent, false);
            return new ViewHolderHead(view);

        }else {
            view = LayoutInflater.from(mContext).inflate(R.layout.personal_result_item, parent, false);
            return new MyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        // Headers and rows are both read from mListData by index, so each header takes up its own
        // position in the list.
        final HySportRecord hySportRecord = mListData.get(i);

        if (holder instanceof ViewHolderHead) {
            ViewHolderHead viewHolderHead = (ViewHolderHead)holder;
            viewHolderHead.yearTv.setText(hySportRecord.getY());
            viewHolderHead.monthTv.setText(hySportRecord.getM() + "月");
            viewHolderHead.lengthTv.setText(hySportRecord.getLcs() + "km");

            viewHolderHead.totleCountTv.setText("累计运动次数" + hySportRecord.getLjydcs() + "次    累计运动时长" + hySportRecord.getLjsc() + "h");

            // This second write replaces the lcs text set above, so the header ends up showing the
            // ljgl value with a km suffix.
            viewHolderHead.lengthTv.setText(hySportRecord.getLjgl() + "km");
        }

        if(holder instanceof  MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder)holder;
            myViewHolder.dateTv.setText(hySportRecord.getD());

            myViewHolder.totleLengthTv.setText(hySportRecord.getLcs() + "km");

            myViewHolder.timeTv.setText(hySportRecord.getYdsc());
            myViewHolder.speedTv.setText(hySportRecord.getPjps());
            myViewHolder.fatTv.setText(hySportRecord.getRl());

            // Any one non-empty value among these three fields labels the row as an online run. A
            // recycled holder has its label cleared when all three are empty.
            if(!hySportRecord.getSsmc().equals("") || !hySportRecord.getXmid().equals("") || !hySportRecord.getSsid().equals("")) {
                myViewHolder.typeTv.setText("线上跑");
            } else {
                myViewHolder.typeTv.setText("");
            }


            // The lambda captures this record and the bound index i. The listener is checked for
            // null on each tap, so taps made before a listener is set do nothing.
            myViewHolder.itemView.setOnClickListener(view -> {
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.OnItem(hySportRecord, i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list and the list size otherwise, so a null list never
        // reaches getItemViewType.
        return mListData == null || mListData.size() == 0 ? 0 : mListData.size();
    }
    /**
     * The itemView field declared here hides RecyclerView.ViewHolder's own itemView. As a result,
     * onBindViewHolder attaches its click listener to the child view with id itemView that
     * ButterKnife.bind finds in the row layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateTv)
        TextView dateTv;
        @BindView(R.id.typeTv)
        TextView typeTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.speedTv)
        TextView speedTv;
        @BindView(R.id.fatTv)
        TextView fatTv;
        @BindView(R.id.totleLengthTv)
        TextView totleLengthTv;
        @BindView(R.id.itemView)
        View itemView;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    class ViewHolderHead extends RecyclerView.ViewHolder {

        @BindView(R.id.yearTv)
        TextView yearTv;
        @BindView(R.id.totleCountTv)
        TextView totleCountTv;
        @BindView(R.id.monthTv)
        TextView monthTv;
        @BindView(R.id.lengthTv)
        TextView lengthTv;
        public ViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public OnItemSelectedListener mOnItemSelectedListener;
    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener ){
        this.mOnItemSelectedListener = onItemSelectedListener;
    }
    public interface OnItemSelectedListener {
        void OnItem(HySportRecord hySportRecord, int position);
    }
}
