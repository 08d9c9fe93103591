/*
 * Renders a rescue's track as a timeline: each row shows one step's name, upload time and remark,
 * plus an optional nested two-column grid of its photos. onBindHolder turns the step's
 * comma-separated photo string into a list, decides from the text whether the entries are web URLs
 * or local file paths, and hands both to init, which attaches a fresh ImageAdapter. ImageAdapter
 * sizes each thumbnail from the screen width, loads it with Glide from a URL or a file, and opens
 * PhotoActivity with the whole list when a URL thumbnail is tapped.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.zenlenix.utils.SystemUtil;
import com.bumptech.glide.Glide;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.decoration.GridSpacingItemDecoration;
import com.belrero.jiangxirescuejava.bean.HistoryRescueBean;
import com.belrero.jiangxirescuejava.mvp.ui.activity.PhotoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HistoryRescueDetailAdapter extends BaseArrayRecyclerAdapter<HistoryRescueBean.TrackBean> {

    Activity context;

    public HistoryRescueDetailAdapter(List<HistoryRescueBean.TrackBean> data, Activity context) {
        super(data);
        this.context = context;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_rescuedetail;
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, HistoryRescueBean.TrackBean trackBean, int position) {
        ImageView iv_point = holder.obtainView(R.id.iv_point);
        TextView line = holder.obtainView(R.id.line);
        TextView tv_status = holder.obtainView(R.id.tv_status);
        TextView tv_time = holder.obtainView(R.id.tv_time);
        TextView tv_content = holder.obtainView(R.id.tv_content);
        String photourls = trackBean.getPhotourls();
        tv_status.setText(trackBean.getTrackname());
        tv_time.setText(trackBean.getUploadtime());
        tv_content.setText(trackBean.getRemark());

        // An empty or null photo string skips the grid entirely.
        if (!TextUtils.isEmpty(photourls)) {
            ArrayList<String> images = new ArrayList<>();
            if (photourls.contains(",")) {
                if (photourls.contains("http")) {
                    images.addAll(Arrays.asList(photourls.split(",")));
                    init(holder, images, true);
                } else {
                    images.addAll(Arrays.asList(photourls.split(",")));

                    init(holder, images, false);
                }

            } else {
                if (photourls.contains("http")) {
                    images.add(photourls);
                    init(holder, images, true);
                } else {
                    images.add(photourls);

                    init(holder, images, false);
                }
            }

        } else {
            // Clearing the adapter keeps a recycled row from showing the previous step's photos.
            RecyclerView recyclerView = holder.obtainView(R.id.recyclerView);
            recyclerView.setAdapter(null);
        }
        // Position 0 is drawn as the current step in black with a green point; every other row is
        // dimmed to light gray. Both branches set all three colors and the point so recycled rows
        // are repainted.
        if (position == 0) {
            tv_status.setTextColor(Color.BLACK);
            tv_time.setTextColor(Color.BLACK);
            tv_content.setTextColor(Color.BLACK);
            iv_point.setImageResource(R.mipmap.ic_work_process_pointgreen);
        } else {
            tv_status.setTextColor(ContextCompat.getColor(context, R.color.lightgray));
            tv_time.setTextColor(ContextCompat.getColor(context, R.color.lightgray));
            tv_content.setTextColor(ContextCompat.getColor(context, R.color.lightgray));
            iv_point.setImageResource(R.mipmap.ic_work_process_pointgray);
        }
    }

    /**
     * Builds a two-column image grid inside the row. The spacing decoration is added to the
     * RecyclerView only once, so spacing stays the same when a row is rebound.
     */
    private void init(RecyclerHolder holder, ArrayList<String> images, boolean isuri) {
        ImageAdapter imageAdapter = new ImageAdapter(images, isuri);
        RecyclerView recyclerView = holder.obtainView(R.id.recyclerView);
        // A new grid manager and image adapter are created on each bind and replace those from the
        // previous bind.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2, 10, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(gridSpacingItemDecoration);
        }
        recyclerView.setAdapter(imageAdapter);
    }

    private class ImageAdapter extends BaseArrayRecyclerAdapter<String> {
        /**
         * True when entries are URLs; otherwise they are treated as local file paths.
         */
        private boolean isUrl;
        /**
         * A separate list of the entries, handed whole to PhotoActivity so the viewer gets every
         * photo of the step, not only the tapped one.
         */
        private ArrayList<String> list = new ArrayList<>();
        private int imgWidth, imgHeight;

        private ImageAdapter(List<String> data, boolean isuri) {
            super(data);
            this.isUrl = isuri;
            list.clear();
            list.addAll(data);
            // Thumbnails take a third of the screen width at a 4:3 ratio: on a 1080-pixel-wide
            // screen that is 360 by 270 pixels, with integer division truncating both.
            imgWidth = SystemUtil.getScreenWidth(context) / 3;
            imgHeight = imgWidth * 3 / 4;
        }

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_cctvlist_image;
        }

        @Override
        public void onBindHolder(RecyclerHolder holder, String baseBean, int position) {
            ImageView imageView = holder.obtainView(R.id.iv_cctv);
            // The cast requires the image's parent in the item layout to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = imgWidth;
            layoutParams.height = imgHeight;
            imageView.setLayoutParams(layoutParams);
            if (isUrl) {
                Glide.with(context).load(baseBean).into(imageView);
            } else {
                // Non-URL entries are wrapped as file URIs before loading.
                Glide.with(context).load(Uri.fromFile(new File(baseBean))).into(imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Only URL thumbnails respond to taps; taps on file thumbnails do nothing.
                    if (isUrl) {
                        Intent intent = new Intent(context, PhotoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("EXTRA_PHOTOS", list);
                        bundle.putBoolean("ISURI", true);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }

                }
            });


        }


        private byte[] base64ToByte(String baseData) {
            // Decodes Base64 text with default flags into raw bytes; malformed input makes
            // Base64.decode throw IllegalArgumentException.
            return Base64.decode(baseData, Base64.DEFAULT);


        }
    }
}
