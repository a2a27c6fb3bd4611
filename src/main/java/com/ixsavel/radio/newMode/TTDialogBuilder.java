/*
 * Fluent builder that records title, message, button and cancel settings in a TTDialogParams and
 * turns them into a TTDialog. Each setter writes one or two params fields and returns the builder.
 * create builds a new dialog from the stored params on every call, and show is create followed by
 * showing it.
 */
package com.ixsavel.radio.newMode;

import android.content.Context;
import android.content.DialogInterface;

public class TTDialogBuilder {

    private final TTDialogParams params;

    public TTDialogBuilder(Context context) {
        params = new TTDialogParams(context);
    }

    public TTDialogBuilder setTitle(int resId) {
        // getText resolves the resource now, so the text is fixed at call time; an unknown id
        // throws Resources.NotFoundException.
        params.title = params.context.getText(resId);
        return this;
    }

    public TTDialogBuilder setMessage(int resId) {
        params.message = params.context.getText(resId);
        return this;
    }

    public TTDialogBuilder setMessage(CharSequence text) {
        params.message = text;
        return this;
    }

    /**
     * Calling a button setter again replaces both text and listener; a null listener still shows
     * the button, because apply checks only the text.
     */
    public TTDialogBuilder setPositiveButton(int resId, final DialogInterface.OnClickListener listener) {
        params.positiveText = params.context.getText(resId);
        params.positiveListener = listener;
        return this;
    }

    public TTDialogBuilder setPositiveButton(CharSequence text,
            final DialogInterface.OnClickListener listener) {
        params.positiveText = text;
        params.positiveListener = listener;
        return this;
    }

    public TTDialogBuilder setNegativeButton(int resId, final DialogInterface.OnClickListener listener) {
        params.negativeText = params.context.getText(resId);
        params.negativeListener = listener;
        return this;
    }

    public TTDialogBuilder setNegativeButton(CharSequence text,
            final DialogInterface.OnClickListener listener) {
        params.negativeText = text;
        params.negativeListener = listener;
        return this;
    }

    public TTDialogBuilder setNeutralButton(CharSequence text,
            final DialogInterface.OnClickListener listener) {
        params.neutralText = text;
        params.neutralListener = listener;
        return this;
    }

    public TTDialogBuilder setCancelable(boolean cancelable) {
        params.cancelable = cancelable;
        return this;
    }

    public TTDialog create() {
        final TTDialog dialog = new TTDialog(params.context);
        params.apply(dialog.controller);
        dialog.setCancelable(params.cancelable);
        // Touch-outside cancelling follows cancelable exactly.
        if (params.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        } else {
            dialog.setCanceledOnTouchOutside(false);
        }
        // The cancel listener is set even when it is null, but the key listener only when one was
        // given.
        dialog.setOnCancelListener(params.cancelListener);
        if (params.keyListener != null)
            dialog.setOnKeyListener(params.keyListener);
        return dialog;
    }

    public TTDialog show() {
        final TTDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
