/*
 * Lists voice messages, one row per MessageBean, showing each clip's length. A tap hands the row's
 * image view, file path and position to a listener the caller registers. The adapter does not play
 * audio itself; it only forwards the tap.
 */
package com.norsavia.nrcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.MessageBean;

import java.util.List;

/**
 * 订单语音列表：每条显示时长，点击交给 onItemClickLister 播放
 */
public class VoiceAdapter extends BaseAdapter {
    private final Context context;
    private final List<MessageBean> list;
    /**
     * Optional, and it may be set or replaced at any time. It is read when a tap happens, not when
     * the row is built.
     */
    private onItemClickLister lister;

    public interface onItemClickLister {
        void onItemClick(ImageView iv_img, String path, int position);
    }

    public VoiceAdapter(Context context, List<MessageBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickLister(onItemClickLister lister) {
        this.lister = lister;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.voice_item, parent, false);
        }
        // Kept final so the click handler can pass this row's own ImageView to the listener.
        final ImageView iv_img = convertView.findViewById(R.id.iv_img);
        ((TextView) convertView.findViewById(R.id.tv_second)).setText(list.get(position).second + "''");
        // The handler is replaced on every getView. A recycled view therefore always reports its
        // current position and path, not those of the row it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener a tap does nothing.
                if (lister != null) {
                    lister.onItemClick(iv_img, list.get(position).path, position);
                }
            }
        });
        return convertView;
    }
}
