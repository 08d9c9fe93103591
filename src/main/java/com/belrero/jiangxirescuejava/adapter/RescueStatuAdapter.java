/*
 * Shows a grid of photo slots for a rescue record, loading each stored path or URL with Glide and
 * leaving the remaining cells as placeholder slots. The first needPhotoNum slots get a yellow
 * placeholder and the rest a gray one. Taps go to an OnPhotoClickListener: an empty slot asks for
 * a new photo, and a delete icon reports its slot position. setPhotosList and setNeedPhotoNum each
 * rebind every row.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrero.jiangxirescuejava.R;

import java.util.List;

public class RescueStatuAdapter extends RecyclerView.Adapter<RescueStatuAdapter.MyViewHolder> {

    List<String> list;
    Context context;
    private int needPhotoNum = 0;//需求拍照张数

    public RescueStatuAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setPhotosList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(View.inflate(context, R.layout.item_photo, null));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The placeholder is set before any load, so a recycled cell whose slot is now empty never
        // keeps an earlier photo.
        if (position < needPhotoNum) {
            holder.ivPhoto.setImageDrawable(context.getDrawable(R.mipmap.ic_photo_yellow));
        } else {
            holder.ivPhoto.setImageDrawable(context.getDrawable(R.mipmap.ic_photo_gray));
        }
        // For a slot past the end of a non-empty list, list.get throws IndexOutOfBoundsException,
        // which the catch turns into a hidden delete icon; so only slots that hold a photo show
        // it.
        if (list.size() != 0){
            try {
                holder.ivDelete.setVisibility(View.VISIBLE);
                String url = list.get(position);
                Glide.with(context)
                        .load(url)
                        .into(holder.ivPhoto);
            } catch (Exception e) {
                holder.ivDelete.setVisibility(View.GONE);
            }
        } else {
            holder.ivDelete.setVisibility(View.GONE);
        }
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.size() - 1 < position) {//图片填满后点击图片不会选择图片
                    if (listener != null) {
                        listener.onClick();
                    }
                }
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (listener != null){
                   listener.onDelete(position);
               }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives at least four slots, one empty slot after the photos, and no empty slot once 20
        // are stored: 2 photos give 4 slots, 5 give 6, and 20 or more give exactly the list size.
        if (list.size()<4){
            return 4;
        }else if (list.size()>=20){
            return list.size();
        }else {
            return list.size() + 1;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto, ivDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }

    public void setNeedPhotoNum(int needPhotoNum) {
        this.needPhotoNum = needPhotoNum;
        notifyDataSetChanged();
    }


    public interface OnPhotoClickListener {
        void onClick();

        void onDelete(int position);
    }

    private OnPhotoClickListener listener;

    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        listener = onPhotoClickListener;
    }
}
