/*
 * Text field that shows a clear icon at its right edge while it holds text, and empties itself
 * when the icon is tapped. The constructor takes the right compound drawable, or a fallback image,
 * sizes it, hides it, and registers the view as its own focus and text listener. onFocusChange and
 * onTextChanged then show or hide the icon, and onTouchEvent clears the text and tells an optional
 * OnTextClearListener.
 */
package com.lordara.poetry.widget;

import app.home.ExtensionsKt;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.scmp.lzhs.R;

import androidx.appcompat.widget.AppCompatEditText;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * Kept even while hidden, because setClearIconVisible swaps it in and out of the right
     * drawable slot.
     */
    public Drawable clearDrawable;
    public OnTextClearListener clearListener;

    public interface OnTextClearListener {
        void onClear();
    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // On gaining focus the icon appears only if there is text; losing focus always hides it.
        setClearIconVisible(hasFocus && getText().length() > 0);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Typing shows the icon whenever the text is non-empty, whether or not the view has focus.
        setClearIconVisible(charSequence.length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Index 2 is the right drawable; it is null while the icon is hidden, so touches are not
        // checked then.
        if (getCompoundDrawables()[2] != null) {
            // A release inside the clear icon's area on the right edge clears the text.
            boolean touchedIcon = true;
            // The hit area is the strip from the icon's left edge to the view's right edge, with
            // no vertical check. Example: width 400, right padding 10 and an icon 40 wide accept x
            // strictly between 350 and 400.
            if (motionEvent.getAction() != MotionEvent.ACTION_UP || motionEvent.getX() <= (getWidth() - getPaddingRight()) - this.clearDrawable.getIntrinsicWidth() || motionEvent.getX() >= getWidth()) {
                touchedIcon = false;
            }
            if (touchedIcon) {
                // setText triggers onTextChanged with empty text, which hides the icon before the
                // listener runs.
                setText("");
                OnTextClearListener onTextClearListener = this.clearListener;
                if (onTextClearListener != null) {
                    onTextClearListener.onClear();
                }
            }
        }
        // The event always reaches the superclass, so normal cursor and editing behaviour
        // continues.
        return super.onTouchEvent(motionEvent);
    }

    public void setClearIconVisible(boolean visible) {
        Drawable drawable = visible ? this.clearDrawable : null;
        // The left, top and bottom drawables are passed back unchanged, so only the right slot
        // changes.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], drawable, getCompoundDrawables()[3]);
    }

    public void setOnTextClearListener(OnTextClearListener onTextClearListener) {
        this.clearListener = onTextClearListener;
    }

    public ClearEditText(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.clearDrawable = getCompoundDrawables()[2];
        if (this.clearDrawable == null) {
            this.clearDrawable = getResources().getDrawable(R.mipmap.ic_clear);
        }
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set here
        // once, to the intrinsic size.
        this.clearDrawable.setBounds(0, 0, this.clearDrawable.getIntrinsicWidth(), this.clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
        // 5 dp, converted to pixels, separates the icon from the text.
        setCompoundDrawablePadding(ExtensionsKt.dp2px(5));
    }
}
