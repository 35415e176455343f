/*
 * Stand-in for Android-PickerView's IPickerViewData (com.contrarywind.interfaces), which the Maven
 * registry does not serve: the text an options picker shows for an item, written from the app's callers.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
