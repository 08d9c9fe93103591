/*
 * Lists the address book: initView binds an empty list to the adapter and asks the presenter for
 * the data, which comes back through onAddressBookSuccess. Errors are shown as a toast.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.AddressBookAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.AddressBookBean;
import com.belrero.jiangxirescuejava.mvp.contract.AddressBookContract;
import com.belrero.jiangxirescuejava.mvp.model.AddressBookModel;
import com.belrero.jiangxirescuejava.mvp.presenter.AddressBookPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录: the teams, each opening to its members' names and phone numbers (AddressBookAdapter).
 */
public class AddressBookActivity extends BaseActivity<AddressBookModel, AddressBookPresenter> implements AddressBookContract.IAddressBookView {
    RecyclerView recyclerView;
    AddressBookAdapter adapter;
    List<AddressBookBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("通讯录");
        recyclerView = findViewById(R.id.recyclerView);
        // The adapter starts with this empty list; rows appear only once the presenter's data is
        // bound.
        list = new ArrayList<>();
        adapter = new AddressBookAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        showLoading("");
        presenter.getAddressBook();
    }

    @Override
    public void onAddressBookSuccess(List<AddressBookBean> data) {
        adapter.bindData(true, data);
    }

    @Override
    public void onFailure(String msg) {
        // A failure shows only the toast; the list keeps whatever it held, which is empty on first
        // load.
        Toasty.error(this, msg).show();
    }
}
