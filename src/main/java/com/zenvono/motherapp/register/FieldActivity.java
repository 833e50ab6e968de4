/*
 * Lets the user pick fields at registration (type "0") or edit their saved fields (any other
 * type), keeping the chosen ids as comma-separated strings. onCreate reads the type and select
 * extras, subscribes to EventBus and calls doRefresh, which fetches the field list and hands it to
 * loadPage or loadPageEdit. Those build the RecyclerView, cache the items under "FieldWait" or
 * "FieldWaitEdit", and open FieldTwoActivity on a tap with the current select string. TagEvent and
 * SaveEvent rebuild the list from that cache and merge the ids they carry, minus their delete ids,
 * into select and the save fields, while SelectEvent only collects ids. The ensure button either
 * uploads saveTagIds through saveLinYu, once a SaveEvent has set isOk, or posts a TagEvent back
 * and closes; back posts the same event marked "false".
 */
package com.zenvono.motherapp.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.account.EditLingYuBody;
import com.zenvono.motherapp.module.account.EditLingYuListResponse;
import com.zenvono.motherapp.module.account.EditLingYuTagBody;
import com.zenvono.motherapp.module.event.SaveEvent;
import com.zenvono.motherapp.module.event.SelectEvent;
import com.zenvono.motherapp.module.event.TagEvent;
import com.zenvono.motherapp.module.model.SelectModel;
import com.zenvono.motherapp.module.model.TagModel;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.register.OneBody;
import com.zenvono.motherapp.module.register.OneListItem;
import com.zenvono.motherapp.module.register.OneListResponse;
import com.zenvono.motherapp.module.register.TagShowBody;
import com.zenvono.motherapp.module.register.TagShowListItem;
import com.zenvono.motherapp.module.register.TagShowListResponse;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

/**
 * 注册 --领域选择
 */
public class FieldActivity extends BaseActivity {
    /**
     * Name of the tapped list item, sent to FieldTwoActivity as the "ids" extra.
     */
    private String tagIds = "";
    private String tagIdsItem = "";
    /**
     * "0" selects the registration path: onCreate shows a warning toast and doRefresh calls
     * getOne. Any other value uses getTagShow. The value is also passed on to FieldTwoActivity.
     */
    private String type = "";
    /**
     * Comma-separated ids handed to FieldTwoActivity as "select". It starts from the intent extra
     * and is rewritten by loadPageEdit and by each TagEvent and SaveEvent.
     */
    private String select = "0";

    /**
     * Registration ids merged across TagEvents, de-duplicated in order of first arrival.
     */
    ArrayList<String> intTag = new ArrayList<>();
    private String tag = "";
    private String selectStr = "0";
    ArrayList<String> intTagGet = new ArrayList<>();
    ArrayList<String> intTagGetRegister = new ArrayList<>();
    /**
     * Set only by onSaveEvent; it switches the ensure button from posting a TagEvent to uploading
     * saveTagIds.
     */
    private boolean isOk = false;
    private String saveTagIdsOld = "";
    private String deleteTagIds = "";
    private String saveTagIdsOldRegister = "";
    private String deleteTagIdsRegister = "";
    /**
     * Edit-mode ids to upload. After a SaveEvent it holds a comma-terminated list such as "3,7,",
     * which saveLinYu splits.
     */
    private String saveTagIds = "";
    /**
     * Registration ids. After a TagEvent with ids it holds the ArrayList.toString form such as
     * "[3, 7]", so readers strip brackets and spaces first.
     */
    private String saveTagIdsRegister = "";
    private String change = "no";
    ArrayList<String> intTagSave = new ArrayList<>();
    /**
     * Ids the server reports as already chosen, built by loadPageEdit as "a,b," and later reduced
     * by SaveEvent deletes.
     */
    private String saveTagIdsServer = "";
    private String saveTagIdsServerRegister = "";
    private String selectTagIdsOld = "";
    private String selectTagIds = "";
    ArrayList<String> intTagSelect = new ArrayList<>();

    private FieldAdapter adapter;

