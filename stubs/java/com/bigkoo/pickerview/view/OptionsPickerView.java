/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), which the Maven
 * registry does not serve: one to three linked wheels; the second level is options2.get(first), the
 * third options3.get(first).get(second). An item shows IPickerViewData.getPickerViewText(), else
 * toString().
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Holds up to three linked NumberPicker wheels. After any wheel change, it rereads every wheel and
 * refills each level from the choices made before it. Each chosen index is clamped into its list,
 * or to 0 when the list is missing or empty. Unlike the library, which draws its own WheelView,
 * this stub uses Android NumberPickers for the wheels.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private final int[] selected = new int[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheels.removeAllViews();
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
            }
        };
        for (int i = 0; i < 3; i++) {
            selected[i] = 0;
            boolean shown = i == 0 || (i == 1 ? options2 != null : options3 != null);
            pickers[i] = shown ? addWheel() : null;
            if (shown) {
                pickers[i].setOnValueChangedListener(onChange);
            }
        }
        refresh();
    }

    private static List<?> child(List<?> list, int index) {
        return list != null && index < list.size() ? (List<?>) list.get(index) : null;
    }

    private void readWheels() {
        for (int i = 0; i < 3; i++) {
            if (pickers[i] != null) {
                selected[i] = pickers[i].getValue();
            }
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < 3; i++) {
            List<?> level;
            if (i == 0) {
                level = options1;
            } else if (i == 1) {
                level = child(options2, selected[0]);
            } else {
                level = child(child(options3, selected[0]), selected[1]);
            }
            int size = level == null ? 0 : level.size();
            selected[i] = Math.max(0, Math.min(selected[i], size - 1));
            if (pickers[i] != null) {
                String[] items = new String[size];
                for (int k = 0; k < size; k++) {
                    Object item = level.get(k);
                    items[k] = item instanceof IPickerViewData
                            ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
                    if (items[k] == null) {
                        items[k] = "";
                    }
                }
                setItems(pickers[i], items, selected[i]);
            }
        }
    }

    @Override
    protected void onSubmit(View v) {
        readWheels();
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], v);
        }
    }
}
