/*
 * RecyclerView adapter that shows the title, time and content of each entry in a MessageEntity's
 * data list. Row count and row contents are read from getData() on every call, so that list must
 * be non-null before the adapter is attached. Each row view is inflated from message_item_layout
 * and wrapped in a MessageViewHolder, which looks up the three text views once.
 */
package com.norsavia.nrcar.ui.message_push.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.MessageEntity;

public class Message_pushAdapter extends RecyclerView.Adapter<Message_pushAdapter.MessageViewHolder> {


    private OnDataClickListener onDataClickListener;
    Context conext;
    MessageEntity messageEntity;

    int postion1;


    /**
     * Only the entity reference is kept, so later changes to its data list appear only after a
     * notify call.
     */
    public Message_pushAdapter(Context conext, MessageEntity messageEntity) {
        this.conext = conext;
        this.messageEntity = messageEntity;

    }

    /**
     * item 点击事件处理
     */
    public void setOnDataClickListener(OnDataClickListener onDataClickListener) {
        this.onDataClickListener = onDataClickListener;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(conext).inflate(R.layout.message_item_layout, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, final int position) {
        holder.message_title.setText(messageEntity.getData().get(position).getTitle());
        holder.message_time.setText(messageEntity.getData().get(position).getAdd_time());
        holder.message_cotent.setText(messageEntity.getData().get(position).getContent());


    }

    @Override
    public int getItemCount() {
        // A null data list throws a NullPointerException here.
        return messageEntity.getData().size();

    }

    public void post() {


    }

    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView message_title, message_time, message_cotent;

        /**
         * The three TextViews are found once per holder, so binding a row only sets their text.
         */
        public MessageViewHolder(View view) {
            super(view);
            message_title = view.findViewById(R.id.message_title);
            message_time = view.findViewById(R.id.message_time);
            message_cotent = view.findViewById(R.id.message_cotent_);

        }
    }


    public interface OnDataClickListener {

        /**
         * 点击
         */
        void OnDataClick(int pos, View view, String title);

        void OnDataClick1(int pos, View view);
    }
}
