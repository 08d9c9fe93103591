/*
 * Shows one news item's title, time, text and an optional picture. onCreate reads the item id from
 * the launching intent, initView asks presenter.getNoticeDetail for it, and the reply arrives in
 * onDetailSuccess or onFailure.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlenix.view.widget.Toasty;
import com.belrero.glidev4.GlideApp;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.LearnOrNoticeBean;
import com.belrero.jiangxirescuejava.bean.LearnOrNoticeDetailBean;
import com.belrero.jiangxirescuejava.mvp.contract.LearnOrNoticeContract;
import com.belrero.jiangxirescuejava.mvp.model.LearnOrNoticeModel;
import com.belrero.jiangxirescuejava.mvp.presenter.LearnOrNoticePresenter;

import java.util.List;

/**
 * 资讯详情页面
 */
public class NoticeDetailActivity extends BaseActivity<LearnOrNoticeModel, LearnOrNoticePresenter> implements LearnOrNoticeContract.ILearnOrNoticeView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The id defaults to empty when the key is missing, but stays null when the intent
            // carries no extras at all.
            id = bundle.getString("id", "");
        }
        setContentView(R.layout.activity_notice_detail);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("详情");
        presenter.getNoticeDetail(id);
    }

    /**
     * Required by the contract; this screen requests only detail, so list replies are ignored.
     */
    @Override
    public void onListSuccess(List<LearnOrNoticeBean> list) {

    }

    @Override
    public void onDetailSuccess(LearnOrNoticeDetailBean bean) {
        tvTitle.setText(bean.getTitle());
        tvTime.setText(bean.getIntime());
        tvContent.setText(bean.getContent());

        List<LearnOrNoticeDetailBean.FileBean> list = bean.getFile();
        // Only the first attached file is considered, and its URL is loaded into ivPic only when
        // its type code is "1"; otherwise the picture view is left untouched.
        if (list != null && list.size() != 0) {
            LearnOrNoticeDetailBean.FileBean fileBean = list.get(0);
            if (fileBean.getFiletype().equals("1")) {
                GlideApp.with(getBaseContext()).load(fileBean.getUrl()).into(ivPic);
            }
        }
    }

    @Override
    public void onFailure(String error) {
        Toasty.error(this, error).show();
    }
}
