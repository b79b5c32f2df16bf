/*
 * Fills a list of saved pictures from a list of file paths, loading each path with Glide. Each
 * card is sized from the screen against a 1080 by 1920 reference. Tapping a picture opens
 * ZG_Item_MyWork with its path, its index and type 0, then closes the hosting ZG_View_Image
 * activity.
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

public class LF_Images_Adapter extends RecyclerView.Adapter<LF_Images_Adapter.MyViewHolder> {
    Context context;
    ArrayList<String> image_path = new ArrayList<String>();
    DisplayMetrics metrics;
    int screenwidth, screenheight;

    public LF_Images_Adapter(Context context, ArrayList<String> image_path) {
        this.context = context;
        this.image_path = image_path;
        metrics = this.context.getResources().getDisplayMetrics();
        screenwidth = metrics.widthPixels;
        screenheight = metrics.heightPixels;
    }

    @Override
    public int getItemCount() {
        return image_path.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // DiskCacheStrategy.NONE skips Glide's disk cache, so a file that changed at the same path
        // is read again. The launcher icon shows until the load finishes.
        Glide.with(context)
                .load(image_path.get(position))
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.img_photoes);

        holder.img_photoes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the image view takes the tap. Type 0 marks a picture; the video adapter
                // sends 1 to the same screen. The context must be a ZG_View_Image, or the cast
                // after startActivity throws.
                Intent intent = new Intent(context, ZG_Item_MyWork.class);
                intent.putExtra("path", image_path.get(position));
                intent.putExtra("position", position);
                intent.putExtra("type", 0);
                context.startActivity(intent);
                ((ZG_View_Image) context).finish();
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zg_card_images, parent, false);
        return new MyViewHolder(v);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_photoes;
        RelativeLayout relative;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_photoes = itemView.findViewById(R.id.img_photoes);
            relative = itemView.findViewById(R.id.relative);

            LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) relative.getLayoutParams();
            // Both sides use 510 of the reference size, so on 720 by 1280 the card is 720*510/1080
            // = 340 by 1280*510/1920 = 340 pixels. On a screen with another aspect ratio, such as
            // 1080 by 2160, it is 510 by 573.
            lparams.width = screenwidth * 510 / 1080;
            lparams.height = screenheight * 510 / 1920;
            lparams.gravity = Gravity.CENTER;
            relative.setLayoutParams(lparams);

            RelativeLayout.LayoutParams lparams1 = (RelativeLayout.LayoutParams) img_photoes.getLayoutParams();
            lparams1.width = screenwidth * 510 / 1080;
            lparams1.height = screenheight * 510 / 1920;
            lparams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            img_photoes.setLayoutParams(lparams1);

        }
    }
}
