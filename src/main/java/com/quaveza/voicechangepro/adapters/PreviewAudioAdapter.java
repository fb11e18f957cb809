/*
 * Lists audio files as rows and drives one MediaPlayer that the caller supplies. A tap on a new
 * row resets the player and plays that file, and a tap on the current row toggles pause.
 * currentPlayingPos and paused together decide which row's play mark is selected, and each tap
 * ends in setPaused, which redraws all rows.
 */
package com.quaveza.voicechangepro.adapters;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaveza.voicechangepro.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A row per audio with its name and a play/pause mark. A tap plays that audio through the shared
 * MediaPlayer; a tap on the playing row pauses or resumes it.
 */
public class PreviewAudioAdapter extends RecyclerView.Adapter<PreviewAudioAdapter.ViewHolder> {
    private final Context context;
    private final MediaPlayer mediaPlayer;
    private final List<File> audios = new ArrayList<>();
    /**
     * -1 means no row is loaded in the player, and it stays -1 after a file fails to open.
     */
    private int currentPlayingPos = -1;
    private boolean paused;

    public PreviewAudioAdapter(Context context, MediaPlayer mediaPlayer) {
        this.context = context;
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * Copies the files into the adapter's own list, so later changes to the caller's list don't
     * show.
     */
    public void set(List<File> list) {
        audios.clear();
        audios.addAll(list);
        notifyDataSetChanged();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        notifyDataSetChanged();
    }

    /**
     * Only stores the index; rows reflect it on the next redraw, such as one from set or
     * setPaused.
     */
    public void setCurrentPlayingPos(int currentPlayingPos) {
        this.currentPlayingPos = currentPlayingPos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_preview_audio, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(audios.get(position).getName());
        // Selected only for the loaded row while it plays: with currentPlayingPos at 2 and paused
        // false, row 2 alone is selected.
        holder.ivPlay.setSelected(position == currentPlayingPos && !paused);
        holder.itemView.setOnClickListener(v -> onClickItem(position));
    }

    private void onClickItem(int position) {
        if (position == currentPlayingPos) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }
            // Read back from the player rather than flipped, so the mark matches what the player
            // actually does.
            setPaused(!mediaPlayer.isPlaying());
            return;
        }
        // Cleared first so that, if opening the file throws, no row stays marked as playing.
        currentPlayingPos = -1;
        try {
            // reset returns the player to its idle state and stops the previous file, which
            // setDataSource requires.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audios.get(position).getPath());
            // prepare blocks until the file is ready, so start can run right after it.
            mediaPlayer.prepare();
            mediaPlayer.start();
            currentPlayingPos = position;
        } catch (IOException e) {
            e.printStackTrace();
        }
        setPaused(false);
    }

    @Override
    public int getItemCount() {
        return audios.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final ImageView ivPlay;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivPlay = itemView.findViewById(R.id.iv_play);
        }
    }
}
