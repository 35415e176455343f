/*
 * Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview), which the Maven
 * registry does not serve: receives the positions chosen in an OptionsPickerView.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
