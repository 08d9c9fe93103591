/*
 * Shows the rescue-situation rating for one supervision record, named by the superviseid extra.
 * The presenter is asked for the score detail. onDetailSuccess then fills four lists in place:
 * task rating items for the grid view, team scores for the vertical list, and the comma-separated
 * image addresses. Those addresses are kept both as Uri values for the thumbnail grid and as
 * strings handed to PhotoActivity on click. The adapters are built over those same lists, so each
 * refill is followed by notifyDataSetChanged.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlenix.utils.HttpStatus;
import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.PhotoBoxAdapter;
import com.belrero.jiangxirescuejava.adapter.RatingDetailAdapter;
import com.belrero.jiangxirescuejava.adapter.RatingDetailGridAdapter;
import com.belrero.jiangxirescuejava.adapter.decoration.GridSpacingItemDecoration;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.SiteSupervisionDetailBean;
import com.belrero.jiangxirescuejava.mvp.contract.RatingContract;
import com.belrero.jiangxirescuejava.mvp.model.RatingModel;
import com.belrero.jiangxirescuejava.mvp.presenter.RatingPresenter;
import com.belrero.jiangxirescuejava.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 评分详情
 */
public class RatingDetailActivity extends BaseActivity<RatingModel, RatingPresenter> implements RatingContract.IRatingView {

    @BindView(R.id.rv_personal_rating)
    RecyclerView rvPersonalRating;
    @BindView(R.id.tv_socre)
    TextView tvSocre;
    @BindView(R.id.gv_task_rating)
    MyGridView gvTaskRating;
    @BindView(R.id.et_complex)
    EditText etComplex;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    private String superviseid;
    private RatingDetailGridAdapter gridAdapter;
    private List<SiteSupervisionDetailBean.RescuescoreBean> rescuescoreList;
    private List<SiteSupervisionDetailBean.TeamscoreBean> memberscoreList;
    private RatingDetailAdapter ratingDetailAdapter;
    private List<Uri> photosList;
    private PhotoBoxAdapter photoAdapter;
    private GridSpacingItemDecoration decoration;
    private ArrayList<String> urlList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without the key, superviseid becomes an empty string; without any extras it stays
            // null. Either value is what getScoreDetail receives.
            superviseid = extras.getString("superviseid", "");
        }
        // setContentView must come before ButterKnife.bind, because the binding searches the
        // window's decor view for the five annotated fields.
        setContentView(R.layout.activity_rating_detail);
        //绑定当前Activity
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("救援情况评分");

        rescuescoreList = new ArrayList<>();
        memberscoreList = new ArrayList<>();
        photosList = new ArrayList<>();
        urlList=new ArrayList<>();

        // Both adapters receive these list objects themselves, which is why onDetailSuccess clears
        // and refills the lists rather than assigning new ones.
        gridAdapter = new RatingDetailGridAdapter(this, R.layout.item_rating_detail, rescuescoreList);
        ratingDetailAdapter = new RatingDetailAdapter(this, memberscoreList);

        presenter.getScoreDetail(superviseid, hasNetWork);

        gvTaskRating.setAdapter(gridAdapter);

        rvPersonalRating.setLayoutManager(getLinearLayoutManager());
        rvPersonalRating.setAdapter(ratingDetailAdapter);

        //设置RecyclerView的adapter
        photoAdapter = new PhotoBoxAdapter(this, photosList) {
            // The cell count never drops below 3, and it adds one position past the photos until
            // there are 10: 0 photos gives 3, 5 gives 6, 9 gives 10 and 12 gives 12. Positions
            // past photosList.size() are left for PhotoBoxAdapter to render.
            @Override
            public int getItemCount() {
                if (RatingDetailActivity.this.photosList.size() < 3) {
                    return 3;
                } else if (RatingDetailActivity.this.photosList.size() >= 10) {
                    return RatingDetailActivity.this.photosList.size();
                } else {
                    return RatingDetailActivity.this.photosList.size() + 1;
                }
            }
        };
        photoAdapter.setOnPhotoClickListener(new PhotoBoxAdapter.OnPhotoClickListener() {
            @Override
            public void onClick() {
                // Opens the viewer with every image address as a string list, and sets ISURI to
                // true for the receiving screen.
                Intent intent1 = new Intent(RatingDetailActivity.this, PhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("EXTRA_PHOTOS", urlList);
                bundle.putBoolean("ISURI", true);
                intent1.putExtras(bundle);
                startActivity(intent1);
            }
        });

        // The decoration uses the same span count of 3 as the layout manager, and it is created
        // only while the field is still null.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        if (decoration == null) {
            decoration = new GridSpacingItemDecoration(3, 20, false);
        }
        //设置RecyclerView的LayoutManager
        rvPhotos.setLayoutManager(gridLayoutManager);
        //设置RecyclerView的Adapter
        rvPhotos.setAdapter(photoAdapter);
        //设置RecyclerView的ItemDecoration分割线
        rvPhotos.addItemDecoration(decoration);
    }

    /**
     * Starts true, then is set by onNetConnected and onNetDisConnect; initView passes its current
     * value to getScoreDetail.
     */
    private boolean hasNetWork = true;

    @Override
    public void onNetConnected(HttpStatus.NetType type) {
        super.onNetConnected(type);
        hasNetWork = true;
    }

    @Override
    public void onNetDisConnect() {
        super.onNetDisConnect();
        hasNetWork = false;
    }

    /**
     * Vertical linear layout for the team score list.
     */
    private LinearLayoutManager getLinearLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return linearLayoutManager;
    }

    @Override
    public void uploadPicSuccess(String imageUrl) {

    }

    @Override
    public void onSuccess(String status, String msg) {

    }

    @Override
    public void onFailure(String message) {
        // The presenter's failure message is shown unchanged in an error toast.
        Toasty.error(this, message).show();
    }

    @Override
    public void onDetailSuccess(SiteSupervisionDetailBean bean) {
        // Any exception while filling the views is printed and ends the update early, so the
        // remaining adapter notifications are not made.
        try {
            if (bean != null) {
                tvSocre.setText(bean.getTaskscore() + "分");
                // All four lists are cleared first, so a repeated callback replaces the previous
                // content instead of appending to it.
                rescuescoreList.clear();
                memberscoreList.clear();
                photosList.clear();
                urlList.clear();
                rescuescoreList.addAll(bean.getRescuescore());
                memberscoreList.addAll(bean.getTeamscore());

                // Addresses are split on commas, and each one goes into urlList and photosList at
                // the same index; for example, "a,b" yields two photos. An empty or null field
                // adds none, and the grid then shows 3 cells.
                if (!TextUtils.isEmpty(bean.getImageurls())) for (String imageUrl : bean.getImageurls().split(",")) {
                    Uri uri = Uri.parse(imageUrl);
                    urlList.add(imageUrl);
                    photosList.add(uri);
                }
            }
            etComplex.setText(bean.getAppraise());
            gridAdapter.notifyDataSetChanged();
            ratingDetailAdapter.notifyDataSetChanged();
            photoAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
