/*
 * Builds a message dialog from one inflated layout, with up to two text lines, an optional icon, a
 * positive and a negative button, and optional top and bottom close buttons. The Builder inflates
 * the layout into a new dialog as soon as it is constructed. The setters only record values, and
 * create applies them to the views, then sets the content view and the cancel behaviour. Every
 * listener is called with the dialog and BUTTON_NEUTRAL. Because the Builder holds a single
 * dialog, repeated create calls reconfigure and return that same instance.
 */
package com.galnetia.shoppingguide.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app626447.R;

/**
 * A Dialog subclass with no behaviour of its own; the Builder uses the theme constructor.
 */
public class CustomDialog extends Dialog{

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;

        private View contentView;
        private View customView;

        /**
         * Boxed so that null can mean no icon was set; create then leaves the layout's image as it
         * is.
         */
        private Integer iconRes;

        /**
         * When both the plain and the styled form of a line are set, the plain one is shown.
         */
        private String message1;
        private SpannableString styledMessage1;

        private String message2;
        private SpannableString styledMessage2;

        private String negativeText;
        private String positiveText;

        private OnClickListener positiveListener;
        private OnClickListener negativeListener;

        /**
         * While null, create neither shows nor wires the matching close button.
         */
        private OnClickListener topCloseListener = null;
        private OnClickListener bottomCloseListener = null;

        /**
         * Governs only touches outside the dialog; configureDialog always makes the dialog itself
         * cancelable.
         */
        private boolean cancelable = true;
        /**
         * Made once in the constructor; every create call works on this same object and returns
         * it.
         */
        private CustomDialog dialog;

        /**
         * The dialog and its content view are made here, before any setter runs, so create only
         * has to fill and wire views that already exist.
         */
        public Builder(Context context) {
            this.context = context;
            dialog = new CustomDialog(context, R.style.AppUpdateInfoDialog);

            contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.layout_wg_dialog_norm, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return Builder.this;
        }

        public Builder setTopCloseListener(OnClickListener listener) {
            this.topCloseListener = listener;
            return Builder.this;
        }

        public Builder setBottomCloseListener(OnClickListener listener) {
            this.bottomCloseListener = listener;
            return Builder.this;
        }

        public Builder setIconRes(Integer iconRes) {
            this.iconRes = iconRes;
            return Builder.this;
        }

        public Builder setMessage1(String message1) {
            this.message1 = message1;
            return Builder.this;
        }

        public Builder setStyledMessage1(SpannableString styledMessage1) {
            this.styledMessage1 = styledMessage1;
            return Builder.this;
        }

        public Builder setMessage2(String message2) {
            this.message2 = message2;
            return Builder.this;
        }

        public Builder setStyledMessage2(SpannableString styledMessage2) {
            this.styledMessage2 = styledMessage2;
            return Builder.this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return Builder.this;
        }

        public Builder setNegativeListener(OnClickListener listener) {
            this.negativeListener = listener;
            return Builder.this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return Builder.this;
        }

        public Builder setPositiveListener(OnClickListener listener) {
            this.positiveListener = listener;
            return Builder.this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return Builder.this;
        }

        public CustomDialog create() {

            // A button with no listener does nothing when pressed. Both buttons report
            // BUTTON_NEUTRAL, not positive or negative, so callers must tell them apart by which
            // listener was called.
            contentView.findViewById(R.id.linear_dialog_norm_pos_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) positiveListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });
            contentView.findViewById(R.id.linear_dialog_norm_neg_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeListener != null) negativeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });
            // A close button is made visible and clickable only when its listener is set; the
            // click just calls that listener and does not dismiss the dialog by itself.
            if (topCloseListener != null) {
                contentView.findViewById(R.id.linear_dialog_norm_close_btn_top).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.linear_dialog_norm_close_btn_top).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topCloseListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                });
            }
            if (bottomCloseListener != null) {
                contentView.findViewById(R.id.linear_dialog_norm_close_btn_bottom).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.linear_dialog_norm_close_btn_bottom).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomCloseListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                });
            }

            if (customView != null) {
            }

            // The icon is applied as the image view's background resource.
            if (iconRes != null) {
                contentView.findViewById(R.id.img_dialog_norm_remind).setBackgroundResource(iconRes);
            }

            // Example: setMessage1("Done") together with setStyledMessage1(s) shows "Done"; with
            // neither set, the view keeps the layout's own text.
            if (message1 != null) {
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_message1)).setText(message1);
            } else if (styledMessage1 != null) {
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_message1)).setText(styledMessage1);
            }

            if (message2 != null) {
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_message2)).setText(message2);
            } else if (styledMessage2 != null) {
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_message2)).setText(styledMessage2);
            }

            // Null or empty text leaves the button's visibility as the layout has it, though its
            // click handler was attached above either way.
            if (!TextUtils.isEmpty(negativeText)) {
                contentView.findViewById(R.id.linear_dialog_norm_neg_btn).setVisibility(View.VISIBLE);
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_neg_btn)).setText(negativeText);
            }

            if (!TextUtils.isEmpty(positiveText)) {
                contentView.findViewById(R.id.linear_dialog_norm_pos_btn).setVisibility(View.VISIBLE);
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_pos_btn)).setText(positiveText);
            }

            configureDialog();
            return dialog;
        }

        /**
         * The last step of create: installs contentView as the dialog's content and applies the
         * cancel settings.
         */
        private void configureDialog() {
            dialog.setContentView(contentView);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

}
