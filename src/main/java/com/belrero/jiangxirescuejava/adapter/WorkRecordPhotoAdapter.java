/*
 * Shows a photo picker grid of local file paths. Extra slots after the photos act as "add"
 * buttons. The first needPhotoNum slots show a yellow icon and the rest a gray one until a photo
 * replaces the icon. Tapping an empty slot calls onClick, and tapping a photo's delete icon calls
 * onDelete with its position.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrero.jiangxirescuejava.R;

import java.io.File;
import java.util.List;

public class WorkRecordPhotoAdapter extends RecyclerView.Adapter<WorkRecordPhotoAdapter.MyViewHolder> {

    Context context;
    List<String> list;

    private int needPhotoNum = 0;
    private OnPhotoClickListener listener;

    public void setNeedPhotoNum(int needPhotoNum) {
        this.needPhotoNum = needPhotoNum;
    }


    public WorkRecordPhotoAdapter(Context context, List<String> list) {
        this.context = context;
        // Keeps the caller's list by reference, so changes to that list show up on the next bind.
        this.list = list;
    }

    public void setPhotosList(List<String> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.item_photo, null);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The icon is set first on every bind, so empty slots and recycled holders show it. Glide
        // then replaces it in slots that have a photo.
        if (position < needPhotoNum){
            holder.ivPhoto.setImageDrawable(context.getDrawable(R.mipmap.ic_photo_yellow));
        }else {
            holder.ivPhoto.setImageDrawable(context.getDrawable(R.mipmap.ic_photo_gray));
        }
        // Positions past the last path are empty slots, so their delete icon stays hidden.
        if(list.isEmpty()||position >= list.size()){
            holder.ivDelete.setVisibility(View.GONE);
        }else{
            try {
                holder.ivDelete.setVisibility(View.VISIBLE);
                Glide.with(context).load(new File(list.get(position))).into(holder.ivPhoto);
            }catch (Exception e){
                holder.ivDelete.setVisibility(View.GONE);
            }
        }
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only slots past the last photo respond. For example, with 3 photos, position 3
                // fires and positions 0 to 2 do not.
                if (list.size() - 1 < position){//只有选择的时候可以点击
                    if (listener != null){
                        listener.onClick();
                    }
                }
            }
        });

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onDelete(position);
                }
            }
        });

    }

    /**
     * The count gives at least two slots and one empty slot, up to 10 photos. For example, 0 or 1
     * photos give 2 slots, 3 photos give 4, and 10 or more give exactly the photo count, with no
     * slot left for adding.
     */
    @Override
    public int getItemCount() {
        if (list.size() < 2){
            return 2;
        }else if (list.size() >= 10){
            return list.size();
        }else {
            return list.size() + 1;
        }
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener){
        this.listener = listener;
    }

    public interface OnPhotoClickListener{
        void onClick();
        void onDelete(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPhoto;
        ImageView ivDelete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }


}
