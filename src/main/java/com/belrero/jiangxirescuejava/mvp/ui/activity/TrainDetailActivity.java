/*
 * Shows one training record read-only. onCreate takes the record id from the intent extras.
 * initView builds a three-column photo grid over a shared list and asks the presenter for the
 * detail. The result arrives in onDetailSuccess, which fills the text views and the photo list, or
 * in onFailure, which shows a toast. This screen only displays a record, so the form getters of
 * the view contract return null and the upload and list callbacks do nothing.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.TrainDetailGridAdapter;
import com.belrero.jiangxirescuejava.adapter.decoration.GridSpacingItemDecoration;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.TrainBean;
import com.belrero.jiangxirescuejava.bean.TrainListBean;
import com.belrero.jiangxirescuejava.mvp.contract.TrainContract;
import com.belrero.jiangxirescuejava.mvp.model.TrainModel;
import com.belrero.jiangxirescuejava.mvp.presenter.TrainPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传
 */
public class TrainDetailActivity extends BaseActivity<TrainModel, TrainPresenter> implements TrainContract.ITrainView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_upload_time)
    TextView tvUploadTime;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Stays null when the intent has no extras, and is "" when the extras lack the "id" key; it is
     * sent to the presenter as is.
     */
    String id;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    ArrayList<String> list;
    TrainDetailGridAdapter adapter;
    private GridSpacingItemDecoration decoration;

    @BindView(R.id.tv_duration)
    TextView tvDuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id", "");
        }
        setContentView(R.layout.activity_train_detail);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("上传");
        list = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // Three columns with spacing 20 match the GridLayoutManager span of 3; the guard creates
        // the decoration only once.
        if (decoration == null)
            decoration = new GridSpacingItemDecoration(3, 20, false);

        // The adapter is given the same list instance that onDetailSuccess later appends to, so a
        // notify is enough to show new photos.
        adapter = new TrainDetailGridAdapter(this, list);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(decoration);
        // Needs id set in onCreate; the reply comes back through onDetailSuccess or onFailure.
        presenter.getCultivateDetail(id);
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public String getTime() {
        return null;
    }

    @Override
    public String getFileurls() {
        return null;
    }

    @Override
    public String getContext() {
        return null;
    }

    @Override
    public String getDuration() {
        return null;
    }

    @Override
    public void uploadPicSuccess(String pic) {
    }

    @Override
    public void onPostSuccess(String type, String msg) {
    }

    @Override
    public void onListSuccess(List<TrainListBean> list) {
    }

    @Override
    public void onDetailSuccess(TrainBean trainBean) {
        // A null bean leaves every field unchanged, but the adapter is still refreshed below.
        if (trainBean != null) {
            tvTitle.setText(trainBean.getTitle());
            tvUploadTime.setText(trainBean.getCreated());
            tvTime.setText(trainBean.getUploadtime());
            tvDuration.setText(trainBean.getDuration());
            tvContent.setText(trainBean.getContent());
            String imageStr = trainBean.getFileurls();
            if (!TextUtils.isEmpty(imageStr)) {
                // For example, "a,b,c" is split and added as c, b, a, while a single URL with no
                // comma is added unchanged.
                if (imageStr.contains(",")) {
                    // images are shown in reverse order of the comma-separated list
                    String[] images = imageStr.split(",");
                    for (int i = images.length - 1; i >= 0; i--) {
                        list.add(images[i]);
                    }
                } else {
                    list.add(imageStr);
                }
            }
        }
        // The list is only appended to here and never cleared, so each call adds to whatever
        // photos are already present.
        adapter.setPohtos(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String desc) {
        // Shows the presenter's error text as an error toast.
        Toasty.error(this, desc).show();
    }

}
