/*
 * Keeps a dialog's title, icon, message, list, custom view and button settings, then lays them
 * into the window's tt_alert_dialog layout in one pass. Setters only record values, so they must
 * run before installContent; afterwards only setTitle still reaches the screen. Button clicks go
 * through TTDialogButtonListener and this controller's main-thread handler: a button's message
 * runs its OnClickListener, and a message with what 1 dismisses. Key events go to the message's
 * scroll view when there is one.
 */
package com.ixsavel.radio.newMode;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixsavel.radio.R;

/**
 * Builds a TTDialog's content from tt_alert_dialog: the title with its icon, the message, a list
 * or a custom view, and up to three buttons. A button runs its listener and then dismisses.
 */
public class TTDialogController {
    /**
     * Passed as the dialog argument to every button listener the handler runs.
     */
    final DialogInterface dialogInterface;
    private final Window window;
    private CharSequence title;
    private CharSequence message;
    private Drawable icon;
    private int iconId;
    private boolean showIndicator;
    private View customView;
    /**
     * Left, top, right, bottom padding for the custom frame; null keeps the layout's own padding.
     */
    private int[] customPadding;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private CharSequence neutralText;
    Button positiveButton;
    Button negativeButton;
    Button neutralButton;
    /**
     * The message for its button; null when setButton got neither a message nor a listener.
     */
    Message positiveButtonMessage;
    Message negativeButtonMessage;
    Message neutralButtonMessage;
    /**
     * Runs a button's listener (what is the button) and dismisses the dialog (what is 1), in the
     * order TTDialogButtonListener sends them.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Button ids are the negative DialogInterface constants (-1, -2, -3), so what 1 never
            // clashes with a button message.
            if (msg.what == 1) {
                ((DialogInterface) msg.obj).dismiss();
            } else {
                ((DialogInterface.OnClickListener) msg.obj).onClick(dialogInterface, msg.what);
            }
        }
    };
    private TextView titleView;
    private ScrollView scrollView;
    ListAdapter listAdapter;
    /**
     * Position to check and scroll to in the list; the default of -1 checks nothing.
     */
    int checkedItem = -1;
    ListView listView;

    /**
     * A list that recycles its views when measured only while recycleEnabled, as the params ask.
     */
    public static class RecycleListView extends ListView {
        boolean recycleEnabled = true;

        public RecycleListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected boolean recycleOnMeasure() {
            return recycleEnabled;
        }
    }

    public TTDialogController(Context context, DialogInterface dialogInterface, Window window) {
        this.dialogInterface = dialogInterface;
        this.window = window;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        // Before installContent titleView is null, so only the field is set and installContent
        // shows it later.
        if (titleView != null) titleView.setText(title);
    }

    public void setMessage(CharSequence message) {
        // Read only by installContent; calling this afterwards does not change a dialog already
        // built.
        this.message = message;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    /**
     * Shows the divider line under the title.
     */
    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    public void setView(View view) {
        customView = view;
        // Clears padding from an earlier setViewWithPadding so the frame keeps its layout padding.
        customPadding = null;
    }

    public void setViewWithPadding(View view, int left, int top, int right, int bottom) {
        customView = view;
        customPadding = new int[] {left, top, right, bottom};
    }

    /**
     * whichButton is DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL. Without a
     * message, the listener (which may be null) becomes the message the button sends.
     */
    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener, Message msg) {
        // A message passed by the caller wins over the listener; with both null the button still
        // shows if it has text but carries no message.
        if (msg == null && listener != null) {
            // For example BUTTON_NEGATIVE with listener L gives what -2 and obj L, which
            // handleMessage turns into L.onClick(dialogInterface, -2).
            msg = handler.obtainMessage(whichButton, listener);
        }
        // Any other whichButton value falls through and stores nothing.
        if (whichButton == DialogInterface.BUTTON_POSITIVE) {
            positiveText = text;
            positiveButtonMessage = msg;
        } else if (whichButton == DialogInterface.BUTTON_NEGATIVE) {
            negativeText = text;
            negativeButtonMessage = msg;
        } else if (whichButton == DialogInterface.BUTTON_NEUTRAL) {
            neutralText = text;
            neutralButtonMessage = msg;
        }
    }

    private Button setupButton(int id, CharSequence text) {
        Button button = (Button) window.findViewById(id);
        // A null text hides the button and attaches no listener; an empty string still shows it.
        if (text == null) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(text);
            button.setOnClickListener(new TTDialogButtonListener(this));
        }
        return button;
    }

    public void installContent() {
        window.setContentView(R.layout.tt_alert_dialog);
        titleView = (TextView) window.findViewById(R.id.alertTitle);
        ImageView iconView = (ImageView) window.findViewById(R.id.icon);
        // A null or empty title hides the whole top panel.
        if (TextUtils.isEmpty(title)) {
            window.findViewById(R.id.topPanel).setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        // A drawable wins over a resource id; with no drawable and an id of 0 or less the icon
        // view is hidden.
        if (icon != null) {
            iconView.setImageDrawable(icon);
        } else if (iconId > 0) {
            iconView.setImageResource(iconId);
        } else {
            iconView.setVisibility(View.GONE);
        }
        window.findViewById(R.id.titleDivider).setVisibility(showIndicator ? View.VISIBLE : View.GONE);

        scrollView = (ScrollView) window.findViewById(R.id.scrollView);
        TextView messageView = (TextView) window.findViewById(R.id.message);
        ViewGroup contentPanel = (ViewGroup) window.findViewById(R.id.contentPanel);
        if (message != null) {
            messageView.setText(message);
        } else {
            // With no message the scroll view is removed and nulled, so onKeyDown and onKeyUp then
            // return false.
            contentPanel.removeView(scrollView);
            scrollView = null;
        }
        if (listView != null) {
            // Appended to contentPanel after whatever it still holds, full width and as tall as
            // its items.
            contentPanel.addView(listView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            listView.setAdapter(listAdapter);
            // The row is both checked and scrolled to, so checkedItem 5 checks row 5 and brings it
            // into view; -1 skips this.
            if (checkedItem > -1) {
                listView.setItemChecked(checkedItem, true);
                listView.setSelection(checkedItem);
            }
        }
        // The content panel is hidden only when there is neither a message nor a list.
        if (message == null && listView == null) contentPanel.setVisibility(View.GONE);

        FrameLayout custom = (FrameLayout) window.findViewById(R.id.custom);
        if (customView != null) {
            custom.addView(customView);
            if (customPadding != null) {
                custom.setPadding(customPadding[0], customPadding[1], customPadding[2], customPadding[3]);
            }
        } else {
            window.findViewById(R.id.customPanel).setVisibility(View.GONE);
        }

        positiveButton = setupButton(R.id.button1, positiveText);
        negativeButton = setupButton(R.id.button2, negativeText);
        neutralButton = setupButton(R.id.button3, neutralText);
        // The button panel is hidden only if all three texts are null; any single button keeps it
        // visible.
        if (positiveText == null && negativeText == null && neutralText == null) {
            window.findViewById(R.id.buttonPanel).setVisibility(View.GONE);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // True only when a scroll view exists and consumed the key, such as an arrow key scrolling
        // a long message.
        return scrollView != null && scrollView.executeKeyEvent(event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return scrollView != null && scrollView.executeKeyEvent(event);
    }
}
