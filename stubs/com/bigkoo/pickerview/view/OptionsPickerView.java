// Stand-in for Android-PickerView's OptionsPickerView: a one-wheel picker of the given options that
// calls back the chosen index.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel;
    private final List<T> items = new ArrayList<>();

    public OptionsPickerView(PickerOptions options) {
        super(options, "optionspicker");
        wheel = addWheel(0);
    }

    /** The options, shown by their text (toString). */
    public void setPicker(List<T> optionsItems) {
        items.clear();
        if (optionsItems != null) items.addAll(optionsItems);
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        // Only toString is used for the text; the library prefers getPickerViewText for items
        // implementing IPickerViewData.
        for (int i = 0; i < items.size(); i++) texts[i] = String.valueOf(items.get(i));
        setWheelValues(wheel, 0, texts.length - 1, texts);
        wheel.setValue(0);
    }

    public void setSelectOptions(int option1) {
        if (option1 >= 0 && option1 <= wheel.getMaxValue()) wheel.setValue(option1);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null && !items.isEmpty()) {
            // The view is null here, unlike the library, which passes the clicked view.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, null);
        }
    }
}
