/*
 * Draws a rescue track as a timeline in which each row shows the step name, upload time, remark
 * and a two-column grid of photos, and the row at current is highlighted. The photo field is split
 * on commas and treated as URLs if the whole string contains "http", otherwise as local file
 * paths. ImageAdapter loads each photo with Glide sized from the screen width, and a tap on a URL
 * photo opens PhotoActivity with that row's full photo list. current is public and set by the
 * caller.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.zenlenix.base.BaseRecyclerAdapter;
import com.zenlenix.dao.RescueTrackInfo;
import com.zenlenix.utils.SystemUtil;
import com.bumptech.glide.Glide;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.decoration.GridSpacingItemDecoration;
import com.belrero.jiangxirescuejava.mvp.ui.activity.PhotoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RescueDetailAdapter extends BaseArrayRecyclerAdapter<RescueTrackInfo> {
    List<RescueTrackInfo> list;
  /**
   * Index of the active step; rows at or before it show the uploaded mark, and only this exact row
   * is drawn in black.
   */
  public   int current=0;
    Activity context;

    public RescueDetailAdapter(List<RescueTrackInfo> datas, Activity context) {
        super(datas);
        list = datas;
        this.context = context;

    }

    @Override
    public void onBindHolder(RecyclerHolder holder, RescueTrackInfo info, int position) {
        ImageView iv_icon = (ImageView) holder.obtainView(R.id.iv_point);
        TextView tvLine = (TextView) holder.obtainView(R.id.line);
        TextView tvStatus = (TextView) holder.obtainView(R.id.tv_status);
        TextView tvTime = (TextView) holder.obtainView(R.id.tv_time);
        TextView tvRemark = (TextView) holder.obtainView(R.id.tv_content);
        String imgStr = info.getPhotourls();
        TextView tvIsUpload=(TextView)holder.obtainView(R.id.tv_isupload);
        // Marks every step up to current as uploaded; rows past current hide the mark.
        if (position<=current){
            tvIsUpload.setVisibility(View.VISIBLE);
        } else {
            tvIsUpload.setVisibility(View.GONE);
        }
//        更新状态
        tvStatus.setText(info.getTrackname());
        tvTime.setText(info.getUploadtime());
        tvRemark.setText(info.getRemark());

//        更新图片

        if (!TextUtils.isEmpty(imgStr)) {
            ArrayList<String> strings = new ArrayList<>();
            if (imgStr.contains(",")) {
                if (imgStr.contains("http")) {
                    strings.addAll(Arrays.asList(imgStr.split(",")));
                    init(holder, strings, true);
                } else {
                    strings.addAll(Arrays.asList(imgStr.split(",")));
                    init(holder, strings, false);
                }

            } else {
                if (imgStr.contains("http")) {
                    strings.add(imgStr);
                    init(holder, strings, true);
                } else {
                    strings.add(imgStr);
                    init(holder, strings, false);
                }
            }

        } else {
            ((RecyclerView) holder.obtainView(R.id.recyclerView)).setAdapter(null);
        }

//        更新图标整理
        Log.d("列表", list.size() + "");
        // Only the current row is drawn black with the green point; rows before it are grey like
        // the later ones but keep the uploaded mark.
        if (position == current) {
            tvStatus.setTextColor(Color.BLACK);
            tvTime.setTextColor(Color.BLACK);
            tvRemark.setTextColor(Color.BLACK);
            iv_icon.setImageResource(R.mipmap.ic_work_process_pointgreen);
        } else {

            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.lightgray));
            tvTime.setTextColor(ContextCompat.getColor(context, R.color.lightgray));
            tvRemark.setTextColor(ContextCompat.getColor(context, R.color.lightgray));
            iv_icon.setImageResource(R.mipmap.ic_work_process_pointgray);
        }

    }

    /**
     * Called on every bind that has photos; the spacing decoration is added to a RecyclerView
     * only once.
     */
    private void init(RecyclerHolder holder, ArrayList<String> strings, boolean isUrl) {
        ImageAdapter mImageAdapter = new ImageAdapter(strings, isUrl);
        RecyclerView recyclerView = (RecyclerView) holder.obtainView(R.id.recyclerView);
        // A new layout manager and adapter are set on each bind; the decoration check prevents
        // spacing from stacking when a recycled RecyclerView is bound again.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);

        RecyclerView.ItemDecoration mItemDecoration = new GridSpacingItemDecoration(2, 10, false);//这是分割线。
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(mItemDecoration);
        }
        recyclerView.setAdapter(mImageAdapter);
    }

    /**
     * Inner class so that it can use the outer adapter's context for sizing, Glide and starting
     * the photo viewer.
     */
    private class ImageAdapter extends BaseArrayRecyclerAdapter<String> {

        private ArrayList<String> photo = new ArrayList<>();
        private boolean isUrl;
        private int imgWidth;
        private int imgHeight;


        private ImageAdapter(List<String> datas, boolean isUrl) {

            super(datas);
            // photo holds this adapter's own list of strings, which is passed whole to
            // PhotoActivity on a tap.
            photo.clear();
            photo.addAll(datas);
            this.isUrl = isUrl;
            // Each photo is a third of the screen width at a 4:3 ratio; for example a screen 1080
            // px wide gives 360 by 270.
            imgWidth = SystemUtil.getScreenWidth(context) / 3;
            imgHeight = imgWidth * 3 / 4;
        }

        @Override
        public void onBindHolder(RecyclerHolder holder, String bean, int position) {
            ImageView ivCctv = (ImageView) holder.obtainView(R.id.iv_cctv);
            // The cast requires the image view's parent in item_cctvlist_image to be a
            // LinearLayout, otherwise ClassCastException is thrown.
            LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) ivCctv.getLayoutParams();
            mParams.width = imgWidth;
            mParams.height = imgHeight;
            ivCctv.setLayoutParams(mParams);
            if (isUrl) {
                Glide.with(context).load(bean).into(ivCctv);
            } else {
                // Local paths are wrapped as file Uris for Glide.
                Glide.with(context).load(Uri.fromFile(new File(bean))).into(ivCctv);
            }

            ivCctv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only URL photos open the viewer; a tap on a local-file photo does nothing.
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


        private byte[] base64ToByte(String data) {
            return Base64.decode(data, Base64.DEFAULT);
        }

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_cctvlist_image;
        }
    }


    @Override
    public int bindView(int viewtype) {
        return R.layout.item_rescuedetail;
    }


}
