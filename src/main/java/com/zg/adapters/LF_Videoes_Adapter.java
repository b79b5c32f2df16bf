/*
 * Fills a list of saved videos from a list of file paths, loading each path with Glide into a
 * thumbnail view with a play icon on top. Card sizes are scaled from the screen against a 1080 by
 * 1920 reference. Tapping a card opens ZG_Item_MyWork with the path, its index and type 1, then
 * closes the hosting ZG_View_Image activity.
 */
package com.zg.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selrotor.glitchart.R;
import com.selrotor.glitchart.ZG_Item_MyWork;
import com.selrotor.glitchart.ZG_View_Image;

import java.util.ArrayList;

public class LF_Videoes_Adapter extends RecyclerView.Adapter<LF_Videoes_Adapter.MyViewHolder> {
    Context context;
    ArrayList<String> videos_path = new ArrayList<String>();
    DisplayMetrics metrics;
    int screenwidth, screenheight;

    public LF_Videoes_Adapter(Context context, ArrayList<String> videos_path) {
        this.context = context;
        this.videos_path = videos_path;
        metrics = this.context.getResources().getDisplayMetrics();
        screenwidth = metrics.widthPixels;
        screenheight = metrics.heightPixels;
    }

    @Override
    public int getItemCount() {
        return videos_path.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // No disk caching is used, and the launcher icon shows until the load completes.
        Glide.with(context)
                .load(videos_path.get(position))
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.img_videoes);

        // Here the whole card takes the tap, not just the image. The position is the one captured
        // at bind time. Type 1 marks a video for ZG_Item_MyWork, and the context must be a
        // ZG_View_Image or the cast after startActivity throws.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ZG_Item_MyWork.class);
                intent.putExtra("path", videos_path.get(position));
                intent.putExtra("position", position);
                intent.putExtra("type", 1);
                context.startActivity(intent);
                ((ZG_View_Image) context).finish();
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zg_card_videos, parent, false);
        return new MyViewHolder(v);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_videoes, img_play;
        RelativeLayout relative;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_videoes = itemView.findViewById(R.id.img_videoes);
            img_play = itemView.findViewById(R.id.img_play);
            relative = itemView.findViewById(R.id.relative);

            LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) relative.getLayoutParams();
            // The cast needs the card's parent in zg_card_videos to be a LinearLayout. On 1080 by
            // 1920 the card is exactly 510 by 510 pixels.
            lparams.width = screenwidth * 510 / 1080;
            lparams.height = screenheight * 510 / 1920;
            lparams.gravity = Gravity.CENTER;
            relative.setLayoutParams(lparams);

            RelativeLayout.LayoutParams lparams1 = (RelativeLayout.LayoutParams) img_videoes.getLayoutParams();
            lparams1.width = screenwidth * 510 / 1080;
            lparams1.height = screenheight * 510 / 1920;
            lparams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            img_videoes.setLayoutParams(lparams1);

            RelativeLayout.LayoutParams lparams2 = (RelativeLayout.LayoutParams) img_play.getLayoutParams();
            // The play icon is scaled but gets no rule here, so its placement comes from the
            // layout file. On 720 by 1280 it is 720*94/1080 = 62 by 1280*94/1920 = 62 pixels.
            lparams2.width = screenwidth * 94 / 1080;
            lparams2.height = screenheight * 94 / 1920;
            img_play.setLayoutParams(lparams2);

        }
    }
}
