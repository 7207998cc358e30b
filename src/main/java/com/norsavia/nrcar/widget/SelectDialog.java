/*
 * Dialog holding one white ListView of the given names; tapping a row reports it to the listener
 * and then closes the dialog.
 */
package com.norsavia.nrcar.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * 选项弹框：点一项回调并关闭
 */
public class SelectDialog extends Dialog {

    public SelectDialog(Activity activity, int theme, final SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener runs before dismiss, and position is the index of the tapped item
                // in names.
                listener.onItemClick(parent, view, position, id);
                dismiss();
            }
        });
        setContentView(listView);
    }

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
