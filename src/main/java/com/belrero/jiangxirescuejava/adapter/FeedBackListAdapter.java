/*
 * Lists feedback entries with creation time, content and solved status, and under each entry a
 * three-column photo grid. The imageurls string is split on commas into entries. If the whole
 * string contains "http" anywhere, every entry is loaded as a URL; otherwise every entry is loaded
 * as a local file path. The inner ImageAdapter sizes each image to a third of the screen width at
 * 4:3 and loads it with Glide. Only in URL mode does a tap open PhotoActivity with the full list.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.zenlenix.utils.SystemUtil;
import com.bumptech.glide.Glide;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.decoration.GridSpacingItemDecoration;
import com.belrero.jiangxirescuejava.bean.FeedBackListBean;
import com.belrero.jiangxirescuejava.mvp.ui.activity.PhotoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FeedBackListAdapter extends BaseArrayRecyclerAdapter<FeedBackListBean> {
    Activity context;

    public FeedBackListAdapter(Activity context, List<FeedBackListBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, FeedBackListBean base, int position) {
        TextView tv_time = holder.obtainView(R.id.creattime);
        TextView tv_status = holder.obtainView(R.id.status);
        TextView tv_content = holder.obtainView(R.id.content);

        tv_time.setText(base.getCreated());
        tv_content.setText(base.getContent());
        // Only issolve == 1 shows as solved in the success color; every other value shows unsolved
        // in the warning color.
        if (base.getIssolve() == 1) {
            tv_status.setText("已解决");
            tv_status.setTextColor(context.getResources().getColor(R.color.successColor));
        } else {
            tv_status.setText("未解决");
            tv_status.setTextColor(context.getResources().getColor(R.color.warningColor));
        }

        String imageurls = base.getImageurls();
        if (!TextUtils.isEmpty(imageurls)) {
            ArrayList list = new ArrayList();
            if (imageurls.contains(",")) {
                if (imageurls.contains("http")) {
                    String[] split = imageurls.split(",");
                    list.addAll(Arrays.asList(split));
                    init(holder, list, true);
                } else {
                    String[] split = imageurls.split(",");
                    list.addAll(Arrays.asList(split));
                    init(holder, list, false);
                }
            } else {
                if (imageurls.contains("http")) {
                    list.add(imageurls);
                    init(holder, list, true);
                } else {
                    list.add(imageurls);
                    init(holder, list, false);
                }
            }
        } else {
            // With no images the grid's adapter is cleared, so a recycled row does not show the
            // previous entry's photos.
            RecyclerView recyclerView = holder.obtainView(R.id.rv_photos);
            recyclerView.setAdapter(null);
        }


    }

    /**
     * Rebuilds the photo grid with 3 columns and 10 spacing. The decoration is added only once,
     * so a recycled row keeps a single decoration.
     */
    private void init(RecyclerHolder holder, ArrayList<String> list, boolean stage) {
        ImageAdapter adapter = new ImageAdapter(list, stage);
        RecyclerView recyclerView = holder.obtainView(R.id.rv_photos);

        // A new three-column layout manager and a new adapter are set on every bind. A decoration
        // object is also built each time, but it is attached only when the grid has none yet.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, 10, false);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int bindView(int position) {
        return R.layout.item_feed_back;
    }

    /**
     * Grid adapter for one entry's photos. It keeps its own copy of the list so the whole set can
     * be handed to PhotoActivity.
     */
    private class ImageAdapter extends BaseArrayRecyclerAdapter<String> {
        /**
         * Filled by the constructor with the same paths passed to the base adapter; cleared first,
         * then added to.
         */
        private ArrayList<String> list = new ArrayList<>();
        private boolean isUrl;

        private int imgWidth;
        private int imgHeight;

        private ImageAdapter(List<String> list, boolean stage) {
            super(list);
            isUrl = stage;
            this.list.clear();
            this.list.addAll(list);
            // Integer arithmetic: on a 1080-pixel-wide screen imgWidth is 360 and imgHeight is
            // 360*3/4 = 270.
            imgWidth = SystemUtil.getScreenWidth(context) / 3;
            imgHeight = imgWidth * 3 / 4;
        }

        @Override
        public void onBindHolder(RecyclerHolder holder, String s, int position) {
            ImageView iv_cctv = holder.obtainView(R.id.iv_cctv);
            // The cast means the image's parent in item_cctvlist_image must be a LinearLayout;
            // otherwise it throws a ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_cctv.getLayoutParams();
            layoutParams.width = imgWidth;
            layoutParams.height = imgHeight;
            iv_cctv.setLayoutParams(layoutParams);
            if (isUrl) {
                Glide.with(context).load(s).into(iv_cctv);
            } else {
                // Local paths are wrapped as file Uris before Glide loads them.
                Glide.with(context).load(Uri.fromFile(new File(s))).into(iv_cctv);
            }

            iv_cctv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing in file-path mode. In URL mode, PhotoActivity gets every URL
                    // of this entry under "EXTRA_PHOTOS", with "ISURI" set to true.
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

        private byte[] base64ToByte(String base64Str) {
            return Base64.decode(base64Str, Base64.DEFAULT);
        }

        @Override
        public int bindView(int position) {
            return R.layout.item_cctvlist_image;
        }
    }
}
