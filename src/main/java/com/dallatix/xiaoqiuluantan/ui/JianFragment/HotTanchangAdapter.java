/*
 * Fills a RecyclerView with songs, one per row. Each bind looks up the score named at that
 * position in Constant.QUPU_NAME and parses it into a Music object. The row then shows the song's
 * name and lyrics, and a tap opens a player screen with that Music under the "music_bean" extra.
 * The constructor's type value picks the screen: -1 opens RecordPlayingActivity1 and any other
 * value opens GameActivity.
 */
package com.dallatix.xiaoqiuluantan.ui.JianFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.pianokeyboardlibrary.Constant;
import com.gs.pianokeyboardlibrary.PianoPlayer;
import com.gs.pianokeyboardlibrary.bean.Music;
import com.dallatix.xiaoqiuluantan.R;
import com.dallatix.xiaoqiuluantan.databinding.ItemRclTanchangBinding;

import java.lang.ref.WeakReference;

public class HotTanchangAdapter extends RecyclerView.Adapter<HotTanchangAdapter.ViewHolder> {
    private final WeakReference<Context> mContextWeakReference;
    /**
     * Fixed row count that is used as an index into Constant.QUPU_NAME, so it must not exceed that
     * array's length or binding a row throws.
     */
    private final int mItemCount;//获取item的个数
    private final int mType;
    private Activity mActivity;


    public HotTanchangAdapter(Activity context, int itemCount, int type){
        mContextWeakReference = new WeakReference<>(context);
        mItemCount = itemCount;
        mType = type;
        mActivity = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRclTanchangBinding itemTanchangBinding = ItemRclTanchangBinding.inflate(LayoutInflater.from(mContextWeakReference.get()), parent, false);
        return new ViewHolder(itemTanchangBinding);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The score is parsed again on every bind, so scrolling back to a row repeats the parse.
        final Music music = PianoPlayer.pasrToMusic(mContextWeakReference.get(), Constant.QUPU_NAME[position]);
        // With 3 rows, row 0 gets the rounded top, row 1 plain white and row 2 the rounded bottom.
        // A single row gets only the top shape, because the first branch wins.
        if(position == 0){
            holder.mItemView.getRoot().setBackgroundResource(R.drawable.bg_roundtop20);
        }else if (position == getItemCount() - 1) {
            holder.mItemView.getRoot().setBackgroundResource(R.drawable.bg_roundbottom20);
        }else {
            holder.mItemView.getRoot().setBackgroundColor(Color.WHITE);
        }
        holder.mItemView.tvDescription.setText(music.getLyrics());

        holder.mItemView.tvName.setText(music.getName());

        // The listener captures this bind's Music, so a recycled holder opens the song it
        // currently shows.
        holder.itemView.setOnClickListener(v -> toPlayAfterAD(music));
    }

    private void toPlayAfterAD(Music music) {
        toPlay(music);
    }

    private void toPlay(Music music) {
        Intent intent;
        // -1 selects the recording player; every other type value opens GameActivity.
        if (mType == -1) {
            intent = new Intent(mContextWeakReference.get(), RecordPlayingActivity1.class);
        }else {
            intent = new Intent(mContextWeakReference.get(), GameActivity.class);
        }
        intent.putExtra("music_bean", music);
        mContextWeakReference.get().startActivity(intent);
    }


    @Override
    public int getItemCount() {
        return mItemCount;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private final ItemRclTanchangBinding mItemView;

        public ViewHolder(ItemRclTanchangBinding itemView) {
            super(itemView.getRoot());
            this.mItemView = itemView;
        }
    }

}
