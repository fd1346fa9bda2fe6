package com.sq.sdk.cloudgame.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.sq.sdk.cloudgame.R;

/**
 * Single-choice dialog built from a layout of checkable options: the option with the checked id
 * starts checked, and tapping an option reports its id and closes the dialog.
 */
public class SelectionDialog extends Dialog {

    public interface SelectionListener {
        void onSelected(int id);
    }

    private final View contentView;
    private final SelectionListener listener;

    public SelectionDialog(Context context, int layoutId, SelectionListener listener) {
        super(context, R.style.AcsDialog);
        this.listener = listener;
        this.contentView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(contentView);
        bindOptions(contentView);
    }

    /**
     * Checks the option with this id.
     */
    public void check(int id) {
        View option = contentView.findViewById(id);
        if (option instanceof CompoundButton) {
            ((CompoundButton) option).setChecked(true);
        }
    }

    private void bindOptions(View view) {
        if (view instanceof CompoundButton) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelected(v.getId());
                }
                dismiss();
            });
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindOptions(group.getChildAt(i));
            }
        }
    }
}
