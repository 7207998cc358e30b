// Stand-in for the CityPicker library (com.lljjcoder citypickerview; no registry serves it): a
// dialog of three wheels, province, city and district, read from assets/citypicker.json and
// starting at the builder's province, city and district. "确定" hands the three names and the
// district's code to onSelected, "取消" calls onCancel. The look settings (colours, sizes, cyclic
// wheels, visible items) are taken and not used.
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class CityPicker {
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final JSONArray provinces;
    private OnCityItemClickListener listener;

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    private CityPicker(Builder b) {
        Context context = b.context;
        try (InputStream in = context.getAssets().open("citypicker.json")) {
            provinces = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(b.title);
        root.addView(title);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            wheels[i] = new NumberPicker(context);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fill(level + 1);
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[2].setVisibility(b.onlyProvinceAndCity ? View.GONE : View.VISIBLE);
        root.addView(row);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onCancel();
            }
        });
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                JSONObject area = items(2).optJSONObject(wheels[2].getValue());
                listener.onSelected(name(0), name(1), name(2), area.optString("code"));
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);
        dialog.setContentView(root);
        fill(0);
        String[] start = {b.province, b.city, b.district};
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < items(i).length(); j++) {
                if (items(i).optJSONObject(j).optString("name").equals(start[i])) {
                    wheels[i].setValue(j);
                    fill(i + 1);
                }
            }
        }
    }

    /** The entries of a wheel: provinces, the chosen province's cities, the chosen city's districts. */
    private JSONArray items(int level) {
        JSONArray items = provinces;
        String[] keys = {"city", "area"};
        for (int i = 0; i < level; i++) {
            items = items.optJSONObject(wheels[i].getValue()).optJSONArray(keys[i]);
        }
        return items;
    }

    private String name(int level) {
        return items(level).optJSONObject(wheels[level].getValue()).optString("name");
    }

    /** Loads this wheel and the ones below it, each at its first entry. */
    private void fill(int level) {
        for (int i = level; i < 3; i++) {
            JSONArray items = items(i);
            String[] names = new String[items.length()];
            for (int j = 0; j < names.length; j++) {
                names[j] = items.optJSONObject(j).optString("name");
            }
            wheels[i].setDisplayedValues(null);
            wheels[i].setMinValue(0);
            wheels[i].setMaxValue(names.length - 1);
            wheels[i].setDisplayedValues(names);
            wheels[i].setValue(0);
        }
    }

    public void show() {
        dialog.show();
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public static class Builder {
        private final Context context;
        private String title = "";
        private String province = "";
        private String city = "";
        private String district = "";
        private boolean onlyProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            onlyProvinceAndCity = only;
            return this;
        }

        public Builder textSize(int size) {
            return this;
        }

        public Builder backgroundPop(int color) {
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            return this;
        }

        public Builder titleTextColor(String color) {
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder cancelTextColor(String color) {
            return this;
        }

        public Builder textColor(int color) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
