/*
 * Binds NewsDetailsFragment's view fields to the views in its layout and clears them again. The
 * constructor looks up each id in the source view and assigns it with the required type; unbind
 * nulls the same fields and can be called only once per binding.
 */
package com.kq.app.marathon.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.common.view.CustomRecyclerView;
import com.kq.app.marathon.R;

public class NewsDetailsFragment_ViewBinding implements Unbinder {
    private NewsDetailsFragment target;

    public NewsDetailsFragment_ViewBinding(NewsDetailsFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails here, with the
        // field name in the message.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
        target.lineTv = Utils.findRequiredViewAsType(source, R.id.lineTv, "field 'lineTv'", TextView.class);
        target.cententTv = Utils.findRequiredViewAsType(source, R.id.cententTv, "field 'cententTv'", TextView.class);
        target.zwtImg = Utils.findRequiredViewAsType(source, R.id.zwtImg, "field 'zwtImg'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", CustomRecyclerView.class);
        target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tipsTv, "field 'tipsTv'", TextView.class);
        target.endTv = Utils.findRequiredViewAsType(source, R.id.endTv, "field 'endTv'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsDetailsFragment target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree.
        target.titleTv = null;
        target.timeTv = null;
        target.numTv = null;
        target.lineTv = null;
        target.cententTv = null;
        target.zwtImg = null;
        target.mRecyclerView = null;
        target.tipsTv = null;
        target.endTv = null;
    }
}
