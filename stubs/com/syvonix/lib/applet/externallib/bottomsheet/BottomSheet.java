// Stand-in for the shaded BottomSheet library (com.kennyc.bottomsheet, repackaged under
// externallib.bottomsheet; not served): a dialog at the bottom (or right) edge that shows either
// a list of menu items or a given view. Only what the applet code calls.
package com.syvonix.lib.applet.externallib.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomSheet extends Dialog {

    public static final int DISMISS_EVENT_MANUAL = 2;
    public static final int DISMISS_EVENT_ITEM_SELECTED = 3;

    private final Builder builder;
    private int dismissEvent = DISMISS_EVENT_MANUAL;

    BottomSheet(Builder builder) {
        super(builder.context, builder.theme);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(builder.view != null ? builder.view : buildMenu());
        setCanceledOnTouchOutside(true);
        setOnShowListener(d -> {
            // The tag handed to the listener is always null in this stub, while the library passes
            // the object set on its builder.
            if (builder.listener != null) builder.listener.onSheetShown(this, null);
        });
        setOnDismissListener(d -> {
            if (builder.listener != null) builder.listener.onSheetDismissed(this, null, dismissEvent);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (builder.right) {
            window.setGravity(Gravity.END);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View buildMenu() {
        Context context = getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        for (MenuItem item : builder.items) {
            TextView row = new TextView(context);
            // Each row shows only the item's title and leaves out its icon, unlike the library's
            // list rows, which show both.
            row.setText(item.getTitle());
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(v -> {
                if (builder.listener != null) builder.listener.onSheetItemSelected(this, item, null);
                dismissEvent = DISMISS_EVENT_ITEM_SELECTED;
                dismiss();
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return list;
    }

    public static class Builder {
        final Context context;
        final int theme;
        final List<MenuItem> items = new ArrayList<>();
        View view;
        BottomSheetListener listener;
        boolean right;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public Builder setMenuItems(List<? extends MenuItem> items) {
            this.items.clear();
            this.items.addAll(items);
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setListener(BottomSheetListener listener) {
            this.listener = listener;
            return this;
        }

        /** Drag-to-dismiss: this stand-in has none, so the flag changes nothing. */
        public Builder enableDrag(boolean enable) {
            return this;
        }

        /** Shown at the right edge instead of the bottom. */
        public Builder isRight(boolean right) {
            this.right = right;
            return this;
        }

        public BottomSheet create() {
            return new BottomSheet(this);
        }

        public BottomSheet show() {
            BottomSheet sheet = create();
            sheet.show();
            return sheet;
        }
    }
}
