/*
 * Lets the user edit a server address and port. onInitData fills the two fields from stored
 * preferences, and onSubmit writes the trimmed text back under "ip" and "port", shows a saved
 * message and closes the screen.
 */
package com.kq.app.marathon.main;

import android.widget.EditText;

import butterknife.BindView;

import com.kq.app.common.base.CommonActivity;
import com.kq.app.common.util.T;
import com.kq.app.marathon.R;

public class SettingActivity extends CommonActivity {
    @BindView(R.id.et_login_setting_ip)
    EditText etLoginSettingIp;
    @BindView(R.id.et_login_setting_port)
    EditText etLoginSettingPort;

    @Override
    protected void onBindView() {
        super.onBindView();
        setTitle(getResources().getString(R.string.setting));
    }

    @Override
    protected void onSubmit() {
        String ip = etLoginSettingIp.getText().toString().trim();
        String port = etLoginSettingPort.getText().toString().trim();
        dPreference.set("ip",ip);
        dPreference.set("port",port);

        T.showShort(this, getResources().getString(R.string.save_success));
        finish();
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        // With nothing stored, the address field starts with the default value and the port field
        // starts empty; in both fields the cursor is placed after the text.
        String ip = dPreference.get("ip","www.chinaath.com/api");
        String port = dPreference.get("port","");
        etLoginSettingIp.setText(ip);
        etLoginSettingIp.setSelection(ip.length());
        etLoginSettingPort.setText(port);
        etLoginSettingPort.setSelection(port.length());
    }

    @Override
    protected int getLayoutID() {
        return R.layout.main_setting_activity;
    }
}
