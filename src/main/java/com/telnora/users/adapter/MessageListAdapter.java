/*
 * Renders a caller-supplied list of ReportItem rows with title, sent date and a status label. Each
 * row gets a MessageItemClickListener with its index, and that listener reads the same items list
 * to open the report's media dialog, so the rows and the list must stay in step.
 */
package com.telnora.users.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnora.users.R;
import com.telnora.users.network.ReportItem;

import java.util.ArrayList;

public class MessageListAdapter extends BaseAdapter {

    Context context;
    Activity activity;
    private static LayoutInflater inflater = null;
    /**
     * The constructor replaces this empty list with the caller's list itself, not a copy.
     */
    ArrayList<ReportItem> items = new ArrayList<>();

    public MessageListAdapter(Context context, Activity activity, ArrayList<ReportItem> items) {
        this.context = context;
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MessageViewHolder holder = new MessageViewHolder();
        // A new row and holder are inflated on every call; the view argument is not reused.
        View rowView = inflater.inflate(R.layout.custom_list_mes_alert, null);
        holder.title = rowView.findViewById(R.id.txtTitle);
        holder.sentDate = rowView.findViewById(R.id.txtSentDate);
        holder.status = rowView.findViewById(R.id.txtStatus);

        Typeface regularFont = Typeface.createFromAsset(context.getAssets(), "proximareg.otf");
        Typeface boldFont = Typeface.createFromAsset(context.getAssets(), "proximabold.otf");
        holder.title.setTypeface(boldFont);
        holder.status.setTypeface(boldFont);
        holder.title.setText(items.get(i).getTitle());
        holder.sentDate.setText(items.get(i).getDate());
        // Status codes map to labels and colours: "1" sent in blue, "2" approved in yellow, "3"
        // resolved in green, "0" rejected in red. Any other value keeps the layout's default text
        // and colour, and a null status throws on equals.
        String statusTxt = items.get(i).getStatus();
       if(statusTxt.equals("1")){
            holder.status.setText("Li ale");
            holder.status.setTextColor(Color.parseColor("#0984f7"));
        }
        else if(statusTxt.equals("2")){
           holder.status.setText("Apwouve");
            holder.status.setTextColor(Color.parseColor("#f7b809"));
        }
        else if(statusTxt.equals("3")){
           holder.status.setText("Rezoud");
            holder.status.setTextColor(Color.parseColor("#32c206"));
        }
        else if(statusTxt.equals("0")){
           holder.status.setText("Rejte");
            holder.status.setTextColor(Color.parseColor("#c90404"));
        }
        rowView.setOnClickListener(new MessageItemClickListener(this, i));
        return rowView;
    }

    public class MessageViewHolder {

        TextView title, sentDate, status;
    }
}
