/*
 * Rescue scoring screen for one supervision record, whose id arrives as the superviseid intent
 * extra. A detail request fills the team member list and splits score items into task items and
 * member items. Each member gets its own copy of the member items in map, keyed by position.
 * Tapping a member shows that member's copy in the personal rating list, and each score change
 * recomputes every member's total for the grid and rank list. Confirm may demand a photo and
 * uploads captured photos first; then getRank and getTask turn the scores into comma-joined
 * strings, and presenter.saveScore sends them with the typed comprehensive comment.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlenix.utils.HttpStatus;
import com.zenlenix.view.widget.Toasty;
import com.google.gson.Gson;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.RatingAdapter;
import com.belrero.jiangxirescuejava.adapter.RatingGridAdapter;
import com.belrero.jiangxirescuejava.adapter.RatingRankAdapter;
import com.belrero.jiangxirescuejava.adapter.WorkRecordPhotoAdapter;
import com.belrero.jiangxirescuejava.adapter.decoration.GridSpacingItemDecoration;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.MembersUserBean;
import com.belrero.jiangxirescuejava.bean.RatingUserBean;
import com.belrero.jiangxirescuejava.bean.SiteSupervisionDetailBean;
import com.belrero.jiangxirescuejava.mvp.contract.RatingContract;
import com.belrero.jiangxirescuejava.mvp.model.RatingModel;
import com.belrero.jiangxirescuejava.mvp.presenter.RatingPresenter;
import com.belrero.jiangxirescuejava.widget.MyGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
* @Description: 救援评分
*/
public class RatingActivity extends BaseActivity<RatingModel, RatingPresenter> implements RatingContract.IRatingView {

