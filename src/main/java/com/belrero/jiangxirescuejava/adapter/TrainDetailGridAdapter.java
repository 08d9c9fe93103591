/*
 * Loads a list of image addresses into a grid through Glide, and tapping any image opens the photo
 * screen with the whole list. The adapter keeps its own copy in datas, which is what the photo
 * screen receives. setPohtos replaces only that copy; the rows themselves come from the list given
 * to the superclass.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.belrero.glidev4.GlideApp;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.mvp.ui.activity.PhotoActivity;

import java.util.ArrayList;
import java.util.List;

public class TrainDetailGridAdapter extends BaseArrayRecyclerAdapter<String> {

    Context mContext;
    ArrayList<String> datas = new ArrayList<>();

    public TrainDetailGridAdapter(Context context, List<String> objects) {
        super(objects);
        mContext = context;
        datas.addAll(objects);
    }

    /**
     * Clears and refills only the copy handed to the photo screen, and notifies nothing, so the
     * grid's rows stay as they are.
     */
    public void setPohtos(List<String> photos) {
        datas.clear();
        datas.addAll(photos);
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, String baseBean, int i) {
        ImageView imageView = holder.obtainView(R.id.image);
        imageView.setTag(null);
        GlideApp.with(mContext).load(baseBean).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(mContext, PhotoActivity.class);
                Bundle bundle = new Bundle();
                // The whole list is sent whichever image was tapped, with ISURI set to true. The
                // position of the tapped image is not passed.
                bundle.putStringArrayList("EXTRA_PHOTOS", datas);
                bundle.putBoolean("ISURI", true);
                intent1.putExtras(bundle);
                mContext.startActivity(intent1);
            }
        });
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_image;
    }

}
