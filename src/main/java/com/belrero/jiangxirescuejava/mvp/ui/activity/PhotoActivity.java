/*
 * Displays a swipeable series of images, one full-size PhotoView per entry. onCreate reads the
 * list of paths and the ISURI flag from the intent extras. initView builds every page before the
 * adapter is created. The page listener keeps the title in step with the selected page.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belrero.glidev4.GlideApp;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.PhotoAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.widget.ViewPagerFixed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPagerFixed viewPager;
    private ArrayList<String> photos;
    private boolean isUri;
    List<View> list;
    PhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            photos=bundle.getStringArrayList("EXTRA_PHOTOS");
            // When the flag is absent, every entry is read as a local file path.
            isUri=bundle.getBoolean("ISURI",false);
        }
        setContentView(R.layout.activity_photo_view);
    }
    @Override
    public void initView() {
        super.initView();
        // Example: three photos give the title "1 /3" before any swipe.
        titlebarView.setTitle("1 /" + photos.size());
        list = new ArrayList<>();
        initPhotoView();
        adapter = new PhotoAdapter(list);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The adapter supplies the title text for the page, and + "" turns it into a
                // String.
                titlebarView.setTitle(adapter.getPageTitle(i) + "");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initPhotoView() {
        list.clear();
        // Every image starts loading here, when its view is built, not when its page comes into
        // view.
        for (String path : photos) {
            PhotoView photoView = new PhotoView(this);
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // When the flag is true, each string goes to Glide as is. Otherwise it is treated as a
            // file path and turned into a file Uri.
            if(isUri)
                GlideApp.with(getBaseContext()).load(path).into(photoView);
            else
                GlideApp.with(getBaseContext()).load(Uri.fromFile(new File(path))).into(photoView);
            list.add(photoView);
        }
    }
}
