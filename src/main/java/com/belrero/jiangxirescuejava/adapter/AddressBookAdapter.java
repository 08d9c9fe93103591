/*
 * Shows each team as a row that can be opened or closed. The title shows the team name, and a
 * nested vertical list shows the team's members through AddressBookPeopleAdapter. The bean's open
 * flag decides two things: whether that nested list is visible, and whether a down arrow or a
 * right arrow is drawn at the end of the title. A tap on the row flips the flag and updates the
 * same two views straight away, without rebinding.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.zenlenix.utils.SystemUtil;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.AddressBookBean;

import java.util.List;

public class AddressBookAdapter extends BaseArrayRecyclerAdapter<AddressBookBean> {
    Context context;

    public AddressBookAdapter(Context context, List<AddressBookBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, final AddressBookBean addressBookBean, int position) {
        final TextView tv_title = holder.obtainView(R.id.tv_title);
        tv_title.setText(addressBookBean.getTeamname());
        final RecyclerView recyclerView = holder.obtainView(R.id.recyclerView);
        // A new member adapter and layout manager are built on every bind, so a recycled row is
        // pointed at this team's members and never keeps the previous team's list.
        AddressBookPeopleAdapter peopleAdapter = new AddressBookPeopleAdapter(addressBookBean.getMembers());
        LinearLayoutManager manager = new LinearLayoutManager(context);

        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(peopleAdapter);
        peopleAdapter.notifyDataSetChanged();
        // Visibility and arrow are set on every bind, in both branches, because a recycled holder
        // still carries whatever state it had for the last bean.
        if (addressBookBean.isOpen()) {
            recyclerView.setVisibility(View.VISIBLE);
            setLeftAndRightDrawable(tv_title, R.mipmap.ic_down_arrow, SystemUtil.dip2px(context, 10));
        } else {
            recyclerView.setVisibility(View.GONE);
            setLeftAndRightDrawable(tv_title, R.mipmap.ic_arr_right, SystemUtil.dip2px(context, 10));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int dp10 = SystemUtil.dip2px(context, 10);
                // The open flag lives on the bean, not on the view, so it is kept when the row is
                // recycled. Each bind sets the list visibility and the arrow from that flag, and a
                // tap flips it.
                addressBookBean.setOpen(!addressBookBean.isOpen());
                if (addressBookBean.isOpen()) {
                    recyclerView.setVisibility(View.VISIBLE);
                    setLeftAndRightDrawable(tv_title, R.mipmap.ic_down_arrow, dp10);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    setLeftAndRightDrawable(tv_title, R.mipmap.ic_arr_right, dp10);
                }
            }
        });
    }

    /**
     * Puts the drawable in the end (right) slot at its intrinsic size and clears the other three
     * slots. It also sets the gap between text and arrow; both callers pass 10 dp converted to
     * pixels.
     */
    private void setLeftAndRightDrawable(TextView textview, int resource, int padding) {
        textview.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(resource), null);
        textview.setCompoundDrawablePadding(padding);
    }

    @Override
    public int bindView(int position) {
        return R.layout.item_address_book;
    }
}
