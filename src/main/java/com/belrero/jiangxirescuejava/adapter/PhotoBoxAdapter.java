/*
 * Shows a grid of picked photo Uris loaded with Glide plus empty placeholder cells, and reports a
 * tap on any cell through one listener. getItemCount decides how many cells exist,
 * onBindViewHolder fills the cells within the list with photos and the rest with the placeholder,
 * and setPhotosList swaps the list and rebinds everything.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrero.jiangxirescuejava.R;

import java.util.List;

public class PhotoBoxAdapter extends RecyclerView.Adapter<PhotoBoxAdapter.MyViewHolder> {

    List<Uri> list;
    Context context;


    public PhotoBoxAdapter(Context context, List<Uri> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list reference rather than copying it and redraws all cells, so the cell count
     * is recomputed from the new size.
     */
    public void setPhotosList(List<Uri> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_photo_box, null);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder,  int position) {

        // Cells past the end of the list get no photo; a recycled holder is set back to the grey
        // placeholder of item_photo_box so it does not keep showing an earlier photo.
        if (position < list.size()) {
            try {
                Uri photoPath = list.get(position);
                Glide.with(context).load(photoPath).into(viewHolder.ivPhoto);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Glide.with(context).clear(viewHolder.ivPhoto);
            viewHolder.ivPhoto.setImageResource(R.mipmap.ic_photo_gray);
        }
        // Every cell, photo or placeholder, calls the same parameterless callback, so the receiver
        // cannot tell which cell was tapped.
        viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        // There are at least two cells, plus one extra empty cell while there are fewer than ten
        // photos, and no extra cell once there are ten or more. For example 0 or 1 photos give 2
        // cells, 5 photos give 6, 10 give 10 and 12 give 12.
        if (list.size() < 2) {
            return 2;
        } else if(list.size()>= 10)
            return list.size();
        else
            return list.size() + 1;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        ImageView ivPhoto;


        public MyViewHolder(View v) {
            super(v);
            ivPhoto = v.findViewById(R.id.iv_photo);

        }
    }

    private int needPhotoNum = 0;

    public void setNeedPhotoNum(int needPhotoNum) {
        this.needPhotoNum = needPhotoNum;
    }

    private OnPhotoClickListener listener;

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    public interface OnPhotoClickListener {
        void onClick();
    }
}
