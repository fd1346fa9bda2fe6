// Stand-in for Android-PickerView's CustomListener: gets the picker's custom layout once inflated,
// to bind its own buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