    @BindView(R.id.field_back)
    ImageView mBack;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.field_view_all)
    RelativeLayout mFieldViewAll;
    @BindView(R.id.field_view_all_show)
    LinearLayout mFieldViewAllShow;
    @BindView(R.id.field_btn_start)
    Button mFieldBtnStart;

    private SelectModel mSelectModelServer;
    @BindView(R.id.bottom_btn_ensure)
    Button mBottomBtnEnsure;

    /**
     * Runs for every posted TagEvent, including the ones this activity posts from the ensure,
     * back-arrow and back-key paths while it is still registered. It rebuilds the list from the
     * "FieldWait" cache, merges the event's ids into intTag and saveTagIdsRegister, and subtracts
     * its deleteTagIds.
     */
    @Subscribe
    public void onTagEvent(TagEvent tagEvent) {
        //领域选择回调
        SelectableItemList tags = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(SelectableItemList.class, "FieldWait");
        // The cache is null until loadPage has stored it, so an event before the first fetch only
        // updates the id strings.
        if (tags != null) {
            mRecyclerView.removeAllViews();
            FieldAdapterNew fieldAdapterNew = new FieldAdapterNew(mBaseActivity, tags.items);
            fieldAdapterNew.setListener(new FieldAdapterNew.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The click handler reads the cached tags list, so taps index the items loaded
                    // from storage.
                    tagIds = tags.items.get(position).name;
                    Intent intent = new Intent(mBaseActivity, FieldTwoActivity.class);
                    intent.putExtra("ids", tagIds);
                    intent.putExtra("type", type);
                    intent.putExtra("select", select);
                    intent.putExtra("title", tags.items.get(position).path);
                    startActivity(intent);
                }
            });
            mRecyclerView.setAdapter(fieldAdapterNew);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
        }
        deleteTagIdsRegister = tagEvent.deleteTagIds;
        saveTagIdsOldRegister = tagEvent.name;
        // An empty name means no new ids were picked, so only the deletes are applied to the
        // stored registration ids.
        if (saveTagIdsOldRegister.equals("")) {
            // Strips the ArrayList.toString brackets and spaces first, so "[3, 7]" becomes 3 and 7
            // before the deletes are subtracted.
            String[] s = minus(saveTagIdsRegister.replace("[", "").replace("]", "").replace(" ", "").split(","), deleteTagIdsRegister.split(","));
            String saveTagIdsOlds = "";
            for (int i = 0; i < s.length; i++) {
                // Prepending reverses the order and leaves a trailing comma: ["3","7"] gives
                // "7,3,". A later split(",") drops that trailing empty entry.
                saveTagIdsOlds = s[i] + "," + saveTagIdsOlds;
            }
            saveTagIdsOlds = saveTagIdsOlds.replace(" ", "");
            saveTagIdsServerRegister = saveTagIdsOlds;
            select = saveTagIdsOlds;
        } else {
            //收藏多个tagId
            List<String> asList = Arrays.asList(saveTagIdsOldRegister.split(","));
            if (asList.size() > 0) {
                for (int i = 0; i < asList.size(); i++) {
                    // intTag is never cleared, so ids from earlier TagEvents stay in the merged
                    // set until a TagEvent deletes them.
                    intTag.add(asList.get(i).toString());
                }
                // removeDuplicate keeps the first occurrence of each id and edits intTag in place.
                intTag = removeDuplicate(intTag);
            }
            if (intTag != null && intTag.size() != 0) {
                saveTagIdsRegister = intTag.toString();
            }
            // This bracket form is only transient; select is overwritten further down this branch.
            select = saveTagIdsRegister;
            // Splitting without removing spaces leaves entries like " 7". The replace after the
            // loop removes those spaces from the joined string.
            String[] s = saveTagIdsRegister.replace("[", "").replace("]", "").split(",");
            String saveTagIdsOlds = "";
            for (int i = 0; i < s.length; i++) {
                saveTagIdsOlds = s[i] + "," + saveTagIdsOlds;
            }
            saveTagIdsOlds = saveTagIdsOlds.replace(" ", "");
            saveTagIdsRegister = saveTagIdsOlds;
            String saveTagIdsOlds1 = "";
            // Deletes are subtracted after the merge, so an id that is both added and deleted in
            // one event ends up absent from select.
            String[] s1 = minus(saveTagIdsRegister.split(","), deleteTagIdsRegister.split(","));
            for (int i = 0; i < s1.length; i++) {
                saveTagIdsOlds1 = s1[i] + "," + saveTagIdsOlds1;
            }
            saveTagIdsOlds1 = saveTagIdsOlds1.replace(" ", "");
            select = saveTagIdsOlds1;
            // De-duplicates select again and stores the bracket form back into saveTagIdsRegister
            // for the next event.
            ArrayList<String> integers = new ArrayList<>();
            List<String> asList1 = Arrays.asList(select.split(","));
            if (asList1.size() > 0) {
                for (int i = 0; i < asList1.size(); i++) {
                    integers.add(asList1.get(i).toString());
                }
                integers = removeDuplicate(integers);
            }
            if (integers != null && integers.size() != 0) {
                saveTagIdsRegister = integers.toString();
            }
        }
        // Runs after both branches, so a deleted id leaves the running set until a later event
        // names it again.
        intTag.removeAll(Arrays.asList(deleteTagIdsRegister.split(",")));
    }

    /**
     * Removes duplicates in place through a LinkedHashSet, keeping first-occurrence order, and
     * returns the same list object. For example, [3, 7, 3] becomes [3, 7].
     */
    public ArrayList removeDuplicate(ArrayList arr) {
        Set set = new LinkedHashSet(arr);
        arr.clear();
        arr.addAll(set);
        return arr;
    }

    /**
     * Edit-mode counterpart of onTagEvent. It rebuilds the list from the "FieldWaitEdit" cache,
     * merges the event's tagIds, and subtracts deleteTagIds from both the new ids and
     * saveTagIdsServer. Both branches leave saveTagIds, select and saveTagIdsServer holding the
     * same string.
     */
    @Subscribe
    public void onSaveEvent(SaveEvent saveEvent) {
        //领域选择回调
        SelectableFileList tags = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(SelectableFileList.class, "FieldWaitEdit");
        if (tags != null) {
            mRecyclerView.removeAllViews();
            FieldEditAdapterNew fieldEditAdapterNew = new FieldEditAdapterNew(mBaseActivity, tags.items);
            fieldEditAdapterNew.setListener(new FieldEditAdapterNew.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    tagIds = tags.items.get(position).name;
                    Intent intent = new Intent(mBaseActivity, FieldTwoActivity.class);
                    intent.putExtra("ids", tagIds);
                    intent.putExtra("type", type);
                    intent.putExtra("select", select);
                    intent.putExtra("title", tags.items.get(position).path);
                    startActivity(intent);
                }
            });
            mRecyclerView.setAdapter(fieldEditAdapterNew);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
        }
        deleteTagIds = saveEvent.deleteTagIds;
        saveTagIdsOld = saveEvent.tagIds;
        change = saveEvent.change;
        // Once any SaveEvent arrives, the ensure button uploads instead of posting a TagEvent.
        isOk = true;
        // Empty tagIds means only the deleted ids are removed from the server set. For example,
        // "1,3," minus "1" gives "3,".
        if (saveTagIdsOld.equals("")) {
            String saveTagIdsOlds = "";
            String[] s = minus(saveTagIdsServer.split(","), deleteTagIds.split(","));
            for (int i = 0; i < s.length; i++) {
                saveTagIdsOlds = s[i] + "," + saveTagIdsOlds;
            }
            saveTagIdsServer = saveTagIdsOlds;
            saveTagIds = saveTagIdsOlds;
            select = saveTagIdsOlds;
            select = saveTagIds;
            saveTagIdsServer = saveTagIds;
        } else {
            //收藏多个tagId
            List<String> asList = Arrays.asList(saveTagIdsOld.split(","));
            if (asList.size() > 0) {
                for (int i = 0; i < asList.size(); i++) {
                    // intTagSave keeps ids across SaveEvents, de-duplicated in first-arrival
                    // order.
                    intTagSave.add(asList.get(i).toString());
                }
                intTagSave = removeDuplicate(intTagSave);
            }
            if (intTagSave != null && intTagSave.size() != 0) {
                saveTagIds = intTagSave.toString();
            }
            String[] s = saveTagIds.replace("[", "").replace("]", "").split(",");
            String saveTagIdsOlds = "";
            for (int i = 0; i < s.length; i++) {
                saveTagIdsOlds = s[i] + "," + saveTagIdsOlds;
            }
            String saveTagIdsOlds1 = "";
            // The ids new in this event, minus the deletes, joined into a comma-terminated string.
            String[] s1 = minus(saveTagIdsOld.split(","), deleteTagIds.replace(" ", "").split(","));
            for (int i = 0; i < s1.length; i++) {
                saveTagIdsOlds1 = s1[i] + "," + saveTagIdsOlds1;
            }
            List<String> asList1 = Arrays.asList(saveTagIdsOlds1.split(","));
            if (asList1.size() > 0) {
                for (int i = 0; i < asList1.size(); i++) {
                    intTagSave.add(asList1.get(i).toString());
                }
                intTagSave = removeDuplicate(intTagSave);
            }
            if (intTagSave != null && intTagSave.size() != 0) {
                saveTagIds = intTagSave.toString();
            }
            String saveTagIdsOlds2 = "";
            // The previously saved server ids, minus the same deletes.
            String[] s2 = minus(saveTagIdsServer.split(","), deleteTagIds.split(","));
            for (int i = 0; i < s2.length; i++) {
                saveTagIdsOlds2 = s2[i] + "," + saveTagIdsOlds2;
            }
            saveTagIdsServer = saveTagIdsOlds2;
            String saveTagIdsOlds3 = saveTagIdsServer.replace(" ", "");
            select = saveTagIdsOlds3;
            // Both parts end in a comma, so plain concatenation still forms a valid list, e.g.
            // "7,3," + "3," = "7,3,3,". The duplicate 3 is then dropped through an ArrayList,
            // leaving 7 and 3 once each.
            saveTagIds = saveTagIdsOlds1 + saveTagIdsServer;
            saveTagIds = saveTagIds.replace(" ", "");
            List<String> asList2 = Arrays.asList(saveTagIds.split(","));
            ArrayList<String> integers = new ArrayList<>();
            if (asList2.size() > 0) {
                for (int i = 0; i < asList2.size(); i++) {
                    integers.add(asList2.get(i).toString());
                }
                integers = removeDuplicate(integers);
            }
            if (integers != null && integers.size() != 0) {
                saveTagIds = integers.toString();
            }
            String saveTagIdsOlds4 = "";
            // Turns the bracket form back into a comma-terminated string, order reversed again, so
            // saveLinYu can split it.
            String[] s3 = saveTagIds.replace("[", "").replace("]", "").split(",");
            for (int i = 0; i < s3.length; i++) {
                saveTagIdsOlds4 = s3[i] + "," + saveTagIdsOlds4;
            }
            saveTagIdsOlds4 = saveTagIdsOlds4.replace(" ", "");
            saveTagIds = saveTagIdsOlds4;
            select = saveTagIds;
            saveTagIdsServer = saveTagIds;
        }
    }

    /**
     * String[]的差集
     */
    public static String[] minus(String[] arr1, String[] arr2) {
        // A HashMap marks each arr1 entry true, and arr2 entries already present flip to false.
        // The result follows the map's iteration order rather than arr1's, duplicates collapse,
        // and ids found only in arr2 are ignored. For example, minus(["1","3","1"], ["3","9"])
        // gives ["1"].
        Map<String, Boolean> map = new HashMap<>();
        LinkedList<String> list = new LinkedList<>();
        for (String str : arr1) {
            if (!map.containsKey(str)) {
                map.put(str, Boolean.TRUE);
            }
        }
        for (String str : arr2) {
            if (map.containsKey(str)) {
                map.put(str, Boolean.FALSE);
            }
        }
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            if (entry.getValue().equals(Boolean.TRUE)) {
                list.add(entry.getKey());
            }
        }
        // The zero-length array lets toArray allocate a String[] of the right size.
        String[] values = new String[]{};
        return list.toArray(values);
    }

    /**
     * Collects ids from a SelectEvent name into intTagSelect and keeps the bracket form in
     * selectTagIds.
     */
    @Subscribe
    public void onSelectEvent(SelectEvent selectEvent) {
        selectTagIdsOld = selectEvent.name;
        //收藏多个tagId
        List<String> asList = Arrays.asList(selectTagIdsOld.split(","));
        // Only names with more than one id are added. "5" alone leaves intTagSelect unchanged,
        // while "5,6" adds both.
        if (asList.size() > 1) {
            for (int i = 0; i < asList.size(); i++) {
                intTagSelect.add(asList.get(i).toString());
            }
            intTagSelect = removeDuplicate(intTagSelect);
        }
        if (intTagSelect != null && intTagSelect.size() != 0) {
            selectTagIds = intTagSelect.toString();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_field);
        // Views are bound before anything touches them. Registering makes the Tag, Save and Select
        // subscribers receive posts until onDestroy unregisters.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        type = getIntent().getStringExtra("type");
        select = getIntent().getStringExtra("select");
        // A type of "0" means registration; the toast warns that the choice can't be changed after
        // submission.
        if (type.equals("0")) {
            ToastUtils.show(mBaseActivity, "此页面提交后无法修改，请谨慎选择");
        }
        mSelectModelServer = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(SelectModel.class, "SelectModel");
        doRefresh();
    }


    @Override
    protected void onDestroy() {
        // Unregistering here stops events from reaching this activity once it is being destroyed.
        EventBus.getDefault().unregister(this);
        // Overwrites the stored TagModel and SelectModel with name "0", so later loads of those
        // keys see that value rather than whatever was stored while this screen was open.
        TagModel tagModel = new TagModel();
        tagModel.name = "0";
        xiaofei.library.datastorage.DataStorageFactory.getInstance(mBaseActivity.getApplicationContext(), 0).storeOrUpdate(tagModel, "TagModel");
        SelectModel selectModel = new SelectModel();
        selectModel.name = "0";
        xiaofei.library.datastorage.DataStorageFactory.getInstance(mBaseActivity.getApplicationContext(), 0).storeOrUpdate(selectModel, "SelectModel");
        super.onDestroy();
    }

    @OnClick({R.id.field_back, R.id.field_view_all, R.id.field_view_all_show, R.id.field_btn_start, R.id.bottom_btn_ensure})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_btn_ensure:
                // isOk is true only after a SaveEvent. With an empty saveTagIds nothing is
                // uploaded and the screen just closes.
                if (isOk) {
                    if (!saveTagIds.equals("")) {
                        //上传
                        saveLinYu();
                    } else {
                        finish();
                    }
                } else {
                    // Registration path: reports the stored TagModel name with "true" and the
                    // pending deletes, then closes. This activity is still registered at this
                    // point, so its own onTagEvent also handles the post.
                    TagModel tagModel = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(TagModel.class, "TagModel");
                    EventBus.getDefault().post(new TagEvent(tagModel.name, "true", deleteTagIdsRegister));
                    finish();
                }
                break;
            case R.id.field_back:
                TagModel fieldTagModel = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(TagModel.class, "TagModel");
                // The back arrow sends the same event flagged "false", matching onBackPressed.
                EventBus.getDefault().post(new TagEvent(fieldTagModel.name, "false", deleteTagIdsRegister));
                finish();
                break;
            case R.id.field_btn_start:
                // Both the start button and the overlay itself hide mFieldViewAll;
                // field_view_all_show makes it visible again.
                mFieldViewAll.setVisibility(View.GONE);
                break;
            case R.id.field_view_all:
                mFieldViewAll.setVisibility(View.GONE);
                break;
            case R.id.field_view_all_show:
                mFieldViewAll.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        TagModel tagModel = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(TagModel.class, "TagModel");
        EventBus.getDefault().post(new TagEvent(tagModel.name, "false", deleteTagIdsRegister));
        // Calls finish() without super, so the TagEvent is always posted before the screen closes.
        finish();
    }

    private void doRefresh() {
        // Registration lists all fields through getOne with a fixed user id. Edit mode asks
        // getTagShow for the current user's fields, including those already chosen.
        if (type.equals("0")) {
            OneBody body = new OneBody();
            body.setUserid(6200);
            MotherAppApi.INSTANCE.getOne(body, new HttpCallback() {
                @Override
                public void onSuccess(Object body) {
                    OneListResponse response = (OneListResponse) body;
                    loadPage(response.data);
                }

                @Override
                public void onNetworkAnomaly(String errorMsg) {
                    // Errors are only logged, so the list stays as it was.
                    Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                }

                @Override
                public void onFailure(String code, String failedMsg) {
                    Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                }

                @Override
                public void onGetHeadersSuccess(Headers headers) {

                }
            });
        } else {
            User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
            String userId = "0";
            // Without a stored user, or with an empty account, the id stays "0".
            if (user != null && !user.userAccount.equals("")) {
                userId = user.userID;
            }
            TagShowBody body = new TagShowBody();
            body.setUserid(Integer.parseInt(userId));
            MotherAppApi.INSTANCE.getTagShow(body, new HttpCallback() {
                @Override
                public void onSuccess(Object body) {
                    TagShowListResponse response = (TagShowListResponse) body;
                    loadPageEdit(response.data);
                }

                @Override
                public void onNetworkAnomaly(String errorMsg) {
                    Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                }

                @Override
                public void onFailure(String code, String failedMsg) {
                    Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                }

                @Override
                public void onGetHeadersSuccess(Headers headers) {

                }
            });
        }
    }

    private void loadPage(ArrayList<OneListItem> data) {
        // Every item starts unselected. name carries the server ids, and path carries the field
        // label that becomes the next screen's title.
        final ArrayList<SelectableItem> items = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            SelectableItem item = new SelectableItem();
            item.setName(data.get(i).ids);
            item.setPath(data.get(i).field);
            item.setSelected(false);
            items.add(item);
        }
        SelectableItemList tags = new SelectableItemList();
        tags.items = items;
        // Cached so onTagEvent can rebuild this list without refetching.
        xiaofei.library.datastorage.DataStorageFactory.getInstance(mBaseActivity.getApplicationContext(), 0).storeOrUpdate(tags, "FieldWait");
        FieldAdapterNew fieldAdapterNew = new FieldAdapterNew(mBaseActivity, items);
        fieldAdapterNew.setListener(new FieldAdapterNew.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                tagIds = items.get(position).name;
                Log.v("OkHttpIM", "tagIds: " + tagIds);
                Intent intent = new Intent(mBaseActivity, FieldTwoActivity.class);
                intent.putExtra("ids", tagIds);
                intent.putExtra("type", type);
                // select is read when the item is tapped, so the latest merged ids go along.
                intent.putExtra("select", select);
                intent.putExtra("title", items.get(position).path);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(fieldAdapterNew);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    private void loadPageEdit(ArrayList<TagShowListItem> data) {
        // Appends each chosen sub-field id with a trailing comma; starting from empty, ids 4 and 9
        // give "4,9,". It adds to the existing value, so the string grows on each call.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).fieldMyModelList != null && !data.get(i).fieldMyModelList.toString().equals("[]")) {
                for (int j = 0; j < data.get(i).fieldMyModelList.size(); j++) {
                    saveTagIdsServer = saveTagIdsServer + data.get(i).fieldMyModelList.get(j).ids + ",";
                    Log.v("JIGUANG-Example", "saveTagIdsServer: " + saveTagIdsServer);
                }
            }
        }
        select = saveTagIdsServer;
        final ArrayList<SelectableFile> items = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            SelectableFile item = new SelectableFile();
            item.setName(data.get(i).ids);
            item.setPath(data.get(i).field);
            // An item counts as selected when its fieldMyModelList is non-null and its string form
            // isn't "[]".
            if (data.get(i).fieldMyModelList != null && !data.get(i).fieldMyModelList.toString().equals("[]")) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
            items.add(item);
        }
        SelectableFileList tags = new SelectableFileList();
        tags.items = items;
        // Cached so onSaveEvent can rebuild this list.
        xiaofei.library.datastorage.DataStorageFactory.getInstance(mBaseActivity.getApplicationContext(), 0).storeOrUpdate(tags, "FieldWaitEdit");
        FieldEditAdapterNew fieldEditAdapterNew = new FieldEditAdapterNew(mBaseActivity, items);
        fieldEditAdapterNew.setListener(new FieldEditAdapterNew.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                tagIds = items.get(position).name;
                Log.v("OkHttpIM", "tagIds: " + tagIds);
                Intent intent = new Intent(mBaseActivity, FieldTwoActivity.class);
                intent.putExtra("ids", tagIds);
                intent.putExtra("type", type);
                intent.putExtra("select", select);
                intent.putExtra("title", items.get(position).path);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(fieldEditAdapterNew);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    private void saveLinYu() {
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        String userId = "0";
        if (user != null && !user.userAccount.equals("")) {
            userId = user.userID;
        }
        ArrayList<EditLingYuTagBody> tag = new ArrayList<>();
        try {
            // saveTagIds is comma-terminated and split drops the trailing empty entry, so "3,7,"
            // yields two bodies.
            String[] split = saveTagIds.split(",");
            // The JSONArray is built from the split elements. Any exception is caught and ignored,
            // leaving tag with whatever was added before it, and the request is still sent.
            JSONArray array = new JSONArray(split);
            for (int i = 0, len = array.length(); i < len; i++) {
                EditLingYuTagBody editLingYuTagBody = new EditLingYuTagBody();
                editLingYuTagBody.setFieldid(array.get(i).toString());
                editLingYuTagBody.setUserid(userId);
                tag.add(editLingYuTagBody);
            }
        } catch (Exception e) {

        }
        // All ids go in one EditLingYuBody, sent as a one-element list.
        ArrayList<EditLingYuBody> bodyList = new ArrayList<>();
        EditLingYuBody body = new EditLingYuBody();
        body.setTag(tag);
        bodyList.add(body);
        MotherAppApi.INSTANCE.editLingYuBatch(bodyList, new HttpCallback() {
            @Override
            public void onSuccess(Object body) {
                EditLingYuListResponse response = (EditLingYuListResponse) body;
                ToastUtils.show(mBaseActivity, response.msg);
                finish();
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String code, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                ToastUtils.show(mBaseActivity, failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }
        });
    }
}
