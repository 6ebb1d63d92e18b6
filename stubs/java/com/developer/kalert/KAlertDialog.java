// Small replacement for the KAlertDialog library, which no registry here serves: a dialog with a
// title, a text and a confirm button that calls its KAlertClickListener.
package com.developer.kalert;

import android.app.AlertDialog;
import android.content.Context;

public class KAlertDialog extends AlertDialog {

    private CharSequence confirmText = "OK";
    private KAlertClickListener confirmListener;

    public KAlertDialog(Context context, int alertType) {
        // alertType is ignored in this stub, where the library draws an icon for each type.
        super(context);
    }

    public KAlertDialog setTitleText(String text) {
        setTitle(text);
        return this;
    }

    public KAlertDialog setContentText(String text) {
        setMessage(text);
        return this;
    }

    public KAlertDialog setConfirmText(String text) {
        confirmText = text;
        return this;
    }

    public KAlertDialog setConfirmClickListener(KAlertClickListener listener) {
        confirmListener = listener;
        return this;
    }

    @Override
    public void show() {
        setButton(BUTTON_POSITIVE, confirmText, (dialog, which) -> {
            if (confirmListener != null) {
                confirmListener.onClick(this);
            }
        });
        super.show();
    }

    public void dismissWithAnimation() {
        dismiss();
    }

    public interface KAlertClickListener {
        void onClick(KAlertDialog kAlertDialog);
    }
}
