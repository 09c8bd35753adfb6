/*
 * An AlertDialog that is built only through its nested builder. The builder creates the dialog
 * when it is constructed and sets the message and buttons on it directly. create returns that same
 * instance, so repeated calls give one dialog.
 */
package com.dtk.lib_view.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A dialog that asks the user to confirm: a message with a positive and a negative button.
 */
public class ConfirmDialog extends AlertDialog {

    private ConfirmDialog(Context context) {
        super(context);
    }

    public static class ConfirmDialogBuilder {
        private final ConfirmDialog dialog;

        public ConfirmDialogBuilder(Context context) {
            dialog = new ConfirmDialog(context);
        }

        public ConfirmDialogBuilder setMessage(String message) {
            dialog.setMessage(message);
            return this;
        }

        public ConfirmDialogBuilder setPositiveButton(String text, OnClickListener listener) {
            // Each setter returns the builder, so calls chain before create.
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public ConfirmDialogBuilder setNegativeButton(String text, OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public ConfirmDialog create() {
            return dialog;
        }
    }
}
