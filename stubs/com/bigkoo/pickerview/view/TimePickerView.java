// Stand-in for Android-PickerView's TimePickerView: wheels for the year, month, day (and hours,
// minutes, seconds when asked) within the start..end range; calls back the chosen date.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar selected = Calendar.getInstance();
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options, "timepicker");
        if (options.startDate != null) {
            start.setTimeInMillis(options.startDate.getTimeInMillis());
        } else {
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (options.endDate != null) {
            end.setTimeInMillis(options.endDate.getTimeInMillis());
        } else {
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (options.date != null) selected.setTimeInMillis(options.date.getTimeInMillis());
        for (int i = 0; i < 6; i++) {
            if (i < options.type.length && options.type[i]) {
                wheels[i] = addWheel(i);
                String label = i < options.labels.length ? options.labels[i] : null;
                if (options.isCenterLabel && label != null && !label.isEmpty()) {
                    TextView labelView = new TextView(context);
                    labelView.setText(label);
                    labelView.setGravity(Gravity.CENTER_VERTICAL);
                    wheelsLayout.addView(labelView, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                }
                final int index = i;
                wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(index, newVal));
            }
        }
        refreshWheels();
    }

    private void onWheelChanged(int index, int value) {
        if (index == 2) {
            selected.set(Calendar.DAY_OF_MONTH, value);
        } else {
            // Changing year or month first moves to a day that exists in the new month.
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(FIELDS[index], index == 1 ? value - 1 : value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refreshWheels();
    }

    /** Keeps the selection in start..end and gives each wheel the values possible around it. */
    private void refreshWheels() {
        if (selected.before(start)) selected.setTimeInMillis(start.getTimeInMillis());
        if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
        int year = selected.get(Calendar.YEAR);
        int month = selected.get(Calendar.MONTH);
        boolean startYear = year == start.get(Calendar.YEAR);
        boolean endYear = year == end.get(Calendar.YEAR);
        boolean startMonth = startYear && month == start.get(Calendar.MONTH);
        boolean endMonth = endYear && month == end.get(Calendar.MONTH);

        setWheel(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), year);
        setWheel(1, startYear ? start.get(Calendar.MONTH) + 1 : 1, endYear ? end.get(Calendar.MONTH) + 1 : 12, month + 1);
        setWheel(2, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH),
                selected.get(Calendar.DAY_OF_MONTH));
        setWheel(3, 0, 23, selected.get(Calendar.HOUR_OF_DAY));
        setWheel(4, 0, 59, selected.get(Calendar.MINUTE));
        setWheel(5, 0, 59, selected.get(Calendar.SECOND));
    }

    private void setWheel(int index, int min, int max, int value) {
        NumberPicker wheel = wheels[index];
        if (wheel == null) return;
        String label = !mPickerOptions.isCenterLabel && index < mPickerOptions.labels.length
                && mPickerOptions.labels[index] != null ? mPickerOptions.labels[index] : "";
        String[] texts = new String[max - min + 1];
        for (int v = min; v <= max; v++) {
            texts[v - min] = (index == 0 ? String.valueOf(v) : String.format(Locale.ROOT, "%02d", v)) + label;
        }
        setWheelValues(wheel, min, max, texts);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            // The view is null here, unlike the library, which passes the clicked view.
            mPickerOptions.timeSelectListener.onTimeSelect(selected.getTime(), null);
        }
    }
}
