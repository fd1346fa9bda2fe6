// Stand-in for duanhong169's PickerView (top.defaults.view.PickerView): a wheel of items, built on
// the framework NumberPicker; it calls back the item the wheel stops on and gives the selected item.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class PickerView extends NumberPicker {

    private final List<PickerItem> items = new ArrayList<>();

    public PickerView(Context context) {
        super(context);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows items (the first selected); listener hears each item the wheel is turned to. */
    public <T extends PickerItem> void setItems(List<T> newItems, OnItemSelectedListener<T> listener) {
        items.clear();
        items.addAll(newItems);
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) texts[i] = items.get(i).getText();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(0);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null && newVal < newItems.size()) listener.onItemSelected(newItems.get(newVal));
        });
    }

    /** The item the wheel shows now, or null when there are none. */
    public <T extends PickerItem> T getSelectedItem(Class<T> cls) {
        if (items.isEmpty()) return null;
        return cls.cast(items.get(getValue()));
    }

    public interface PickerItem {
        String getText();
    }

    public interface OnItemSelectedListener<T extends PickerItem> {
        void onItemSelected(T item);
    }
}
