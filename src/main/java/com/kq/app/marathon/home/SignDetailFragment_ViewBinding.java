/*
 * Binds SignDetailFragment's annotated view fields to the views in an inflated layout and clears
 * them again. The constructor looks up each id in source and assigns it to the matching field.
 * unbind nulls the same fields and may run only once per binder.
 */
package com.kq.app.marathon.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public class SignDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; null once unbind has run.
     */
    private SignDetailFragment target;

    public SignDetailFragment_ViewBinding(SignDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
        // type; the quoted field name goes into that error.
        target.stateImg = Utils.findRequiredViewAsType(source, R.id.stateImg, "field 'stateImg'", ImageView.class);
        target.stateTv = Utils.findRequiredViewAsType(source, R.id.stateTv, "field 'stateTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.eventsIme = Utils.findRequiredViewAsType(source, R.id.eventsIme, "field 'eventsIme'", ImageView.class);
        target.lengthTv = Utils.findRequiredViewAsType(source, R.id.lengthTv, "field 'lengthTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
        target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.totalPriceTv, "field 'totalPriceTv'", TextView.class);
        target.redPayRv = Utils.findRequiredViewAsType(source, R.id.redPayRv, "field 'redPayRv'", XUIAlphaButton.class);
        target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.orderNumTv, "field 'orderNumTv'", TextView.class);
        target.orderStateTv = Utils.findRequiredViewAsType(source, R.id.orderStateTv, "field 'orderStateTv'", TextView.class);
        target.orderPayTv = Utils.findRequiredViewAsType(source, R.id.orderPayTv, "field 'orderPayTv'", TextView.class);
        target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.orderTimeTv, "field 'orderTimeTv'", TextView.class);
        // detailLl is declared as a plain View, so it needs no type check.
        target.detailLl = Utils.findRequiredView(source, R.id.detailLl, "field 'detailLl'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SignDetailFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Because the views are nulled after unbind, SignDetailFragment's countdown checks stateTv
        // for null before writing to it.
        target.stateImg = null;
        target.stateTv = null;
        target.titleTv = null;
        target.eventsIme = null;
        target.lengthTv = null;
        target.dateTv = null;
        target.priceTv = null;
        target.addressTv = null;
        target.numTv = null;
        target.totalPriceTv = null;
        target.redPayRv = null;
        target.orderNumTv = null;
        target.orderStateTv = null;
        target.orderPayTv = null;
        target.orderTimeTv = null;
        target.detailLl = null;
        target.mRecyclerView = null;
    }
}
