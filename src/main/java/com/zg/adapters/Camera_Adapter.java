/*
 * Shows a row of effect cards, each pairing an icon from an int array with the label at the same
 * index of a string list, and keeps one card selected. Card sizes are scaled from the screen's
 * pixel size against a 1080 by 1920 reference: the constructor reads the screen size, and each new
 * holder applies it. Tapping a card stores its index, tells the hosting ZG_Camera to apply that
 * effect, and rebinds every card so the highlight moves.
 */
package com.zg.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrotor.glitchart.R;
import com.selrotor.glitchart.ZG_Camera;

import java.util.ArrayList;
import java.util.List;

public class Camera_Adapter extends RecyclerView.Adapter<Camera_Adapter.MyViewHolder> {

    Context context;
    List<String> list = new ArrayList<String>();
    int icon[];
    /**
     * Index of the highlighted card; it starts at 1, so the second card shows its overlay before
     * any tap.
     */
    int pos = 1;
    DisplayMetrics metrics;
    int screenwidth,screenheight;

    public Camera_Adapter(Context context, List<String> list, int icon[]) {
        this.context = context;
        this.list = list;
        this.icon = icon;
        // The holders read screenwidth and screenheight when they are built, so these must be set
        // here before any holder exists.
        metrics = this.context.getResources().getDisplayMetrics();
        screenheight = metrics.heightPixels;
        screenwidth = metrics.widthPixels;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zg_card_effects, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Only the card whose index equals pos shows img_main1. Every other card sets it to GONE,
        // because a recycled holder keeps the visibility from its last bind.
        if (pos == position) {
            holder.tv_name.setTextColor(Color.YELLOW);
            holder.img_main1.setVisibility(View.VISIBLE);
        } else {
            holder.tv_name.setTextColor(Color.YELLOW);
            holder.img_main1.setVisibility(View.GONE);
        }
        // icon must hold at least as many entries as list, or this index throws.
        holder.img_main.setImageResource(icon[position]);
        holder.tv_name.setText(list.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be a ZG_Camera, or the cast below throws. notifyDataSetChanged
                // then rebinds all cards, clearing the old highlight.
                pos = position;
                ((ZG_Camera) context).setEffects(position);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        Log.e("Size",""+list.size());
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_main, img_main1;
        TextView tv_name;
        RelativeLayout layout;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            img_main = itemView.findViewById(R.id.img_main);
            img_main1 = itemView.findViewById(R.id.img_main1);
            layout = itemView.findViewById(R.id.layout);

            LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) layout.getLayoutParams();
            // The cast needs the card's parent in the layout to be a LinearLayout. Multiplying
            // before dividing keeps integer precision: on 720 by 1280 this gives 720*171/1080 =
            // 114 wide and 1280*196/1920 = 130 tall.
            lparams.width = screenwidth * 171 / 1080;
            lparams.height = screenheight * 196 / 1920;
            lparams.gravity = Gravity.CENTER;
            layout.setLayoutParams(lparams);

            RelativeLayout.LayoutParams lparams1 = (RelativeLayout.LayoutParams) img_main.getLayoutParams();
            lparams1.width = screenwidth * 171 / 1080;
            lparams1.height = screenheight * 196 / 1920;
            lparams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            img_main.setLayoutParams(lparams1);

            // The overlay gets the same params object as img_main, so both share one size and the
            // centring rule.
            img_main1.setLayoutParams(lparams1);

            RelativeLayout.LayoutParams lparams2 = (RelativeLayout.LayoutParams) tv_name.getLayoutParams();
            lparams2.width = screenwidth * 171 / 1080;
            lparams2.height =  screenheight * 50 / 1920;
            lparams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv_name.setLayoutParams(lparams2);


        }
    }
}