    @BindView(R.id.rv_task_rating)
    RecyclerView rvTaskRating;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.grid_personal)
    MyGridView gridWorkType;
    @BindView(R.id.rv_personal_rating)
    RecyclerView rvPersonalRating;
    @BindView(R.id.rv_personal_ranking)
    RecyclerView rvPersonalRanking;
    @BindView(R.id.et_complex)
    EditText etComplex;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    /**
     * Capture time in milliseconds, also used as the photo file name; reset to 0 once a photo
     * comes back.
     */
    static long picTime;
    /**
     * Request code that onActivityResult matches to recognise the camera result.
     */
    private final int TAKE_PICTURE = 123;

    private String superviseid;
    private RatingAdapter taskAdapter, personAdapter;
    private RatingGridAdapter gridAdapter;
    private RatingRankAdapter ratingRankAdapter;

    /**
     * taskItemList holds type "0" items and personItemList the other items as a template.
     * personItemList2 is the list shown in rvPersonalRating, refilled with the selected member's
     * items.
     */
    List<SiteSupervisionDetailBean.ScoreitemsBean> taskItemList, personItemList, personItemList2;
    List<MembersUserBean> personList;
    /**
     * Per-member score items keyed by the member's position in personList and built by creat; each
     * list holds fresh copies, so members are scored independently.
     */
    Map<Integer, List<SiteSupervisionDetailBean.ScoreitemsBean>> map;
    List<String> photosList;
    private GridSpacingItemDecoration decoration;
    private WorkRecordPhotoAdapter photoAdapter;
    String taskIds, taskNames;
    /**
     * Passed to getScoreDetail and kept current by the network callbacks below.
     */
    private boolean hasNetWork = true;
    /**
     * Sum of the maximum scores of all member items, handed to the rank adapter.
     */
    int max = 0;
    /**
     * Rebuilt by getRank on each save, with one entry per member holding comma-joined item ids and
     * scores; sent as JSON.
     */
    List<RatingUserBean> ratingUserList;
    /**
     * Path the camera is writing to; kept across recreation through onSaveInstanceState.
     */
    String filePath;
    /**
     * Photo URLs from a successful upload; a retry saves with them, as the photos are deleted.
     */
    String pic = "";
    /**
     * true means scoring is incomplete. Both start true, and getTask and getRank set them before
     * save checks them.
     */
    boolean taskFinish = true, personFinish = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera path if the activity was recreated while the camera was
        // open, so onActivityResult can still add the photo.
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("filePath");
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            superviseid = extras.getString("superviseid", "");
        }
        setContentView(R.layout.activity_rating);
    }

    @Override
    public void initView() {
        super.initView();

        titlebarView.setTitle("救援评分情况");
        taskItemList = new ArrayList<>();
        personItemList = new ArrayList<>();
        personItemList2 = new ArrayList<>();
        personList = new ArrayList<>();
        photosList = new ArrayList<>();
        map = new ArrayMap<>();
        ratingUserList = new ArrayList<>();
        taskAdapter = new RatingAdapter(0, taskItemList);
        personAdapter = new RatingAdapter(100, personItemList2);
        gridAdapter = new RatingGridAdapter(this, R.layout.item_grid_person, personList);
        ratingRankAdapter = new RatingRankAdapter(personList);

        // Shows at least three cells and one extra cell beyond the photos until there are ten: 0
        // photos give 3 cells, 5 give 6, and 10 give exactly 10 with no extra cell.
        photoAdapter = new WorkRecordPhotoAdapter(this, photosList) {
            @Override
            public int getItemCount() {
                if (photosList.size() < 3) {
                    return 3;
                } else if (photosList.size() >= 10) {
                    return photosList.size();
                } else {
                    return photosList.size() + 1;
                }
            }
        };

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);

        if (decoration == null) {
            decoration = new GridSpacingItemDecoration(3, 20, false, 6);
        }
        rvPhotos.setLayoutManager(layoutManager);
        rvPhotos.setAdapter(photoAdapter);
        rvPhotos.addItemDecoration(decoration);

        rvTaskRating.setLayoutManager(getLinearLayoutManager());
        rvTaskRating.setAdapter(taskAdapter);
        rvPersonalRating.setLayoutManager(getLinearLayoutManager());
        gridWorkType.setAdapter(gridAdapter);
        gridWorkType.setNumColumns(1);
        rvPersonalRanking.setLayoutManager(getLinearLayoutManager());
        rvPersonalRanking.setAdapter(ratingRankAdapter);
        // Loads the team members and score items; the result is handled in onDetailSuccess.
        presenter.getScoreDetail(superviseid, hasNetWork);

        gridAdapter.setListener(new RatingGridAdapter.onItemClickListener() {
            @Override
            public void onClick(boolean check, int position, MembersUserBean bean) {
                updata(check, position, bean, false);
            }
        });

        // A score change for the shown member recomputes every member with one set to true, so
        // totals refresh without changing which member is shown.
        personAdapter.setListener(new RatingAdapter.onItemClickListener() {
            @Override
            public void onClick() {
                for (int i = 0; i < personList.size(); i++) {
                    MembersUserBean bean = personList.get(i);
                    updata(bean.isCkick(), bean.getPosition(), bean, true);
                }
            }
        });

        taskAdapter.setListener(new RatingAdapter.onItemClickListener() {
            @Override
            public void onClick() {
                // Shows the sum of task item scores as reported by the adapter.
                tvTotalScore.setText(taskAdapter.getNum() + " 分");
            }
        });

        photoAdapter.setOnPhotoClickListener(new WorkRecordPhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onClick() {
                takePhotoPermission();
            }

            @Override
            public void onDelete(int position) {
                // Cells past the end of the photo list hold no photo, so only a real index
                // deletes. The file is removed from storage as well as from the list.
                if (position < photosList.size()) {
                    File file = new File(photosList.get(position));
                    file.delete();
                    photosList.remove(position);
                    photoAdapter.notifyDataSetChanged();
                }


            }
        });
    }


    /**
     * Totals a member's item scores from map by position and stores the total as the fraction.
     * Status becomes "2" when the total is 0 and "0" otherwise; for example, scores 5, 0 and 3
     * give fraction 8 and status "0". A grid tap (one false) either hides the personal list when
     * unchecked or loads that member's items into it. Because personItemList2 holds the same
     * objects as map, changes made to those items reach the member's own entry.
     */
    private void updata(boolean check, int position, MembersUserBean bean, boolean one) {
        List<SiteSupervisionDetailBean.ScoreitemsBean> list = map.get(position);
        int i = 0;
        for (int j = 0; j < list.size(); j++) {
            i = i + list.get(j).getNum();
        }

        if (i == 0) {
            bean.setStatus("2");
        } else {
            bean.setStatus("0");
        }

        bean.setFraction(i);
        if (!one) {
            if (!check) {
                RecyclerView.Adapter adapter = rvPersonalRating.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                gridAdapter.notifyDataSetChanged();
                // Detaching the adapter empties the personal list while no member is selected.
                rvPersonalRating.setAdapter(null);
                return;
            }

            personItemList2.clear();
            personItemList2.addAll(list);

            rvPersonalRating.setAdapter(personAdapter);
        }
        ratingRankAdapter.notifyDataSetChanged();
        gridAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_confirm:
                // A photo is required when the task total is below 15 or any member's total is
                // below 20; for example, a task total of 12 needs at least one photo.
                if (taskAdapter.getNum() < 15 || checkFraction()) {
                    if (photosList.size() < 1) {
                        Toasty.warning(this, "至少上传一张照片").show();
                        return;
                    }
                }
                if (!TextUtils.isEmpty(pic)) {
                    save(pic);
                } else if (photosList.size() != 0) {
                    // Joins local paths with commas and cuts the trailing comma; the list is
                    // non-empty here, so there is always a comma to cut.
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < photosList.size(); i++) {
                        builder.append(photosList.get(i).toString()).append(",");
                    }
                    String s = builder.toString();
                    s = s.substring(0, s.length() - 1);
                    presenter.uploadPic(s);
                } else {
                    // No photos and none required, so the score is saved with an empty picture
                    // string.
                    save("");
                }
                break;
        }
    }

    /**
     * Returns true when any member's total is below 20 and false for an empty member list.
     */
    private boolean checkFraction() {
        for (MembersUserBean bean : personList) {
            if (bean.getFraction() < 20) {
                return true;
            }
        }
        return false;
    }

    private void save(String s) {
        // Members come from onDetailSuccess; without them there is nothing to score.
        if (personList.size() <= 0) {
            Toasty.warning(this, "暂无救援人员").show();
            return;
        }
        // getRank and getTask also set personFinish and taskFinish, so they must run before the
        // check below.
        getRank();
        getTask();

        if (taskFinish || personFinish) {
            Toasty.warning(this, "请完成页面评分").show();
            return;
        }

        String ratingUser = new Gson().toJson(ratingUserList);
        String trim = etComplex.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            Toasty.warning(this, "请完成综合评分").show();
            return;
        }
        // Sends the task ids and scores, the member JSON, the comment and the photo URLs, which
        // may be empty.
        presenter.saveScore(superviseid, taskIds, taskNames, ratingUser, trim, s);
    }


    private void takePhotoPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int ca = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int r = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // -1 is PackageManager.PERMISSION_DENIED. If any of the three is missing, all three
            // are requested with code 102 and the camera is not opened in this call.
            if (ca == -1 || r == -1 || write == -1) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
            } else {
                takePhoto();
            }

        } else {
            takePhoto();
        }
    }

    private void takePhoto() {
        // The timestamp names the file, so each capture gets a new path.
        picTime = System.currentTimeMillis();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT < 24) {
            filePath = Environment.getExternalStorageDirectory() + "/" + picTime + ".jpg";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
        } else {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            filePath = Environment.getExternalStorageDirectory() + "/" + picTime + ".jpg";
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws.
            Uri uri = FileProvider.getUriForFile(this, "com.belrero.jiangxirescuejava.provider", new File(filePath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(intent, TAKE_PICTURE);
    }

    @Override
    public void onFailure(String result) {
        Toasty.error(this, result).show();
    }

    @Override
    public void onSuccess(String status, String msg) {
        // Checks for "OK" without regard to case; any other status shows msg as an error and keeps
        // the screen open.
        if (status.toUpperCase().equals("OK")) {
            Toasty.success(this, msg).show();
            finish();
        } else {
            onFailure(msg);
        }
    }

    @Override
    public void onDetailSuccess(SiteSupervisionDetailBean bean) {
        if (bean != null) {
            SiteSupervisionDetailBean.TeamsBean teams = bean.getTeams();
            String teamids = teams.getTeamids();
            String teamnames = teams.getTeamnames();
            // Without member ids or names no one can be scored, so nothing is filled in.
            if (TextUtils.isEmpty(teamids) || TextUtils.isEmpty(teamnames)) {
                Toasty.error(RatingActivity.this, "暂无救援人员").show();
                return;
            }
            // Ids and names are paired by index, so both strings must hold the same number of
            // entries; fewer names throw an index exception.
            String[] split = teamids.split(",");
            String[] split2 = teamnames.split(",");
            personList.clear();
            for (int i = 0; i < split.length; i++) {
                MembersUserBean membersUserBean = new MembersUserBean();
                membersUserBean.setId(split[i]);
                membersUserBean.setName(split2[i]);
                // Every member starts unscored, with status "2" and total 0.
                membersUserBean.setStatus("2");
                membersUserBean.setFraction(0);
                personList.add(membersUserBean);
            }
            List<SiteSupervisionDetailBean.ScoreitemsBean> scoreitems = bean.getScoreitems();

            taskItemList.clear();
            personItemList.clear();
            for (int i = 0; i < scoreitems.size(); i++) {
                SiteSupervisionDetailBean.ScoreitemsBean item = scoreitems.get(i);
                item.setClickNum("0");
                // Type "0" items are task items. All others are member items whose maximum scores
                // add up in max; for example, maxima "10" and " 15" give 25. A non-numeric maximum
                // throws NumberFormatException.
                if (item.getType().equals("0")) {
                    taskItemList.add(item);
                } else {
                    int maxC =Integer.parseInt(item.getMaxsorce().trim());
                    max = max + maxC;
                    personItemList.add(item);
                }
            }
            ratingRankAdapter.setMaxNum(max);
            // Copies the member items for each member, so it must run after both lists are filled.
            creat();
        }
        taskAdapter.notifyDataSetChanged();
        personAdapter.notifyDataSetChanged();
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void uploadPicSuccess(String s) {
        if (!TextUtils.isEmpty(s)) {
            // Drops the last character of the returned string, keeps the rest in pic and saves
            // with it.
            pic = s.substring(0, s.length() - 1);
            save(pic);
        } else {
            Toasty.error(this, "保存异常").show();
        }
    }


    @Override
    public void onNetConnected(HttpStatus.NetType netType) {
        super.onNetConnected(netType);
        hasNetWork = true;
    }

    @Override
    public void onNetDisConnect() {
        super.onNetDisConnect();
        hasNetWork = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera path so a recreated activity can still record the photo.
        outState.putString("filePath", filePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the photo list untouched.
        if (requestCode == TAKE_PICTURE && resultCode == Activity.RESULT_OK) {
            photosList.add(filePath);
            photoAdapter.setPhotosList(photosList);
            // Clears the pending path so a later result cannot add the same file twice.
            picTime = 0;
            filePath = null;
        }
    }


    private LinearLayoutManager getLinearLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return linearLayoutManager;
    }


    private void creat() {
        // Rebuilds from scratch. Each member's index becomes both its position field and its map
        // key, which updata and getRank look up.
        map.clear();
        for (int i = 0; i < personList.size(); i++) {
            MembersUserBean bean = personList.get(i);
            List<SiteSupervisionDetailBean.ScoreitemsBean> list2 = new ArrayList<>();
            for (int j = 0; j < personItemList.size(); j++) {
                SiteSupervisionDetailBean.ScoreitemsBean itemsBean = personItemList.get(j);
                // A new object per member, so one member's scores never show up on another; each
                // starts with click count "0" and unchecked.
                SiteSupervisionDetailBean.ScoreitemsBean bean2 = new SiteSupervisionDetailBean.ScoreitemsBean();
                bean2.setClickNum("0");
                bean2.setCheck(false);
                bean2.setID(itemsBean.getID());
                bean2.setIntervalscore(itemsBean.getIntervalscore());
                bean2.setItemname(itemsBean.getItemname());
                bean2.setMaxsorce(itemsBean.getMaxsorce());
                bean2.setType(itemsBean.getType());
                list2.add(bean2);
            }
            bean.setPosition(i);
            map.put(i, list2);
        }
    }

    /**
     * Builds comma-joined task item ids and scores into taskIds and taskNames. Any item scored 0
     * stops the build early and sets taskFinish, which blocks save. With no task items the flag
     * stays cleared.
     */
    private void getTask() {
        taskFinish = false;
        StringBuilder builder = new StringBuilder();
        StringBuilder builder2 = new StringBuilder();
        for (int j = 0; j < taskItemList.size(); j++) {
            SiteSupervisionDetailBean.ScoreitemsBean itemsBean = taskItemList.get(j);
            int num = itemsBean.getNum();
            if (num == 0) {
                taskFinish = true;
                return;
            } else {
                taskFinish= false;
            }
            builder.append(itemsBean.getID()).append(",");
            builder2.append(num).append(",");
        }

        String ids = builder.toString();
        String names = builder2.toString();
        // Reached only when no item was 0. It is empty only when there are no task items, which
        // leaves the previous taskIds and taskNames in place.
        if (TextUtils.isEmpty(ids)) {
            return;
        }
        // Cuts the trailing commas; for example, items 7 and 9 scored 4 and 5 give taskIds "7,9"
        // and taskNames "4,5".
        taskIds = ids.substring(0, ids.length() - 1);
        taskNames = names.substring(0, names.length() - 1);

    }

    /**
     * Builds one entry per member holding comma-joined item ids and scores plus the member id as
     * teamid. Any item scored 0 or less, or a member with no items, sets personFinish and stops
     * the build.
     */
    private void getRank() {
        // Cleared first so repeated saves do not duplicate entries.
        ratingUserList.clear();
        for (int i = 0; i < personList.size(); i++) {
            MembersUserBean bean = personList.get(i);
            RatingUserBean ratingUserBean = new RatingUserBean();
            List<SiteSupervisionDetailBean.ScoreitemsBean> nums = map.get(bean.getPosition());
            StringBuilder ids = new StringBuilder();
            StringBuilder scores = new StringBuilder();
            if (nums == null) {
                personFinish = false;
                return;
            }
            for (int j = 0; j < nums.size(); j++) {
                SiteSupervisionDetailBean.ScoreitemsBean items = nums.get(j);
                int nu = items.getNum();
                if (nu <= 0) {
                    personFinish= true;
                    return;
                } else {
                    personFinish= false;
                }
                ids.append(items.getID()).append(",");
                scores.append(nu).append(",");

            }
            String trimID = ids.toString();
            String trimScore = scores.toString();
            if (TextUtils.isEmpty(trimID)) {
                personFinish= true;
                break;
            }else {
                personFinish= false;
            }
            // For example, items 3 and 4 scored 6 and 8 give ids "3,4" and scores "6,8".
            trimID = trimID.substring(0, trimID.length() - 1);
            trimScore = trimScore.substring(0, trimScore.length() - 1);
            ratingUserBean.setIds(trimID);
            ratingUserBean.setScores(trimScore);
            ratingUserBean.setTeamid(bean.getId());

            ratingUserList.add(ratingUserBean);

        }

    }
}
