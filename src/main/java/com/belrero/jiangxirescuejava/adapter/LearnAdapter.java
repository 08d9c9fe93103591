/*
 * Lists the files attached to a learning or notice item by name and opens one when its row's
 * button is tapped: image files go to the photo viewer as a one-item list, and every other file
 * type goes to a document reader along with its URL and name.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.LearnOrNoticeDetailBean;
import com.belrero.jiangxirescuejava.mvp.ui.activity.PhotoActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.TbsReaderActivity;

import java.util.ArrayList;
import java.util.List;

public class LearnAdapter extends BaseArrayRecyclerAdapter<LearnOrNoticeDetailBean.FileBean> {


    Context context;


    public LearnAdapter(Context context, List<LearnOrNoticeDetailBean.FileBean> data) {
        super(data);

        this.context = context;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_learn;
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, LearnOrNoticeDetailBean.FileBean fileBean, int position) {
        holder.setText(R.id.tv_name, fileBean.getName());
        holder.obtainView(R.id.tv_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String filetype = fileBean.getFiletype();
                Intent intent;
                Bundle bundle = new Bundle();
                // A file type of "1" is treated as an image; any other value, including an empty
                // one, opens the reader. The type must be non-null or equals throws
                // NullPointerException.
                if (filetype.equals("1")) {
                    intent = new Intent(context, PhotoActivity.class);
                    ArrayList<String> photos = new ArrayList<>();
                    photos.add(fileBean.getUrl());
                    // The viewer gets a single-entry list flagged as URLs, so it shows only this
                    // file.
                    bundle.putBoolean("ISURI", true);
                    bundle.putStringArrayList("EXTRA_PHOTOS", photos);

                } else {
                    intent = new Intent(context, TbsReaderActivity.class);
                    bundle.putString("url", fileBean.getUrl());
                    bundle.putString("file_name", fileBean.getName());
                }
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });


    }
}
