/*
 * Dialog whose layout and key handling are delegated to a TTDialogController, which the
 * constructor builds over the dialog's window. The one-argument constructor passes the fixed theme
 * resource 2131230722. Titles go to both the base dialog and the controller, and content is
 * installed in onCreate. Key events go to the controller first and fall back to Dialog only when
 * the controller does not consume them.
 */
package com.ixsavel.radio.newMode;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

public class TTDialog extends Dialog implements DialogInterface {

    TTDialogController controller;

    public TTDialog(Context context) {
        this(context, 2131230722);
    }

    protected TTDialog(Context context, int theme) {
        super(context, theme);
        controller = new TTDialogController(context, this, getWindow());
    }

    @Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		controller.setTitle(title);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller.installContent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (controller.onKeyDown(keyCode, event)) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (controller.onKeyUp(keyCode, event)) return true;
        return super.onKeyUp(keyCode, event);
    }
}
