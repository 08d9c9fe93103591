/*
 * Shows dictionary projects as toggle tags, marks as selected on first display those whose
 * dictcode appears in a preset list, and reports each toggle to a listener. Selection lives in
 * each DictBean's select flag; a tap flips it, notifies the listener with the new value and the
 * item, and redraws. Each bind paints the tag either green with white text or grey-bordered,
 * according to that flag.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenlenix.base.listadapter.CommonAdapter;
import com.zenlenix.base.listadapter.ViewHolder;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.DictBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProjectsAdapter extends CommonAdapter<DictBean> {

    private List<DictBean> selectProject = new ArrayList<>();
    private List<DictBean> data = new ArrayList<>();
    private boolean isFirst = true;
    private final Set<Integer> presetApplied = new HashSet<>();
    private Context context;

    public ProjectsAdapter(Context context, int layoutId, List<DictBean> datas, List<DictBean> selectProject) {
        super(context, layoutId, datas);
        this.data = datas;
        this.selectProject = selectProject;
        this.context = context;
    }

    public ProjectsAdapter(Context context, int layoutId, List<DictBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, final DictBean item, final int position) {
        if (TextUtils.isEmpty(item.getDictname())) {
            item.setDictname("");
        }
        viewHolder.setText(R.id.tv_project, item.getDictname());
        final TextView tv_project = viewHolder.getView(R.id.tv_project);
        tv_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap flips the stored bean's flag and passes the new value, true for a newly
                // selected tag, to the listener before redrawing.
                boolean bl = !data.get(position).isSelect();
                data.get(position).setSelect(bl);
                listener.onClick(bl, item);
                notifyDataSetChanged();
            }
        });

        // The add call succeeds only on a row's first bind, so a row the user deselects during the
        // first pass is not reselected by the preset when notifyDataSetChanged rebinds it.
        if (isFirst && selectProject.size() > 0 && presetApplied.add(position)) {
            for (DictBean bean : selectProject) {
                // Matching is by dictcode, not by object identity, so the preset beans may be
                // separate objects from the list's beans.
                if (bean.getDictcode().equals(item.getDictcode())) {
                    data.get(position).setSelect(true);
                    break;
                }
            }
        }
        // The first pass ends when the last row is bound; each position gets the preset at most
        // once, even if the last row is never bound.
        if (position == data.size() - 1) {
            isFirst = false;
        }


        // Painting happens after the preset step so a preset row shows as selected on its very
        // first bind.
        if (data.get(position).isSelect()) {
            tv_project.setBackgroundResource(R.drawable.bg_greed);
            tv_project.setTextColor(Color.WHITE);
        } else {
            tv_project.setBackgroundResource(R.drawable.bg_border_gray);
            tv_project.setTextColor(context.getResources().getColor(R.color.color_33));
        }
    }

    OnCheckedSlectedListener listener;

    public void setListener(OnCheckedSlectedListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedSlectedListener {
        void onClick(boolean is, DictBean item);
    }
}
