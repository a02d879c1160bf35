/*
 * Fills the six @BindView fields of SignAddressSelectFragment from the inflated root by id,
 * casting where a type is given. unbind sets every field back to null and drops the fragment
 * reference.
 */
package com.kq.app.marathon.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public class SignAddressSelectFragment_ViewBinding implements Unbinder {
    private SignAddressSelectFragment target;

    public SignAddressSelectFragment_ViewBinding(SignAddressSelectFragment target, View source) {
        this.target = target;

        // Every lookup is required: an id missing from source throws, and the message names the
        // field, so each of these views must exist in the layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", KQRecyclerView.class);
        target.submitRv = Utils.findRequiredViewAsType(source, R.id.submitRv, "field 'submitRv'", XUIAlphaButton.class);
        target.totleAddressTv = Utils.findRequiredViewAsType(source, R.id.totleAddressTv, "field 'totleAddressTv'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    }

    @Override
    public void unbind() {
        SignAddressSelectFragment target = this.target;
        // Unbinding twice throws, because target is set to null on the first call; the fields are
        // cleared only after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.submitRv = null;
        target.totleAddressTv = null;
        target.smartRefreshLayout = null;
        target.emptyTv = null;
        target.emptyView = null;
    }
}
