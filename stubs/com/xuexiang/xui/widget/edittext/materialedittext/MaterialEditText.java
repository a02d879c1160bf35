/*
 * Stand-in for XUI's MaterialEditText (com.xuexiang.xui, not served by any registry): an
 * EditText whose validate() checks its text against the rule its layout sets (app:met_regexp)
 * and shows app:met_errorMessage as the field's error when the text does not match.
 */
package com.xuexiang.xui.widget.edittext.materialedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.xuexiang.xui.R;

public class MaterialEditText extends AppCompatEditText {

    private String mRegexp;
    private String mErrorMessage;

    public MaterialEditText(Context context) {
        this(context, null);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialEditText);
        mRegexp = a.getString(R.styleable.MaterialEditText_met_regexp);
        mErrorMessage = a.getString(R.styleable.MaterialEditText_met_errorMessage);
        a.recycle();
    }

    /**
     * @return true when the text matches the rule (or no rule is set); otherwise the error
     * message is shown on the field and false is returned
     */
    public boolean validate() {
        boolean valid = mRegexp == null || getEditValue().matches(mRegexp);
        setError(valid ? null : mErrorMessage);
        return valid;
    }

    public String getEditValue() {
        return getText() == null ? "" : getText().toString();
    }
}
