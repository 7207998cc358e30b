// Stand-in for the Android-PickerView library (no registry serves it): a dialog with up to three
// NumberPicker columns fed by setPicker; moving a column refills the columns right of it, and
// "确定" hands the chosen indexes to OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final Integer textColorCenter;
    private final int contentTextSize;
    private List<?> items1;
    private List<?> items2;
    private List<?> items3;
    private final int[] selected = new int[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             Integer textColorCenter, int contentTextSize) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        selected[0] = selected[1] = selected[2] = 0;
    }

    public void show() {
        int columns = items3 != null ? 3 : items2 != null ? 2 : 1;
        final NumberPicker[] pickers = new NumberPicker[3];
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < columns; i++) {
            pickers[i] = new NumberPicker(context);
            pickers[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Text color and size are applied only from API 29, where NumberPicker gained
            // setTextColor and setTextSize; on older devices this stub ignores both, while the
            // library's own wheel views always draw with them.
            if (Build.VERSION.SDK_INT >= 29) {
                if (textColorCenter != null) {
                    pickers[i].setTextColor(textColorCenter);
                }
                if (contentTextSize > 0) {
                    pickers[i].setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                            contentTextSize, context.getResources().getDisplayMetrics()));
                }
            }
            row.addView(pickers[i], new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        fill(pickers[0], items1, selected[0]);
        refresh(pickers, 1, selected[1], selected[2]);
        pickers[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refresh(pickers, 1, 0, 0);
            }
        });
        if (pickers[1] != null) {
            pickers[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refresh(pickers, 2, 0, 0);
                }
            });
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (int i = 0; i < 3; i++) {
                            selected[i] = pickers[i] != null ? pickers[i].getValue() : 0;
                        }
                        // The view argument is always null here, unlike the library, which hands
                        // the listener the view that was passed to show(View).
                        listener.onOptionsSelect(selected[0], selected[1], selected[2], null);
                    }
                })
                .show();
    }

    /** Refills the columns from {@code from} on, for the current values of the columns before. */
    private void refresh(NumberPicker[] pickers, int from, int index2, int index3) {
        if (from <= 1 && pickers[1] != null) {
            fill(pickers[1], at(items2, pickers[0].getValue()), index2);
        }
        if (pickers[2] != null) {
            fill(pickers[2], at(at(items3, pickers[0].getValue()), pickers[1].getValue()), index3);
        }
    }

    private static List<?> at(List<?> list, int index) {
        Object item = list != null && index >= 0 && index < list.size() ? list.get(index) : null;
        return item instanceof List ? (List<?>) item : Collections.emptyList();
    }

    private static void fill(NumberPicker picker, List<?> items, int index) {
        int size = items == null ? 0 : items.size();
        String[] names = new String[Math.max(1, size)];
        names[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            names[i] = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(Math.max(0, Math.min(index, names.length - 1)));
        picker.setWrapSelectorWheel(false);
    }
}
