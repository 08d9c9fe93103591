/*
 * Lets the user pick rescue staff from the team list, either by tapping a row in the full list or
 * in a keyword search result. Picks collect in selList, which is shown as a three-column grid.
 * onCreate reads the intent extras, and initView builds the lists and adapters and requests the
 * team list. The team-list callback fills peopleList and preselects people from peopleIds. search
 * filters peopleList. The title-bar confirm button checks a minimum count that depends on
 * typeChoice, joins the ids and the names with commas, and asks the presenter to update
 * dispatchid. On success the screen finishes with RESULT_OK.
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
import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.SelectTeamV1Adapter;
import com.belrero.jiangxirescuejava.adapter.SelectTeamV1SearchAdapter;
import com.belrero.jiangxirescuejava.adapter.SelectTeamV1SelAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.DutyUserV1Bean;
import com.belrero.jiangxirescuejava.bean.SelectPeopleTypeBean;
import com.belrero.jiangxirescuejava.bean.TeamPeopleBean;
import com.belrero.jiangxirescuejava.bean.TeamV1Bean;
import com.belrero.jiangxirescuejava.mvp.contract.SelectThingsContract;
import com.belrero.jiangxirescuejava.mvp.model.SelectThingsModel;
import com.belrero.jiangxirescuejava.mvp.presenter.SelectThingsPresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectPeopleActivity extends BaseActivity<SelectThingsModel, SelectThingsPresenter>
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
     * Full team list from the presenter, and the only source that search filters.
     */
    List<TeamPeopleBean> peopleList;
    /**
     * Holds the results of the latest search. The search adapter is built on this same list
     * instance.
     */
    List<TeamPeopleBean> searchPeopleList;
    /**
     * Selected people in the order they were picked. The confirm button joins them into the id and
     * name strings.
     */
    List<TeamPeopleBean> selList;
    SelectTeamV1Adapter rightAdapter;
    SelectTeamV1SearchAdapter searchAdapter;
    SelectTeamV1SelAdapter selAdapter;
    //选择类型，people为人员，否则为车辆
    String type = "";
    //选择来源类型，决定最少选择人数
    String typeChoice = "";
    //已选人员id，逗号分隔
    String peopleIds = "";
    //调度id
    String dispatchid = "";
    private String selectTeamId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // With no extras, type and typeChoice stay as the empty string, not "people"; the adapters
        // are still built, but nothing is fetched.
        if (extras != null) {
            peopleIds = extras.getString("ids", "");
            // These defaults apply only when a bundle exists but lacks the key.
            type = extras.getString("type", "people");
            typeChoice = extras.getString("type_choice", "people");
            dispatchid = extras.getString("dispatchid", "");

        }
        setContentView(R.layout.activity_loc_select);
    }


    @Override
    public void initView() {
        super.initView();
        // The lists are created here because the adapters below are built on these exact
        // instances.
        peopleList = new ArrayList<>();
        searchPeopleList = new ArrayList<>();
        selList = new ArrayList<>();

        if (type.equals("people")) {
            titlebarView.setTitle("选择人员");
        } else {
            titlebarView.setTitle("选择车辆");
        }
        titlebarView.setRightBtnText(true, "确认");
        // Only registers the confirm listener; nothing is checked until the button is pressed.
        titleBtnRightClick();
        etKeyword.addTextChangedListener(this);
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning false on an empty keyword leaves the key event unconsumed. Returning
                // true after a search consumes it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etKeyword.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        Toasty.warning(SelectPeopleActivity.this, "请输入搜索关键字").show();
                        return false;
                    }
                    search(keyword);
                    return true;
                }
                return false;
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = etKeyword.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    Toasty.warning(SelectPeopleActivity.this, "请输入搜索关键字").show();
                    return;
                }
                search(keyword);
            }
        });
        LinearLayoutManager rightLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager leftLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager searchLayoutManager = new LinearLayoutManager(this);
        // Selected people are laid out three per row.
        GridLayoutManager selLayoutManager = new GridLayoutManager(this, 3);
        rightLayoutManager.setOrientation(RecyclerView.VERTICAL);
        leftLayoutManager.setOrientation(RecyclerView.VERTICAL);
        searchLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The adapters are created for every type; the setListener calls below run for every
        // type and need them non-null.
        rightAdapter = new SelectTeamV1Adapter(this, peopleList);
        searchAdapter = new SelectTeamV1SearchAdapter(this, searchPeopleList);
        selAdapter = new SelectTeamV1SelAdapter(this, selList,llSel);
        // For any other type, the adapters exist but are attached to no RecyclerView and no data
        // is requested.
        if (type.equals("people")) {

            // The team list is fetched when typeChoice is "people", "dispatch", "slip" or "site".
            if (typeChoice.equals("people") || typeChoice.equals("dispatch")
                    || typeChoice.equals("slip") || typeChoice.equals("site")) {
                presenter.rescueAppWorkbenchTeamUserList();
            }

            rvLeftList.setVisibility(View.GONE);
            rvRightList.setLayoutManager(leftLayoutManager);
            rvSearchresult.setLayoutManager(searchLayoutManager);
            rvSelList.setLayoutManager(selLayoutManager);
            rvRightList.setAdapter(rightAdapter);
            rvSearchresult.setAdapter(searchAdapter);
            rvSelList.setAdapter(selAdapter);
            // The adapters receive the same typeChoice that decides the minimum count on confirm.
            rightAdapter.setChoiceType(typeChoice);
            searchAdapter.setChoiceType(typeChoice);
        }


        // Adds a tapped person at most once. The contains check uses equals, and the loop stops
        // after the first add because the list then contains the person. Example: selList is [A]
        // and B is tapped; at i=0 B is added, making the size 2, and at i=1 contains is true, so
        // the loop ends. Tapping A again adds nothing. The first pick also reveals the selection
        // panel.
        rightAdapter.setListener(new SelectTeamV1Adapter.OnClickListener() {
            @Override
            public void onClick(TeamPeopleBean people) {
                if (selList.size() > 0) {
                    for (int i = 0; i < selList.size(); i++) {
                        if (!selList.contains(people)) {
                            selList.add(people);
                            selAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    llSel.setVisibility(View.VISIBLE);
                    selList.add(people);
                    selAdapter.notifyDataSetChanged();
                }
            }
        });


        // Same add-once rule as the full list, so a person picked in either list appears only
        // once.
        searchAdapter.setListener(new SelectTeamV1SearchAdapter.OnClickListener() {
            @Override
            public void onClick(TeamPeopleBean people) {
                if (selList.size() > 0) {
                    for (int i = 0; i < selList.size(); i++) {
                        if (!selList.contains(people)) {
                            selList.add(people);
                            selAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    llSel.setVisibility(View.VISIBLE);
                    selList.add(people);
                    selAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    private void titleBtnRightClick() {
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks for dispatch, slip or site need at least one person. Any other typeChoice,
                // including "people" or an empty string, needs two.
                if (typeChoice.equals("dispatch") || typeChoice.equals("slip")||typeChoice.equals("site")) {
                    if (selList.size() <= 0) {
                        Toasty.warning(SelectPeopleActivity.this, "最少选择一名救援人员").show();
                        return;
                    }
                } else {
                    if (selList.size()< 2) {
                        Toasty.warning(SelectPeopleActivity.this, "最少选择两名救援人员").show();
                        return;
                    }
                }
                // Builds two parallel strings with the separator left off after the last entry.
                // For example, ids 7 and 9 give "7,9", and the names follow the same order.
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer stringBufferName = new StringBuffer();
                for (int i = 0; i < selList.size(); i++) {
                    stringBuffer.append(selList.get(i).getId());
                    stringBufferName.append(selList.get(i).getEmplname());
                    if (i != selList.size() - 1) {
                        stringBuffer.append(",");
                        stringBufferName.append(",");
                    }
                }
                // The update is sent only when a dispatch id was passed in, using the team id from
                // the logged-in user's info.
                if (!dispatchid.equals("")) {
                    //现场修改调度人员
                    presenter.rescueAppWorkbenchUpdateDispatchUser(dispatchid,
                            JXApp.getInstance().getUserInfo().getTeamid(),
                            stringBuffer.toString(), stringBufferName.toString());
                } else {
                    Toasty.warning(SelectPeopleActivity.this, "请选择队伍").show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Typing only reveals the results view; filtering runs from the search key or the search icon.
     * Clearing the text empties the results and hides both the results view and the no-data label.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s.toString().trim())) {
            searchPeopleList.clear();
            searchAdapter.notifyDataSetChanged();
            rvSearchresult.setVisibility(View.GONE);
            tvNodata.setVisibility(View.GONE);
        } else {
            rvSearchresult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onSuccessRescueAppWorkbenchTeamUserListV1(List<TeamV1Bean> mDatas) {

    }

    /**
     * Replaces the team list, then preselects people whose id appears in peopleIds. The order
     * follows peopleIds. Example: peopleIds "3,5" with the team listed as 5 then 3 gives selList
     * [person 3, person 5]. Ids with no match are skipped.
     */
    @Override
    public void onSuccessRescueAppWorkbenchTeamUserList(List<TeamPeopleBean> mDatas) {
        peopleList.clear();
        peopleList.addAll(mDatas);
        rightAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(peopleIds)) {
            String[] ids = peopleIds.split(",");
            for (String id : ids) {
                for (TeamPeopleBean people : mDatas) {
                    if (id.equals(people.getId())) {
                        selList.add(people);
                    }
                }
            }
            selAdapter.notifyDataSetChanged();
            llSel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(List<SelectPeopleTypeBean> mDatas) {
    }

    /**
     * Shows the server message and returns RESULT_OK to the caller before closing.
     */
    @Override
    public void onSuccessRescueAppWorkbenchUpdateDispatchUser(BaseDataBean dataBean) {
        Toasty.success(SelectPeopleActivity.this, dataBean.getMsg()).show();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The screen stays open with the selection intact, so the user can confirm again.
     */
    @Override
    public void onFailureRescueAppWorkbenchUpdateDispatchUser(String tip) {
        Toasty.error(SelectPeopleActivity.this, tip).show();
    }

    @Override
    public void onSuccessRescueAppRescueListGetDutyUserV1(List<DutyUserV1Bean> mDatas) {

    }

    /**
     * Case-sensitive substring match on each name via String.contains. For example, keyword "ab"
     * matches "abc" and "cab" but not "Ab". An empty peopleList always yields no results.
     */
    private void search(String keyword) {
        searchPeopleList.clear();
        for (int i = 0; i < peopleList.size(); i++) {
            TeamPeopleBean peobleBean = peopleList.get(i);
            if (peobleBean.getEmplname().contains(keyword)) {
                searchPeopleList.add(peobleBean);
            } else {
                if (peobleBean.getEmplname().contains(keyword))
                    searchPeopleList.add(peobleBean);
            }
        }
        searchAdapter.setList(searchPeopleList);
        searchAdapter.notifyDataSetChanged();
        // The no-data label reflects only the latest search.
        if (searchPeopleList.size() == 0) {
            tvNodata.setVisibility(View.VISIBLE);
        } else {
            tvNodata.setVisibility(View.GONE);
        }
    }
}
