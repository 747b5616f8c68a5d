/*
 * Binds each MessageData to a row and sets all three text fields on every call, so a recycled row
 * never keeps the previous message's text. The type number picks one of two fixed labels, and the
 * date string is shown unchanged.
 */
package com.belremex.me.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.model.MessageData;

/**
 * Rows of the message list: type name, date text as the server sent it, and content.
 */
public class MessageAdapter extends BaseListAdapter<MessageData> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_message, null);
        }
        MessageData data = getItemAt(position);
        // Type 1 is a system message; other types are plain notices.
        ((TextView) convertView.findViewById(R.id.adapter_message_typeName))
                .setText(data.getType() == 1 ? "系统消息" : "通知");
        ((TextView) convertView.findViewById(R.id.adapter_message_date)).setText(data.getDate());
        ((TextView) convertView.findViewById(R.id.adapter_message_content)).setText(data.getContent());
        return convertView;
    }
}
