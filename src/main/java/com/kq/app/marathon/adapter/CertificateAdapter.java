/*
 * Lists Certificate records in one RecyclerView, where getItemViewType decides per position
 * whether an entry is a year header or a certificate card. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills whichever holder it gets from the same list entry.
 * Tapping a card passes its Certificate and position to the optional OnItemClick listener; headers
 * have no click handling. The constructor keeps the caller's list, so rows appear in exactly that
 * list's order, headers included.
 */
package com.kq.app.marathon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.Certificate;
import com.kq.app.marathon.utils.tools.GlideUtils;
import com.xuexiang.xui.utils.ResUtils;

import java.util.List;

/**
 * Shows certificates: a row of type "1" is a header holding its year (getNf); every other row is a
 * certificate card.
 */
public class CertificateAdapter extends RecyclerView.Adapter {
    /**
     * getItemViewType returns this for header rows, and onCreateViewHolder tests only for this
     * value.
     */
    public final static int TYPE_HEAD_STICKY = 1;
    private static final int TYPE_NEW_INFO = 2;
    private Context mContext;
    private List<Certificate> mListDatas;
    public OnItemClick mOnItemClick;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_HEAD_STICKY gets the certificate layout.
        if (TYPE_HEAD_STICKY == viewType){
            // The inflater uses mContext rather than parent.getContext(), so rows take the theme
            // of the context given to the constructor.
            View view = LayoutInflater.from(mContext).inflate(R.layout.personal_cj_head, parent, false);
            return new HeadViewHolder(view);
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.certificate_item, parent, false);
            return new ZsViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The two instanceof checks are independent. Only one can match, because
        // onCreateViewHolder builds only these two holder types.
        if (holder instanceof ZsViewHolder){
            ZsViewHolder viewHolder = (ZsViewHolder) holder;
            if (mListDatas != null && mListDatas.size() > 0){
                Certificate dataBean = mListDatas.get(position);
                viewHolder.ssmcTv.setText(dataBean.getSsmc());
                viewHolder.cjTv.setText(ResUtils.getString(R.string.sport_cj) + "   " + dataBean.getBscj());
                viewHolder.ssrqTv.setText(ResUtils.getString(R.string.sport_data) + "   " + dataBean.getBskssj());
                viewHolder.sfhmTv.setText(ResUtils.getString(R.string.sport_nun) + "   " + dataBean.getHmp());
                // Each detail line is a label resource, three spaces, then the value. The rank
                // line also appends sport_ming, so a getMc of 5 shows the sport_pm label, three
                // spaces, "5", then the sport_ming text.
                viewHolder.pmTv.setText(ResUtils.getString(R.string.sport_pm) + "   "+  dataBean.getMc() + ResUtils.getString(R.string.sport_ming));
                GlideUtils.setImageView(mContext, dataBean.getZs() ,viewHolder.zsImg);
                // The listener is reattached on each bind, so a recycled card reports the
                // Certificate and position of the row it now shows.
                viewHolder.mCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClick != null){
                            mOnItemClick.OnItem(dataBean , position);
                        }
                    }
                });
            }
        }
        if (holder instanceof HeadViewHolder){
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            // Header rows read getNf from the same list entry that getItemViewType marked with
            // type "1".
            headViewHolder.yearTv.setText(mListDatas.get(position).getNf());
        }

    }

    public CertificateAdapter(Context context , List<Certificate> listDatas){
        mContext = context;
        mListDatas = listDatas;
    }
    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0. This keeps getItemViewType from being called
        // on a null list.
        return mListDatas == null || mListDatas.size() == 0 ? 0 : mListDatas.size();
    }

    public void setOnItemClickListener(OnItemClick onItemClick){
        mOnItemClick = onItemClick;
    }

    /**
     * Its fields are filled by CertificateAdapter$ZsViewHolder_ViewBinding when ButterKnife.bind
     * runs.
     */
    class ZsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ssmcTv)
        TextView ssmcTv;
        @BindView(R.id.ssrqTv)
        TextView ssrqTv;
        @BindView(R.id.sfhmTv)
        TextView sfhmTv;
        @BindView(R.id.zsImg)
        ImageView zsImg;
        @BindView(R.id.cjTv)
        TextView cjTv;
        @BindView(R.id.pmTv)
        TextView pmTv;
        @BindView(R.id.mCardView)
        CardView mCardView;

        public ZsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are items of their own (type "1", one before each year), so the item count is
        // not increased for them.
        if ("1".equals(mListDatas.get(position).getType())) {
            return TYPE_HEAD_STICKY;
        } else {
            return TYPE_NEW_INFO;
        }
    }

    /**
     * Holds only the year TextView and is bound through
     * CertificateAdapter$HeadViewHolder_ViewBinding.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.yearTv)
        TextView yearTv;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Only card rows call this; header rows never reach it.
     */
    public interface OnItemClick{
        void OnItem(Certificate dataBean , int position);
    }
}
