/*
 * Lets the user pick rescue staff from on-duty teams and save them as a dispatch's crew. The
 * presenter's duty-user callback fills the team list and checks the first team whose id equals
 * the logged-in user's team id. It expands that team's groups into flat PeopleBean rows for the
 * right-hand list and preselects the ids passed in as "ids". Taps on a team, a person row or a
 * search row all edit the shared list, peopleList and selList fields, which the adapters display.
 * The title bar's right button checks the selection count, joins ids and names with commas and
 * asks the presenter to update the dispatch; the success callback then closes the screen with
 * RESULT_OK.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.dao.UserInfo;
import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.SelectPeopleAdapter;
import com.belrero.jiangxirescuejava.adapter.SelectPeopleSearchAdapter;
import com.belrero.jiangxirescuejava.adapter.SelectPeopleSelAdapter;
import com.belrero.jiangxirescuejava.adapter.SelectPeopleTypeAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.DutyUserV1Bean;
import com.belrero.jiangxirescuejava.bean.PeopleBean;
import com.belrero.jiangxirescuejava.bean.SelectPeopleBean;
import com.belrero.jiangxirescuejava.bean.SelectPeopleTypeBean;
import com.belrero.jiangxirescuejava.bean.TeamPeopleBean;
import com.belrero.jiangxirescuejava.bean.TeamV1Bean;
import com.belrero.jiangxirescuejava.mvp.contract.SelectThingsContract;
import com.belrero.jiangxirescuejava.mvp.model.SelectThingsModel;
import com.belrero.jiangxirescuejava.mvp.presenter.SelectThingsPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectThingsActivity extends BaseActivity<SelectThingsModel, SelectThingsPresenter>
        implements TextWatcher, SelectThingsContract.ISelectThingsView {

    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.lv_leftList)
    RecyclerView rvLeftList;
    @BindView(R.id.lv_rightList)
    RecyclerView rvRightList;
    @BindView(R.id.lv_searchresult)
    RecyclerView rvSearchresult;
    @BindView(R.id.lv_selList)
    RecyclerView rvSelList;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_sel)
    LinearLayout llSel;

    /**
     * The four adapters are created only in the "people" branch of initView, each wrapping one of
     * the list fields below.
     */
    SelectPeopleTypeAdapter leftAdapter;
    SelectPeopleAdapter rightAdapter;
    SelectPeopleSearchAdapter searchAdapter;
    SelectPeopleSelAdapter selAdapter;

    /**
     * Teams from the duty-user response; the isIscheck flag on an entry marks the chosen team,
     * which both search and the confirm button read.
     */
    List<DutyUserV1Bean> list;
    List<PeopleBean> peopleList;
    List<PeopleBean> searchPeopleList;
    /**
     * People currently chosen. Taps add to it only when no entry has the same id, and confirm
     * joins it into the id and name strings.
     */
    List<PeopleBean> selList;
    List<PeopleBean> checkList;
    String type = "";
    String typeChoice = "";
    /**
     * Comma-separated person ids from the intent, matched against the loaded teams to preselect
     * people.
     */
    String peopleIds = "";
    /**
     * Dispatch to update on confirm; while it is empty, confirm stops at the team warning instead
     * of calling the presenter.
     */
    String dispatchid = "";
    /**
     * Team whose members fill selList; tapping a team with a different id empties selList first.
     */
    private String selectTeamId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the layout is set. Without a bundle, type and typeChoice stay
        // empty, so initView shows the vehicle title and skips the people branch.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            peopleIds = bundle.getString("ids", "");
            type = bundle.getString("type", "people");     // 人员或车辆
            typeChoice = bundle.getString("type_choice", "people");
            dispatchid = bundle.getString("dispatchid", "");
        }

        setContentView(R.layout.activity_loc_select);
    }

    @Override
    public void initView() {
        super.initView();
        // The lists are created before the adapters receive them and are only ever changed in
        // place (clear/addAll/add). Assigning new instances later would leave the adapters showing
        // stale lists.
        checkList = new ArrayList<>();
        list = new ArrayList<>();
        peopleList = new ArrayList<>();
        searchPeopleList = new ArrayList<>();
        selList = new ArrayList<>();
        if (type.equals("people"))
            titlebarView.setTitle("选择人员");
        else
            titlebarView.setTitle("选择车辆");

        titlebarView.setRightBtnText(true, "确认");
        titleBtnRightClick();
        etKeyword.addTextChangedListener(this);
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning true consumes it after a
                // search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWord = etKeyword.getText().toString().trim();
                    if (TextUtils.isEmpty(keyWord)) {
                        Toasty.warning(SelectThingsActivity.this ,"请输入搜索关键字").show();
                        // Returning false on an empty keyword leaves the action to the editor's
                        // default handling after the warning.
                        return false;
                    }
                    search(keyWord);
                    return true;
                }
                return false;
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyWord = etKeyword.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    Toasty.warning(SelectThingsActivity.this ,"请输入搜索关键字").show();
                    return;
                }
                search(keyWord);
            }
        });

        LinearLayoutManager layoutLeftList = new LinearLayoutManager(this);
        LinearLayoutManager layoutRightList = new LinearLayoutManager(this);
        LinearLayoutManager layoutSearchresult = new LinearLayoutManager(this);
        // Chosen people are laid out three per row.
        GridLayoutManager layoutSelList = new GridLayoutManager(this, 3);

        layoutLeftList.setOrientation(LinearLayoutManager.VERTICAL);
        layoutRightList.setOrientation(LinearLayoutManager.VERTICAL);
        layoutSearchresult.setOrientation(LinearLayoutManager.VERTICAL);

        if (type.equals("people")) {
            leftAdapter = new SelectPeopleTypeAdapter(list);
            rightAdapter = new SelectPeopleAdapter(this, peopleList);
            searchAdapter = new SelectPeopleSearchAdapter(this, searchPeopleList);
            selAdapter = new SelectPeopleSelAdapter(this, selList, llSel);
            // 获取人员列表
            if (typeChoice.equals("people") || typeChoice.equals("site") || typeChoice.equals("dispatch") || typeChoice.equals("slip")) {
                // Only the "people", "site", "dispatch" and "slip" choices request teams here. For other typeChoice
                // values nothing is fetched in this method, so list stays empty and confirm finds
                // no checked team.
                presenter.rescueAppRescueListGetDutyUserV1();
            }
            rvLeftList.setLayoutManager(layoutLeftList);
            rvRightList.setLayoutManager(layoutRightList);
            rvSearchresult.setLayoutManager(layoutSearchresult);
            rvSelList.setLayoutManager(layoutSelList);

            rvLeftList.setAdapter(leftAdapter);
            rvRightList.setAdapter(rightAdapter);
            rvSearchresult.setAdapter(searchAdapter);
            rvSelList.setAdapter(selAdapter);

            // The row adapters receive typeChoice so they can vary their rows by selection mode.
            rightAdapter.setChoiceType(typeChoice);
            searchAdapter.setChoiceType(typeChoice);
        }
        if (leftAdapter == null) {
            return;
        }

        leftAdapter.setListener(new SelectPeopleTypeAdapter.OnClickListener() {
            @Override
            public void onClick(DutyUserV1Bean data) {
                // 点击左边队伍 显示该队伍各班组的人员；换队伍时清空已选人员
                peopleList.clear();
                // The id is compared before selectTeamId is overwritten. Tapping any team other
                // than the current one, including after the automatic preselection, discards
                // people already chosen.
                if(!data.getTeamid().equals(selectTeamId)){
                    selList.clear();
                    selAdapter.notifyDataSetChanged();
                }
                selectTeamId=data.getTeamid();
                if (data != null) {
                    List<DutyUserV1Bean.Groups> groups = data.getGroups();
                    List<PeopleBean> list = new ArrayList<>();
                    // Flattens the team: for each group and sub-list, userIds and userNames are
                    // split on commas and paired by position. For example, "3,7" with "Li,Wang"
                    // gives rows (3, Li) and (7, Wang), each stamped with the group's time, group
                    // id and sub-list name. The name string must hold at least as many entries as
                    // the id string.
                    for (int i = 0; i < groups.size(); i++) {
                        List<DutyUserV1Bean.Groups.GroupList> groupLists = groups.get(i).getGroupLists();
                        for (int f = 0; f < groupLists.size(); f++) {
                            String userNames = groupLists.get(f).getUserNames();
                            String userIds = groupLists.get(f).getUserIds();
                            String[] userNameList = userNames.split(",");
                            String[] userIdList = userIds.split(",");
                            for (int j = 0; j < userIdList.length; j++) {
                                PeopleBean p = new PeopleBean();
                                p.setId(userIdList[j]);
                                p.setName(userNameList[j]);
                                p.setTime(groups.get(i).getGroupTime());
                                p.setGroupId(groups.get(i).getGroup_id());
                                p.setGroupName(groupLists.get(f).getGroupName());
                                list.add(p);
                            }
                        }
                    }

                    peopleList.addAll(list);
                    rightAdapter.notifyDataSetChanged();
                    // The left list is redrawn too, so its rows reflect the tap.
                    leftAdapter.notifyDataSetChanged();
                }
            }
        });

        // Adds the tapped person unless selList already has someone with the same id, found by a
        // linear scan.
        rightAdapter.setListener(new SelectPeopleAdapter.OnClickListener() {
            @Override
            public void onClick(PeopleBean data) {
                boolean isExists = false;
                if (selList.size() > 0) {
                    for (int i = 0; i < selList.size(); i++) {
                        PeopleBean bean = selList.get(i);
                        if (bean.getId().equals(data.getId())) {
                            isExists = true;
                            break;
                        }
                    }
                    if (!isExists) {
                        selList.add(data);
                        selAdapter.notifyDataSetChanged();;
                    }
                } else {
                    // The first person added also reveals the selection panel.
                    llSel.setVisibility(View.VISIBLE);
                    selList.add(data);
                    selAdapter.notifyDataSetChanged();;
                }
            }
        });

        // Same rule as the right list: add by id only if not already chosen, revealing the panel
        // on the first add.
        searchAdapter.setListener(new SelectPeopleSearchAdapter.OnClickListener() {
            @Override
            public void onClick(PeopleBean data) {
                boolean isExists = false;
                if (selList.size() > 0) {
                    for (int i = 0; i < selList.size(); i++) {
                        PeopleBean bean = selList.get(i);
                        if (bean.getId().equals(data.getId())) {
                            isExists = true;
                            break;
                        }
                    }
                    if (!isExists) {
                        selList.add(data);
                        selAdapter.notifyDataSetChanged();;
                    }
                } else {
                    llSel.setVisibility(View.VISIBLE);
                    selList.add(data);
                    selAdapter.notifyDataSetChanged();;
                }
            }
        });
    }

    private void titleBtnRightClick(){
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection sizes: "dispatch", "slip" and "site" need at least one person; every
                // other value, "people" included, needs at least two.
                if (typeChoice.equals("dispatch") || typeChoice.equals("slip") || typeChoice.equals("site")) {
                    if (selList.size() <= 0) {
                        Toasty.warning(SelectThingsActivity.this,"最少选择一名救援人员").show();
                        return;
                    }
                } else {
                    if (selList.size() < 2) {
                        Toasty.warning(SelectThingsActivity.this,"最少选择两名救援人员").show();;
                        return;
                    }
                }
                // 现场监督不更新派单：选中的人员交回详情页（SiteSupervisionDetailsActivity.onResult）
                if (typeChoice.equals("site")) {
                    List<SelectPeopleBean> people = new ArrayList<>();
                    for (PeopleBean p : selList) {
                        SelectPeopleBean bean = new SelectPeopleBean();
                        bean.setId(p.getId());
                        bean.setNodeName(p.getName());
                        people.add(bean);
                    }
                    EventBus.getDefault().post(people);
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
                // The team id comes from the first team flagged isIscheck and stays empty when
                // none is flagged.
                String teamID = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isIscheck()) {
                        teamID = list.get(i).getTeamid();
                        break;
                    }
                }
                // Builds matching comma lists without a trailing comma. For example, people (3,
                // Li) and (7, Wang) give ids "3,7" and names "Li,Wang".
                StringBuffer ids = new StringBuffer();
                StringBuffer names = new StringBuffer();
                for (int i = 0; i < selList.size(); i++) {
                    ids.append(selList.get(i).getId());
                    names.append(selList.get(i).getName());
                    if (i != selList.size() - 1) {
                        ids.append(",");
                        names.append(",");
                    }
                }
                // The presenter is called only when both a dispatch id and a checked team exist.
                // Any other case, a missing dispatch id included, shows the choose-team warning.
                if(!dispatchid.equals("") && !teamID.equals("")){
                    presenter.rescueAppWorkbenchUpdateDispatchUser(dispatchid, teamID, ids.toString(), names.toString());
                }else {
                    Toasty.warning(SelectThingsActivity.this,"请选择队伍").show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s.toString().trim())) {
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onSuccess(List<SelectPeopleTypeBean> bean) {

    }

    @Override
    public void onSuccessRescueAppRescueListGetDutyUserV1(List<DutyUserV1Bean> data) {
        // Refilled in place so leftAdapter keeps the same list instance.
        list.clear();
        list.addAll(data);
        if(data.size()!= 0){
            UserInfo userInfo = JXApp.getInstance().getUserInfo();
            for(int f = 0;f<list.size();f++){
                // Matching requires the team id to equal the user's team id. The break means only
                // the first match is checked and expanded. selectTeamId takes the user's team id,
                // not the matched entry's.
                if(list.get(f).getTeamid().equals(userInfo.getTeamid())){
                    selectTeamId=userInfo.getTeamid();
                    // data.get(f) is the same object as list.get(f), because list was just filled
                    // from data in order.
                    DutyUserV1Bean data1 = data.get(f);
                    data1.setIscheck(true);
                    list.set(f,data1);

                    List<DutyUserV1Bean.Groups> groups = data1.getGroups();
                    peopleList.clear();
                    // This local list hides the team field of the same name until the block ends.
                    List<PeopleBean> list = new ArrayList<>();
                    for (int i = 0; i < groups.size(); i++) {
                        List<DutyUserV1Bean.Groups.GroupList> groupLists = groups.get(i).getGroupLists();
                        for (int f1 = 0; f1 < groupLists.size(); f1++) {
                            String userNames = groupLists.get(f1).getUserNames();
                            String userIds = groupLists.get(f1).getUserIds();
                            String[] userNameList = userNames.split(",");
                            String[] userIdList = userIds.split(",");
                            for (int j = 0; j < userIdList.length; j++) {
                                PeopleBean p = new PeopleBean();
                                p.setId(userIdList[j]);
                                p.setName(userNameList[j]);
                                p.setTime(groups.get(i).getGroupTime());
                                p.setGroupId(groups.get(i).getGroup_id());
                                p.setGroupName(groupLists.get(f1).getGroupName());
                                list.add(p);
                            }
                        }
                    }
                    peopleList.addAll(list);
                    rightAdapter.notifyDataSetChanged();

                    break;
                }
            }
        }
        // For each passed id, every team, group and sub-list is walked with the same comma
        // pairing. The first person whose id matches is added, and the labeled break moves on to
        // the next id. Ids with no match add nothing, and matches are added without the duplicate
        // check the tap handlers use.
        if (!TextUtils.isEmpty(peopleIds)) {
            String[] ids = peopleIds.split(",");
            for (int f = 0; f < ids.length; f++) {
                externalLoop:
                for (int i = 0; i < data.size(); i++) {
                    DutyUserV1Bean data1 = data.get(i);

                    List<DutyUserV1Bean.Groups> groups = data1.getGroups();
                    for (int a = 0; a < groups.size(); a++) {
                        List<DutyUserV1Bean.Groups.GroupList> groupLists = groups.get(a).getGroupLists();
                        for (int f1 = 0; f1 < groupLists.size(); f1++) {
                            String userNames = groupLists.get(f1).getUserNames();
                            String userIds = groupLists.get(f1).getUserIds();
                            String[] userNameList = userNames.split(",");
                            String[] userIdList = userIds.split(",");
                            for (int j = 0; j < userIdList.length; j++) {
                                PeopleBean p = new PeopleBean();
                                p.setId(userIdList[j]);
                                p.setName(userNameList[j]);
                                p.setTime(groups.get(a).getGroupTime());
                                p.setGroupId(groups.get(a).getGroup_id());
                                p.setGroupName(groupLists.get(f1).getGroupName());
                                if(ids[f].equals(p.getId())){
                                    selList.add(p);
                                    break externalLoop;
                                }
                            }
                        }
                    }

                }
            }
            // The panel is shown whenever ids were passed, even if none of them matched.
            selAdapter.notifyDataSetChanged();;
            llSel.setVisibility(View.VISIBLE);
        }
        // Redraws the team list so the checked team appears selected.
        leftAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessRescueAppWorkbenchTeamUserList(List<TeamPeopleBean> data) {

    }

    @Override
    public void onSuccessRescueAppWorkbenchTeamUserListV1(List<TeamV1Bean> data) {

    }

    @Override
    public void onSuccessRescueAppWorkbenchUpdateDispatchUser(BaseDataBean data) {
        // The caller sees RESULT_OK with no data intent once the crew update succeeds.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailureRescueAppWorkbenchUpdateDispatchUser(String errMsg) {
        // The screen stays open with the current selection so the user can retry.
        Toasty.error(SelectThingsActivity.this, errMsg).show();
    }

    // 在选中的队伍中按姓名搜索人员
    private void search(String keyWord) {
        // Only checked teams are searched. Each one rebuilds peopleList from scratch, keeping
        // people whose name contains the keyword as a case-sensitive substring. For example, "Li"
        // keeps "Li" and "Lin" but not "li". Results replace the right list, and peopleList is
        // left as is when no team is checked.
        for (int i = 0; i < list.size(); i++) {
            DutyUserV1Bean data = list.get(i);
            if (data.isIscheck()) {
                List<DutyUserV1Bean.Groups> groups = data.getGroups();
                peopleList.clear();
                // This local list hides the team field for the rest of the block.
                List<PeopleBean> list = new ArrayList<>();
                for (int j = 0; j < groups.size(); j++) {
                    List<DutyUserV1Bean.Groups.GroupList> groupLists = groups.get(j).getGroupLists();
                    for (int f = 0; f < groupLists.size(); f++) {
                        String userNames = groupLists.get(f).getUserNames();
                        String userIds = groupLists.get(f).getUserIds();
                        String[] userNameList = userNames.split(",");
                        String[] userIdList = userIds.split(",");
                        for (int a = 0; a < userIdList.length; a++) {
                            PeopleBean p = new PeopleBean();
                            p.setId(userIdList[a]);
                            p.setName(userNameList[a]);
                            p.setTime(groups.get(j).getGroupTime());
                            p.setGroupId(groups.get(j).getGroup_id());
                            p.setGroupName(groupLists.get(f).getGroupName());
                            if(p.getName().contains(keyWord)){
                                list.add(p);
                            }
                        }
                    }
                }

                peopleList.addAll(list);
                rightAdapter.notifyDataSetChanged();
            }

        }
    }
}
