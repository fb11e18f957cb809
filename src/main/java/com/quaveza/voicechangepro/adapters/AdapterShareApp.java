/*
 * Lists share targets in a RecyclerView: each AppShareInfo becomes one row built from
 * item_share_app that shows its icon and name, and a tap on the row starts that entry's share
 * intent from the adapter's context.
 */
package com.quaveza.voicechangepro.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaveza.voicechangepro.R;
import com.quaveza.voicechangepro.obj.AppShareInfo;

import java.util.List;

/**
 * A cell per app, with its icon and name; a tap shares through that app.
 */
public class AdapterShareApp extends RecyclerView.Adapter<AdapterShareApp.ViewHolder> {
    private final Context context;
    /**
     * Held as given, not copied, so the row count follows the list's current size, but rows redraw
     * only when the caller notifies the adapter.
     */
    private final List<AppShareInfo> listAppShareInfo;

    public AdapterShareApp(Context context, List<AppShareInfo> listAppShareInfo) {
        this.context = context;
        this.listAppShareInfo = listAppShareInfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_share_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppShareInfo appShareInfo = listAppShareInfo.get(position);
        holder.ivIcon.setImageDrawable(appShareInfo.getIcon());
        holder.tvName.setText(appShareInfo.getName());
        // The listener is set again on every bind, so a recycled row launches the intent of the
        // item it now shows.
        holder.itemView.setOnClickListener(v -> context.startActivity(appShareInfo.getShareIntent()));
    }

    @Override
    public int getItemCount() {
        return listAppShareInfo.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
