/*
 * Builds a themed dialog with a title, an optional message and an optional single button, all from
 * an inflated layout. The nested Builder collects texts and a click listener through chained
 * setters. create() then inflates the layout, fills its views and wires the button so clicks reach
 * the listener as the negative button. Setters taking an int resolve a string resource through the
 * builder's context. Each create() call builds a new dialog and does not show it.
 */
package com.zenratix.kankanlife.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenratix.kankanlife.R;

/**
 * Thin Dialog subclass; create() uses the two-argument constructor to apply the DefaultDialog
 * style.
 */
public class DefaultDialog extends Dialog {
    public DefaultDialog(Context context) {
        super(context);
    }

    public DefaultDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        /**
         * Null means unset: title goes to setText as it is, a null message leaves the message view
         * alone, and a null negative hides the button.
         */
        private String message,title,negative;
        private OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            // Resolves the resource through the builder's context and casts the returned
            // CharSequence to String.
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Only non-null button text makes create() keep and wire the button; a listener on its own
         * is not enough.
         */
        public Builder setNegativeButton(int negative,
                                         OnClickListener listener) {
            this.negative = (String) context.getText(negative);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negative,
                                         OnClickListener listener) {
            this.negative = negative;
            this.negativeButtonClickListener = listener;
            return this;
        }
        /**
         * The layout is inflated without a parent, attached at wrap-content size and then filled,
         * so the returned dialog still has to be shown by the caller.
         */
        public DefaultDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final DefaultDialog dialog = new DefaultDialog(context, R.style.DefaultDialog);
            View layout = inflater.inflate(R.layout.widget_face_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
            if (negative != null) {
                ((TextView) layout.findViewById(R.id.dialog_button)).setText(negative);
                if (negativeButtonClickListener != null) {
                    // OnClickListener here is DialogInterface.OnClickListener, inherited through
                    // Dialog, so the listener receives this dialog and BUTTON_NEGATIVE. Nothing
                    // here dismisses the dialog; the listener must do that if needed.
                    layout.findViewById(R.id.dialog_button).setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                // With no button text the button is removed from layout, and any listener set
                // alongside a null text is never attached.
                layout.findViewById(R.id.dialog_button).setVisibility(View.GONE);
            }
            // A null message keeps whatever text the layout itself declares for the message view.
            if (message != null)
                ((TextView) layout.findViewById(R.id.dialog_message)).setText(message);
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
