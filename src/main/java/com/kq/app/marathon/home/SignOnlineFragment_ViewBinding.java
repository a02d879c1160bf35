/*
 * Wires SignOnlineFragment's sign button to onViewClick through a debouncing listener and removes
 * that listener again on unbind.
 */
package com.kq.app.marathon.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kq.app.marathon.R;

public class SignOnlineFragment_ViewBinding implements Unbinder {
    private SignOnlineFragment target;
    /**
     * Kept so unbind can remove the listener from the same view.
     */
    private View signBtnView;

    public SignOnlineFragment_ViewBinding(SignOnlineFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.signBtn, "method 'onViewClick'");
        signBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws; the listener is cleared so the view no longer calls into the
        // fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        signBtnView.setOnClickListener(null);
        signBtnView = null;
    }
}
