/*
 * Shows a list of photos from path strings, with each image loaded through Glide. Tapping any item
 * opens PhotoActivity with the full path list and then calls an optional click listener. The
 * adapter keeps its own copy of the paths, so later changes to the caller's list only show after
 * setPhotosList replaces the contents. The delete icon in the shared item layout is always hidden,
 * so the list is view-only.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.mvp.ui.activity.PhotoActivity;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderDeatilsPhotoAdapter extends RecyclerView.Adapter<WorkOrderDeatilsPhotoAdapter.MyViewHolder> {

    Context context;
    /**
     * Declared as ArrayList rather than List because Bundle.putStringArrayList in the click
     * handler takes an ArrayList.
     */
    ArrayList<String> list;

    private int needPhotoNum = 0;
    private OnPhotoClickListener listener;




    public WorkOrderDeatilsPhotoAdapter(Context context, List<String> list) {
        this.context = context;
        // Copies the caller's paths into a new list, so the caller can change its own list without
        // affecting what is shown.
        this.list = new ArrayList<>();
        this.list.addAll(list);
    }

    public void setPhotosList(List<String> list){
        // Clears and refills the same list object instead of replacing it, so click handlers
        // created earlier still read the current paths.
        this.list.clear();
        this.list.addAll(list);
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
        // item_photo is the same layout WorkRecordPhotoAdapter uses with a delete button, so the
        // button has to be hidden on every bind here.
        holder.ivDelete.setVisibility(View.GONE);
        String photoPath = list.get(position);
        Glide.with(context).load(photoPath).into(holder.ivPhoto);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PhotoActivity.class);
                Bundle paramBundle = new Bundle();
                // Passes the whole list rather than the tapped position, so PhotoActivity gets
                // every photo no matter which item was tapped.
                paramBundle.putStringArrayList("EXTRA_PHOTOS", list);
                paramBundle.putBoolean("ISURI", true);
                intent.putExtras(paramBundle);
                context.startActivity(intent);
                // The listener is optional and runs only after the activity has been started.
                if (listener != null){
                    listener.onClick();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();

    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener){
        this.listener = listener;
    }

    public interface OnPhotoClickListener{
        void onClick();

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
