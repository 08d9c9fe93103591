/*
 * Shows one learning item. onCreate reads its id, and initView binds the views and an empty file
 * list to LearnAdapter before asking the presenter for the detail. onDetailSuccess then fills the
 * text fields and the file rows.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.LearnAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.LearnOrNoticeBean;
import com.belrero.jiangxirescuejava.bean.LearnOrNoticeDetailBean;
import com.belrero.jiangxirescuejava.mvp.contract.LearnOrNoticeContract;
import com.belrero.jiangxirescuejava.mvp.model.LearnOrNoticeModel;
import com.belrero.jiangxirescuejava.mvp.presenter.LearnOrNoticePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习资料详情: title, time, text and the list of attached files. A file row opens the image
 * viewer or the document reader (LearnAdapter). The item id comes in the Bundle under "id".
 */
public class LearnDetailActivity extends BaseActivity<LearnOrNoticeModel, LearnOrNoticePresenter> implements LearnOrNoticeContract.ILearnOrNoticeView {
    TextView tvTitle;
    TextView tvTime;
    TextView tvContent;
    RecyclerView recyclerView;
    LearnAdapter adapter;
    List<LearnOrNoticeDetailBean.FileBean> files;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // id is empty when the extra is missing and stays null when there are no extras;
            // either value is passed to getNoticeDetail as is.
            id = bundle.getString("id", "");
        }
        setContentView(R.layout.activity_learn_detail);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("详情");
        tvTitle = findViewById(R.id.tv_title);
        tvTime = findViewById(R.id.tv_time);
        tvContent = findViewById(R.id.tv_content);
        recyclerView = findViewById(R.id.recyclerView);

        files = new ArrayList<>();
        adapter = new LearnAdapter(this, files);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The request is sent from initView, after the views are found, so onDetailSuccess can
        // fill them.
        presenter.getNoticeDetail(id);
    }

    /**
     * Left empty because this screen only requests the detail, never the list that the shared
     * contract also declares.
     */
    @Override
    public void onListSuccess(List<LearnOrNoticeBean> list) {

    }

    @Override
    public void onDetailSuccess(LearnOrNoticeDetailBean bean) {
        tvTitle.setText(bean.getTitle());
        tvTime.setText(bean.getIntime());
        tvContent.setText(bean.getContent());
        // With no attached files the list is left as it was, which is empty on first load.
        if (bean.getFile() != null) {
            adapter.bindData(true, bean.getFile());
        }
    }

    @Override
    public void onFailure(String error) {
        // A failure only shows a toast; the text fields are left unchanged.
        Toasty.error(this, error).show();
    }
}
