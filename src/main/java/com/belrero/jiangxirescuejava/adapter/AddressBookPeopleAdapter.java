/*
 * Binds one member row in the nested list of AddressBookAdapter, writing the member's name and
 * mobile number into the two text views of item_address_book_people.
 */
package com.belrero.jiangxirescuejava.adapter;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.AddressBookBean;

import java.util.List;

public class AddressBookPeopleAdapter extends BaseArrayRecyclerAdapter<AddressBookBean.PeopleBean> {

    public AddressBookPeopleAdapter(List<AddressBookBean.PeopleBean> list) {
        super(list);
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, AddressBookBean.PeopleBean peopleBean, int position) {
        holder.setText(R.id.tv_name, peopleBean.getEmplName());
        holder.setText(R.id.tv_phone, peopleBean.getMobile());
    }

    @Override
    public int bindView(int position) {
        return R.layout.item_address_book_people;
    }
}
