/*
 * Builds a screen for entering a vehicle cost record: a type selector, a form whose rows change
 * with the chosen type, and a three-column grid for attaching camera photos. initView fills
 * stringList with five type labels, shows the first label's form, and makes a tap on tv_type open
 * a bottom options picker; a pick calls showView, which clears ll_view and rebuilds the rows
 * through addTextView and addEditView. A tap on a photo cell goes through takePhotoPermission to
 * takePhoto, which records the target path in filePath. onActivityResult then appends that path to
 * photosList, the list shared with photoAdapter. filePath is saved in onSaveInstanceState and
 * restored in onCreate, so a pending capture path survives re-creation of the activity while the
 * camera app is in front.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.WorkRecordPhotoAdapter;
import com.belrero.jiangxirescuejava.adapter.decoration.GridSpacingItemDecoration;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.mvp.contract.VehicleCostContract;
import com.belrero.jiangxirescuejava.mvp.model.VehicleCostModel;
import com.belrero.jiangxirescuejava.mvp.presenter.VehicleCostPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VehicleCostAddActivity
    extends BaseActivity<VehicleCostModel, VehicleCostPresenter>
    implements VehicleCostContract.IVehicleCostView {

  /**
   * Photo grid, filled by ButterKnife from R.id.empty_photo together with tv_type and ll_view.
   */
  @BindView(R.id.empty_photo)
  RecyclerView empty_photo;
  private WorkRecordPhotoAdapter photoAdapter;
  private GridSpacingItemDecoration decoration;
  /**
   * Absolute paths of captured photos in capture order; the same list instance is given to
   * photoAdapter, so changes here show in the grid once the adapter is told about them.
   */
  List<String> photosList;
  /**
   * Request code that onActivityResult matches to recognise the camera's result.
   */
  private final int TAKE_PICTURE = 123;
  /**
   * Path the camera is told to write to; set just before the camera is launched and cleared after
   * a successful result.
   */
  String filePath;

  @BindView(R.id.tv_type)
  TextView tv_type;

  /**
   * Rebuilt on every tap of tv_type; the custom confirm and cancel buttons reach the picker
   * through this field, so it must be assigned before they can be clicked.
   */
  private OptionsPickerView optionsPickerView;
  /**
   * Type labels in picker order; the picker's first-column index selects from this list.
   */
  private List<String> stringList = new ArrayList<>();
  @BindView(R.id.ll_view)
  LinearLayout ll_view;

  /**
   * Handler for a tap on a selectable row's content TextView; it receives that view so it can
   * write the chosen value into it.
   */
  private interface OnCallback {
    void onClick(TextView textView);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // On re-creation, recovers the pending capture path so onActivityResult can still add the
    // photo.
    if (savedInstanceState != null) {
      filePath = savedInstanceState.getString("filePath");
    }
    setContentView(R.layout.activity_vehicle_cost_add);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Keeps the pending capture path across configuration or process re-creation.
    outState.putString("filePath", filePath);
  }

  @Override
  public void initView() {
    super.initView();
    titlebarView.setTitle("新增");

    // The order here fixes the picker indices: index 0 is the default shown below, and
    // onOptionsSelect maps an index back to its label.
    stringList.add("保养");
    stringList.add("维修");
    stringList.add("路桥费");
    stringList.add("年检");
    stringList.add("油耗");

    // Starts with the first type's form and label, so the form is filled before any pick is made.
    showView("保养");
    tv_type.setText("保养");
    tv_type.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        optionsPickerView = new OptionsPickerBuilder(VehicleCostAddActivity.this,
            new OnOptionsSelectListener() {
              @Override
              public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes stringList; for example, index 2 gives the third label, which
                // showView maps to type 2.
                String text = stringList.get(options1);
                tv_type.setText(text);
                showView(text);
              }
            })
            .setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
              @Override
              public void customLayout(View v) {
                final TextView tv_sure = v.findViewById(R.id.tv_sure);
                TextView tv_hide = v.findViewById(R.id.tv_hide);
                tv_sure.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    // returnData makes the picker fire onOptionsSelect with the current selection;
                    // tv_hide only calls dismiss, so the choice is closed without being applied.
                    optionsPickerView.returnData();
                    optionsPickerView.dismiss();
                  }
                });
                tv_hide.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    optionsPickerView.dismiss();
                  }
                });
              }
            }).isDialog(false).setOutSideCancelable(true).build();
        optionsPickerView.setDialogOutSideCancelable();
        // A single-column picker fed with the same list that onOptionsSelect indexes.
        optionsPickerView.setPicker(stringList);
        optionsPickerView.show();
      }
    });

    photosList = new ArrayList<>();
    // The anonymous subclass fixes the item count at 3, so the grid shows three cells whatever the
    // size of photosList.
    photoAdapter = new WorkRecordPhotoAdapter(this, photosList) {
      @Override
      public int getItemCount() {
        return 3;
      }
    };
    GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
    // Created once per activity instance and matched to the 3 columns of the layout manager.
    if (decoration == null) {
      decoration = new GridSpacingItemDecoration(3, 20, false);
    }
    empty_photo.setLayoutManager(layoutManager);
    empty_photo.setAdapter(photoAdapter);
    empty_photo.addItemDecoration(decoration);
    photoAdapter.setOnPhotoClickListener(new WorkRecordPhotoAdapter.OnPhotoClickListener() {
      @Override
      public void onClick() {
        // A tap on a cell checks permissions first and only then launches the camera.
        takePhotoPermission();
      }

      @Override
      public void onDelete(int position) {
        // Because the count is fixed at 3, some cells have no photo behind them; their positions
        // are ignored. For example, with one photo, deleting position 2 does nothing.
        if (position < photosList.size()) {
          File file = new File(photosList.get(position));
          // Tries to remove the image file from storage before its path is dropped from the list.
          file.delete();
          photosList.remove(position);
          photoAdapter.notifyDataSetChanged();
        }
      }
    });
  }

  //根据不同得类型，显示不同得界面
  private void showView(String text) {
    // Maps the label to a type index; an unknown label leaves -1, which matches no case below, so
    // ll_view is only cleared.
    int type = -1;
    switch (text) {
      case "保养":
        type = 0;
        break;
      case "维修":
        type = 1;
        break;
      case "路桥费":
        type = 2;
        break;
      case "年检":
        type = 3;
        break;
      case "油耗":
        type = 4;
        break;
    }
    // Clearing first keeps rows of the previously chosen type from piling up under the new ones.
    ll_view.removeAllViews();
    switch (type) {
      // Each case appends its rows from top to bottom in the order of the calls.
      case 0:
        addTextView("日　　期：", R.mipmap.ic_calendar_gray, new OnCallback() {
          @Override
          public void onClick(TextView textView) {

          }
        });
        addTextView("选择车辆：", R.mipmap.ic_arrow_down, new OnCallback() {
          @Override
          public void onClick(TextView textView) {

          }
        });
        addTextView("保养类型：", R.mipmap.ic_arrow_down, new OnCallback() {
          @Override
          public void onClick(TextView textView) {

          }
        });
        addEditView("费　　用：", "元");
        addTextView("服务门店：", R.mipmap.ic_arrow_down, new OnCallback() {
          @Override
          public void onClick(TextView textView) {

          }
        });
        break;
      case 1:
        addTextView("日　　期：", R.mipmap.ic_calendar_gray, new OnCallback() {
          @Override
          public void onClick(TextView textView) {

          }
        });
        addTextView("选择车辆：", R.mipmap.ic_arrow_down, new OnCallback() {
          @Override
          public void onClick(TextView textView) {

          }
        });
        addTextView("维修类型：", R.mipmap.ic_arrow_down, new OnCallback() {
          @Override
          public void onClick(TextView textView) {

          }
        });
        addEditView("费　　用：", "元");
        addTextView("服务门店：", R.mipmap.ic_arrow_down, new OnCallback() {
          @Override
          public void onClick(TextView textView) {

          }
        });
        break;
      case 2:
        addTextView("日　　期：", R.mipmap.ic_calendar_gray, new OnCallback() {
          @Override
          public void onClick(TextView textView) {

          }
        });
        addTextView("选择车辆：", R.mipmap.ic_arrow_down, new OnCallback() {
          @Override
          public void onClick(TextView textView) {

          }
        });
        addTextView("高速：", R.mipmap.ic_arrow_down, new OnCallback() {
          @Override
          public void onClick(TextView textView) {

          }
        });
        addTextView("收费站：", R.mipmap.ic_arrow_down, new OnCallback() {
          @Override
          public void onClick(TextView textView) {

          }
        });
        addEditView("填写费用：", "元");
        addEditView("车辆里程：", "KM");
        break;
      case 3:
        addTextView("日　　期：", R.mipmap.ic_calendar_gray, new OnCallback() {
          @Override
          public void onClick(TextView textView) {

          }
        });
        addTextView("选择车辆：", R.mipmap.ic_arrow_down, new OnCallback() {
          @Override
          public void onClick(TextView textView) {

          }
        });
        addTextView("年检类型：", R.mipmap.ic_arrow_down, new OnCallback() {
          @Override
          public void onClick(TextView textView) {

          }
        });
        addTextView("有效日期：", R.mipmap.ic_calendar_gray, new OnCallback() {
          @Override
          public void onClick(TextView textView) {

          }
        });
        addEditView("填写费用：", "元");
        break;
      case 4:
        addTextView("日　　期：", R.mipmap.ic_calendar_gray, new OnCallback() {
          @Override
          public void onClick(TextView textView) {

          }
        });
        addTextView("选择车辆：", R.mipmap.ic_arrow_down, new OnCallback() {
          @Override
          public void onClick(TextView textView) {

          }
        });
        addTextView("油品类型：", R.mipmap.ic_arrow_down, new OnCallback() {
          @Override
          public void onClick(TextView textView) {

          }
        });
        addEditView("单　　价：", "元");
        // The label is padded with U+2000 spaces, while the two-character labels above are padded
        // with ideographic spaces.
        addEditView("加\u2000油\u2000量：", "升");
        addEditView("填写费用：", "元");
        addEditView("车辆里程：", "KM");
        break;
    }
  }

  /**
   * Inflates a title/content row and appends it to ll_view; the content view shows the given icon
   * at its right end and passes taps to onCallback, with itself as the argument.
   */
  private void addTextView(String title, int drawable, OnCallback onCallback) {
    View view = View.inflate(this, R.layout.ll_choose_textview, null);
    TextView tv_title = view.findViewById(R.id.tv_title);
    tv_title.setText(title);
    TextView tv_content = view.findViewById(R.id.tv_content);
    Drawable dv = ResourcesCompat.getDrawable(getResources(), drawable, null);
    dv.setBounds(0, 0, dv.getIntrinsicWidth(), dv.getIntrinsicHeight());
    // setCompoundDrawables draws nothing unless the drawable has bounds; the bounds are set to
    // the intrinsic size above.
    tv_content.setCompoundDrawables(null, null, dv, null);
    tv_content.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onCallback.onClick(tv_content);
      }
    });
    ll_view.addView(view);
  }

  /**
   * Inflates a title/input/unit row, appends it to ll_view (looked up by the same id as the bound
   * field) and returns the row's EditText.
   */
  private EditText addEditView(String title, String subTitle) {
    LinearLayout linearLayout = findViewById(R.id.ll_view);
    View view = View.inflate(this, R.layout.ll_choose_editview, null);
    TextView tv_title = view.findViewById(R.id.tv_title);
    tv_title.setText(title);
    EditText editText = view.findViewById(R.id.ed_view);
    TextView tv_subTitle = view.findViewById(R.id.tv_subTitle);
    tv_subTitle.setText(subTitle);
    linearLayout.addView(view);
    return editText;
  }

  /**
   * Launches the camera only when none of camera, read-storage and write-storage is denied;
   * otherwise it requests all three with request code 102. Below API 23 permissions are granted at
   * install time, so it goes straight to takePhoto.
   */
  private void takePhotoPermission() {
    if (Build.VERSION.SDK_INT >= 23) {
      int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
      int permission1 =
          ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
      int permission2 =
          ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
      if ((permission != PackageManager.PERMISSION_DENIED)
          && (permission1 != PackageManager.PERMISSION_DENIED)
          && (permission2 != PackageManager.PERMISSION_DENIED)) {
        takePhoto();
      } else {
        requestPermissions(
            new String[] { Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE }, 102);
      }
    } else {
      takePhoto();
    }
  }

  private void takePhoto() {
    // The current time in milliseconds names the file, giving a path of the form <external storage
    // root>/<millis>.jpg.
    long cf = System.currentTimeMillis();
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    filePath = Environment.getExternalStorageDirectory() + "/" + cf + ".jpg";
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      Uri urlPath =
          FileProvider.getUriForFile(this, "com.belrero.jiangxirescuejava.provider", new File(filePath));
      intent.putExtra(MediaStore.EXTRA_OUTPUT, urlPath);
    } else {
      intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
    }
    startActivityForResult(intent, TAKE_PICTURE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result with this request code adds the path; after a cancel, filePath
    // stays set until the next capture overwrites it.
    if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK) {
      photosList.add(filePath);
      // Hands the same list back to the adapter so the new photo appears.
      photoAdapter.setPhotosList(photosList);
      // Cleared so the saved state no longer carries a path that has already been added.
      filePath = null;
    }
  }
}
