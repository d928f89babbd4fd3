/*
 * Renders the alerts held in the static DashboardActivity.dashboardItems list and serves as the
 * ReportView for mark-as-read requests. Each row gets an AlertItemClickListener with its index;
 * that listener stores the index in selectedPosition and starts the request, and the presenter
 * later calls markSelectedRead or resetSelection. The shared list is read on every call, so
 * changes to it appear after notifyDataSetChanged.
 */
package com.telnora.users.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnora.users.DashboardActivity;
import com.telnora.users.R;
import com.telnora.users.model.TwoStringHandler;
import com.telnora.users.network.AlertItem;
import com.telnora.users.util.TelnoraApp;
import com.telnora.users.view.ReportView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AlertListAdapter extends BaseAdapter implements ReportView {

    Context context;
    Activity activity;
    /**
     * Static, so each new adapter replaces the inflater used by every instance.
     */
    private static LayoutInflater inflater = null;
    TwoStringHandler requestHandler;
    /**
     * -1 means no mark-as-read request is pending; any other value is the dashboardItems index of
     * the alert being marked.
     */
    int selectedPosition = -1;
    /**
     * Set to this adapter in the constructor so the click listener can hand it to the presenter.
     */
    ReportView callback;

    public AlertListAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        callback = this;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void resetSelection() {
        selectedPosition = -1;
    }

    @Override
    public void markSelectedRead() {
        // Needs selectedPosition to be a valid index, which holds only between a click that
        // started a request and this callback; with -1 the get would throw. Example: tapping
        // unread row 3 sets selectedPosition to 3, then this marks that item "1", clears the
        // selection and redraws, hiding row 3's badge.
        AlertItem item = DashboardActivity.dashboardItems.get(selectedPosition);
        item.isRead = "1";
        DashboardActivity.dashboardItems.set(selectedPosition, item);
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return DashboardActivity.dashboardItems.size();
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
        // A new row and holder are inflated on every call; the view argument is not reused.
        AlertViewHolder holder = new AlertViewHolder();
        View rowView = inflater.inflate(R.layout.custom_avisalert, null);
        holder.admin = rowView.findViewById(R.id.txtAdmin);
        holder.title = rowView.findViewById(R.id.txtTitle);
        holder.type = rowView.findViewById(R.id.txtType);
        holder.date = rowView.findViewById(R.id.txtDate);
        holder.newBadge = rowView.findViewById(R.id.imgNew);
        holder.profileImage = rowView.findViewById(R.id.profile_image);

        Typeface regularFont = Typeface.createFromAsset(context.getAssets(), "proximareg.otf");
        Typeface boldFont = Typeface.createFromAsset(context.getAssets(), "proximabold.otf");
        holder.admin.setTypeface(boldFont);
        holder.date.setTypeface(regularFont);
        holder.title.setTypeface(regularFont);
        holder.type.setTypeface(regularFont);
        holder.admin.setText(DashboardActivity.dashboardItems.get(i).getDeptName());
        holder.type.setText(DashboardActivity.dashboardItems.get(i).getType());
        holder.date.setText(DashboardActivity.dashboardItems.get(i).getDate());
        holder.title.setText(DashboardActivity.dashboardItems.get(i).getTitle());
        holder.isRead = DashboardActivity.dashboardItems.get(i).getIsRead();
        // "0" marks an unread alert and shows the new badge; any other value hides it.
        if (holder.isRead.equals("0")) {
            holder.newBadge.setVisibility(View.VISIBLE);
        }
        else {
            holder.newBadge.setVisibility(View.GONE);
        }
        Glide.with(context)
                .load(TelnoraApp.imageBaseUrl+DashboardActivity.dashboardItems.get(i).getImage())
                .into(holder.profileImage);
        rowView.setOnClickListener(new AlertItemClickListener(this, i));
        return rowView;
    }

    public class AlertViewHolder {

        TextView admin, title, type, date;
        ImageView newBadge;
        CircleImageView profileImage;
        String isRead;
    }
}
