/*
 * Shows a disclaimer screen with two buttons and returns the user's choice to the fragment that
 * opened it. Each button stores a boolean "agree" in a bundle, hands it back with
 * invalidateBackRefresh and then closes the fragment. The title bar gets a fixed title and its
 * submit button is hidden.
 */
package com.kq.app.marathon.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.kq.app.common.base.CommonFragment;
import com.kq.app.marathon.R;

public class DisclaimerFragment extends CommonFragment {

    @BindView(R.id.negtive)
    TextView negtive;
    @BindView(R.id.positive)
    TextView positive;

    public static DisclaimerFragment newInstance() {
        return new DisclaimerFragment();
    }

    @Override
    protected void onInitData() {
        // Both listeners share this one bundle; each click overwrites "agree" before sending it
        // back, so the result reflects the last button pressed.
        final Bundle bundle = new Bundle();
        negtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bundle.putBoolean("agree",false);
                // The result is handed back before finish() so that it is in place when the screen
                // closes.
                invalidateBackRefresh(bundle);
                finish();
            }
        });

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bundle.putBoolean("agree",true);
                invalidateBackRefresh(bundle);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.login_disclaimer;
    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        titleBar.setTitle("线上跑免责声明");
        setSubmitBtnVisibility(false);
    }
}
