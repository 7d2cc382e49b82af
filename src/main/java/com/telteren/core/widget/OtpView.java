/*
 * Takes a numeric one-time code of fixed length and, after every edit, tells an OtpListener
 * whether the code is complete. The length comes from the otpLength attribute or stays 4, and init
 * then caps input at that length and attaches the watcher, so the attribute must be read before
 * init runs. The watcher compares the current text length with the same field, so the input cap
 * and the completion test always agree.
 */
package com.telteren.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.telteren.core.R;

import app.resources.base.listener.OtpListener;

/**
 * The entry of a one-time code of N digits (app:otpLength, 4 by default). Its listener hears
 * on every change whether all digits are in.
 */
public class OtpView extends AppCompatEditText {

    private int length = 4;
    private OtpListener otpListener;

    public OtpView(Context context) {
        super(context);
        init();
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.OtpView);
            length = array.getInt(R.styleable.OtpView_otpLength, length);
            array.recycle();
        }
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces the whole filter array, so this length filter is the only one the
        // field keeps.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        addTextChangedListener(new CompletionWatcher());
    }

    public void setOtpListener(OtpListener otpListener) {
        this.otpListener = otpListener;
    }

    /**
     * The digits entered so far.
     */
    public String getOTP() {
        // getText can be null on an EditText, so callers get an empty string instead.
        return getText() == null ? "" : getText().toString();
    }

    /**
     * Tells the listener, after each change, whether the code is complete.
     */
    private class CompletionWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // This fires on deletions too: with length 4, typing "1234" reports true, and a
            // backspace to "123" reports false again.
            if (otpListener != null) {
                otpListener.onOtpStateChanged(s.length() == length);
            }
        }
    }
}
