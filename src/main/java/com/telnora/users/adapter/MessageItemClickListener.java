/*
 * Handles a tap on a report row: it reads the report at its stored position from the adapter's
 * items and opens a MediaDialog with the media type, media, description, coordinates and address.
 */
package com.telnora.users.adapter;

import android.view.View;

import com.telnora.users.MediaDialog;
import com.telnora.users.network.ReportItem;

class MessageItemClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;
    final int position;

    MessageItemClickListener(MessageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ReportItem item = adapter.items.get(position);
        MediaDialog dialog = new MediaDialog(adapter.activity, item.getMediaType(),
                item.getMedia(),
                item.getDescription(), item.getLat(), item.getLng(), item.getAddress()
        );
        dialog.show();
    }
}
