// Stand-in for the VerifyEditText library class of the same name (not served for this support-library app):
// a one-line field for a verification code, shown centred and spaced out; getContent gives the code typed.
package com.github.cirno_poi.verifyedittextlibrary;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

public class VerifyEditText extends EditText {
    public VerifyEditText(Context context) {
        this(context, null);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setGravity(Gravity.CENTER);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        setLetterSpacing(0.5f);
    }

    /** The code typed so far. */
    public String getContent() {
        return getText().toString();
    }
}
