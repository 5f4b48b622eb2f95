package com.belnofen.icallscreen.popup;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A dialog that shows the config's custom view with a row of two buttons under it, negative then
 * positive, aligned to the end. A button stays hidden until setButtonText gives it a text, and by
 * default it dismisses the dialog; getButton lets the caller replace that listener.
 */
public class InputDialog extends Dialog {
    private final Button positiveButton;
    private final Button negativeButton;
    public final InputDialogConfig config;
    /** Input field and its error line, for dialogs that take typed input (none set them yet). */
    public EditText inputField;
    public View errorView;

    public InputDialog(InputDialogConfig config) {
        super(config.context);
        this.config = config;
        if (!config.showTitle) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setCancelable(config.cancelable);
        setCanceledOnTouchOutside(config.cancelableOnTouchOutside);

        LinearLayout root = new LinearLayout(config.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (config.backgroundColor != 0) {
            root.setBackgroundColor(config.backgroundColor);
        }
        if (config.customView != null) {
            root.addView(config.customView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LinearLayout buttons = new LinearLayout(config.context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        negativeButton = newButton(buttons);
        positiveButton = newButton(buttons);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private Button newButton(LinearLayout row) {
        Button button = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        button.setVisibility(View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        row.addView(button);
        return button;
    }

    public Button getButton(DialogButton which) {
        return which == DialogButton.POSITIVE ? positiveButton : negativeButton;
    }

    /**
     * Sets the button's text and shows it; an empty text hides it again.
     */
    public void setButtonText(DialogButton which, CharSequence text) {
        Button button = getButton(which);
        button.setText(text);
        button.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
