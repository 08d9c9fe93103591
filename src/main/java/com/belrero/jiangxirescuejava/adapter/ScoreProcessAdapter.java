/*
 * Shows the process steps of a scored vehicle as a timeline, with the first step in black with a
 * green point and later steps in gray. Each step's comma-separated photourls string is split into
 * paths and shown in a nested 2-column grid by the inner ImageAdapter. When the photos are network
 * URLs, tapping one opens PhotoActivity with the step's full photo list.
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
import com.zenlenix.base.BaseRecyclerAdapter;
import com.zenlenix.utils.SystemUtil;
import com.bumptech.glide.Glide;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.decoration.GridSpacingItemDecoration;
import com.belrero.jiangxirescuejava.bean.ScoreVehicleBean;
import com.belrero.jiangxirescuejava.mvp.ui.activity.PhotoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScoreProcessAdapter extends BaseArrayRecyclerAdapter<ScoreVehicleBean.ProcessTrack> {
    /**
     * An Activity so it can both resolve colours and start PhotoActivity.
     */
    Activity context;

    public ScoreProcessAdapter(List<ScoreVehicleBean.ProcessTrack> data, Activity context) {
        super(data);
        this.context = context;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_process_track;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.RecyclerHolder holder, ScoreVehicleBean.ProcessTrack data, int position) {
        final ImageView ivPoint = (ImageView) holder.obtainView(R.id.iv_point);
        final TextView line = (TextView) holder.obtainView(R.id.line);
        final TextView tvStatus = (TextView) holder.obtainView(R.id.tv_status);
        final TextView tvTime = (TextView) holder.obtainView(R.id.tv_time);
        final TextView tvContent = (TextView) holder.obtainView(R.id.tv_content);
        final String photourls = data.getPhotourls();
        tvStatus.setText(data.getTrackname());
        tvTime.setText(data.getUploadtime());
        tvContent.setText(data.getRemark());
        // A step with no photos clears the nested grid, so a recycled row does not show another
        // step's images.
        if (!TextUtils.isEmpty(photourls)) {
            ArrayList<String> photos = new ArrayList<>();
            // The "http" test covers the whole string, so a list that holds one URL treats every
            // entry as a URL; "a.jpg,b.jpg" gives two local file paths.
            if (photourls.contains(",")) {
                //有,分隔
                if (photourls.contains("http")){
                    //网络图片
                    photos.addAll(Arrays.asList(photourls.split(",")));
                    init(holder, photos, true);
                }else {
                    //本地文件路径
                    photos.addAll(Arrays.asList(photourls.split(",")));
                    init(holder, photos, false);
                }

            } else {
                //无分隔符
                if (photourls.contains("http")){
                    //网络图片
                    photos.add(photourls);
                    init(holder, photos, true);
                }else {
                    //本地文件路径
                    photos.add(photourls);
                    init(holder, photos, false);
                }
            }
        } else {
            ((RecyclerView) holder.obtainView(R.id.recyclerView)).setAdapter(null);
        }

        // Position 0 is drawn as the current step and all others as past steps.
        if (position == 0) {
            tvStatus.setTextColor(Color.BLACK);
            tvTime.setTextColor(Color.BLACK);
            tvContent.setTextColor(Color.BLACK);
            ivPoint.setImageResource(R.mipmap.ic_work_process_pointgreen);
        } else {
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.lightgray));
            tvTime.setTextColor(ContextCompat.getColor(context, R.color.lightgray));
            tvContent.setTextColor(ContextCompat.getColor(context, R.color.lightgray));
            ivPoint.setImageResource(R.mipmap.ic_work_process_pointgray);
        }
    }

    /**
     * Builds a 2-column grid for a row's photos. The spacing decoration is added only once per
     * RecyclerView, so recycled rows keep the same spacing.
     */
    private void init(BaseRecyclerAdapter.RecyclerHolder holder, ArrayList<String> photos, boolean isUrl) {

        // A new ImageAdapter and layout manager are made on every bind, replacing the ones from
        // the row's previous step.
        ImageAdapter adapter = new ImageAdapter(photos, isUrl);
        final RecyclerView recyclerView = (RecyclerView) holder.obtainView(R.id.recyclerView);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2, 10, false);
        recyclerView.setLayoutManager(manager);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(gridSpacingItemDecoration);
        }
        recyclerView.setAdapter(adapter);

    }

    /**
     * Nested grid adapter for one step's photos, sized to a third of the screen width at a 4:3
     * ratio.
     */
    private class ImageAdapter extends BaseArrayRecyclerAdapter<String> {
        /**
         * Separate copy of the paths passed to PhotoActivity on tap.
         */
        private ArrayList<String> photo = new ArrayList<>();
        private int imgWidth;
        private int imgHeight;
        private boolean isUrl;

        private ImageAdapter(List<String> data, boolean isUrl) {
            super(data);
            photo.clear();
            photo.addAll(data);
            this.isUrl = isUrl;
            int screenWidth = SystemUtil.getScreenWidth(context);
            // For a 1080px-wide screen this gives 360 by 270.
            imgWidth = screenWidth / 3;
            imgHeight = imgWidth * 3 / 4;
        }

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_cctvlist_image;
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.RecyclerHolder holder, final String data, int position) {
            ImageView ivCctv = (ImageView) holder.obtainView(R.id.iv_cctv);
            // The cast requires iv_cctv to sit inside a LinearLayout in item_cctvlist_image, or it
            // throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivCctv.getLayoutParams();
            layoutParams.width = imgWidth;
            layoutParams.height = imgHeight;
            ivCctv.setLayoutParams(layoutParams);
            if (isUrl) {
                Glide.with(context)
                        .load(data)
                        .into(ivCctv);
            } else {
                // Local entries are loaded as file Uris built from the plain path.
                Glide.with(context)
                        .load(Uri.fromFile(new File(data)))
                        .into(ivCctv);
            }
            ivCctv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only URL photos open the viewer; taps on local photos do nothing.
                    if (isUrl) {
                        Intent intent = new Intent(context, PhotoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("EXTRA_PHOTOS", photo);
                        bundle.putBoolean("ISURI", isUrl);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
        }

        private byte[] base64ToByte(String base) {
            return Base64.decode(base, Base64.DEFAULT);
        }
    }
}
