/*
 * Builds a form for moving the current user to a new station. initView creates a
 * PersonnelTransfer, asks the presenter for the station list, and builds a bottom picker over that
 * same list. It also fills in the current time and the user's present station. A chosen station's
 * id is kept in the view's tag and its name in the text. save copies the form into
 * personnelTransfer before calling postPersonnelTransfer, and getPersonnelTransfer returns that
 * same object. A post whose status is "OK" in any letter case closes the screen.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlenix.utils.TimeUtils;
import com.zenlenix.view.widget.Toasty;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.PersonnelTransfer;
import com.belrero.jiangxirescuejava.bean.PersonnelTransferBean;
import com.belrero.jiangxirescuejava.bean.PersonnelTransferListBean;
import com.belrero.jiangxirescuejava.bean.PointBean;
import com.belrero.jiangxirescuejava.mvp.contract.PersonnelTransferListContract;
import com.belrero.jiangxirescuejava.mvp.model.PersonnelTransferListModel;
import com.belrero.jiangxirescuejava.mvp.presenter.PersonnelTransferListPresenter;
import com.belrero.jiangxirescuejava.widget.dialog.DateDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PersonnelTransferActivity extends BaseActivity<PersonnelTransferListModel, PersonnelTransferListPresenter> implements PersonnelTransferListContract.IPersonnelTransferListView {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_transfer_time)
    TextView tvTransferTime;
    @BindView(R.id.tv_original_station)
    EditText tvOriginalStation;
    @BindView(R.id.tv_new_station)
    TextView tvNewStation;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * save fills this object before each post, and getPersonnelTransfer hands the same instance
     * out.
     */
    PersonnelTransfer personnelTransfer;
    /**
     * This list is passed to the picker, whose select listener indexes into it. onPointSuccess
     * therefore refills it in place rather than replacing it.
     */
    List<PointBean> list;

    private OptionsPickerView newStationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnel_transfer);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("调动");

        personnelTransfer = new PersonnelTransfer();

        list = new ArrayList<>();
        presenter.getPointList();
        // The picker is built with the list as it stands here; later contents come from
        // onPointSuccess filling the same object.
        showStationPop(tvNewStation, list);

        // The tags start as "" so that getTag().toString() in save returns "" rather than failing
        // when nothing was picked.
        tvTransferTime.setTag("");
        tvNewStation.setTag("");

        // Shows the current time as the request time; save does not read this field.
        String time = TimeUtils.getCurrTime("yyyy-MM-dd HH:mm:ss");
        tvTime.setText(time);
        // The original station is prefilled from the logged-in user's point name.
        tvOriginalStation.setText(JXApp.getInstance().getUserBean().getPointname());
    }

    @OnClick({R.id.tv_transfer_time, R.id.tv_new_station, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_transfer_time:
                showDate(tvTransferTime);
                break;
            case R.id.tv_new_station:
                // While no stations have arrived, a tap only retries the fetch instead of opening
                // an empty picker.
                if (list.size() == 0) {
                    presenter.getPointList();
                    return;
                }
                newStationView.show();
                break;
            case R.id.btn_confirm:
                save();
                break;
        }
    }

    private void save() {
        personnelTransfer.setRemark(etReason.getText().toString().trim());
        personnelTransfer.setMovetime(tvTransferTime.getText().toString().trim());
        // The new station id comes from the tag set by the picker, or "" if none was chosen. The
        // old id comes from the logged-in user.
        personnelTransfer.setNewpointid(tvNewStation.getTag().toString());
        personnelTransfer.setOldpointid(JXApp.getInstance().getUserBean().getPointid());
        presenter.postPersonnelTransfer();
    }

    private void showDate(TextView tv) {
        DateDialog dialog = new DateDialog(this, new DateDialog.DialogOnclick() {
            @Override
            public void PerDialogclick(Dialog dialog, int year, int month, int day) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Calendar can = Calendar.getInstance();
                // Calendar months are zero-based, so the dialog's month is treated as one-based.
                // For example, month 3 becomes index 2, and the date formats with "-03-".
                can.set(year, month - 1, day);
                String dateStr = format.format(can.getTime());
                tv.setText(dateStr);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showStationPop(final TextView tv, final List<PointBean> list) {
        newStationView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // Only the first picker column is used; option1 is the index into list.
                PointBean bean = list.get(option1);
                // The tag carries the id that save sends, and the text shows the name.
                tv.setTag(bean.getPointid());
                tv.setText(bean.getPointname());
            }
        })
                .setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSure = v.findViewById(R.id.tv_sure);
                        TextView tvHide = v.findViewById(R.id.tv_hide);
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData delivers the current selection to onOptionsSelect,
                                // after which the panel closes; tv_hide closes it without
                                // selecting.
                                newStationView.returnData();
                                newStationView.dismiss();
                            }
                        });
                        tvHide.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                newStationView.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)//非对话框模式
                .setOutSideCancelable(false)
                .build();
        newStationView.setPicker(list);
        newStationView.setDialogOutSideCancelable();
    }

    @Override
    public void onPostSuccess(String status, String msg) {
        // The comparison ignores case, so "ok" also succeeds. Any other status shows msg as an
        // error and keeps the form open.
        if (status.toUpperCase().equals("OK")) {
            Toasty.success(this, msg).show();
            finish();
        } else {
            onFailure(msg);
        }
    }

    @Override
    public void onPointSuccess(List<PointBean> data) {
        // Clearing and refilling keeps the object the picker and its listener already reference.
        list.clear();
        list.addAll(data);
    }

    @Override
    public PersonnelTransfer getPersonnelTransfer() {
        return personnelTransfer;
    }

    @Override
    public void onFailure(String error) {
        Toasty.error(this, error).show();
    }

    @Override
    public void onListSuccess(List<PersonnelTransferListBean> data) {

    }

    @Override
    public void onDetailSuccess(PersonnelTransferBean data) {

    }
}
