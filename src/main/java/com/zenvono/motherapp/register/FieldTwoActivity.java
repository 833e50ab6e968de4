/*
 * Shows the tags under one field in a two-column grid, lets the user toggle them, and reports the
 * result through EventBus before finishing. Intent extras pick the path: type "0" loads tags with
 * getTwo and reports through the stored "TagModel" and a TagEvent. Any other type loads tags with
 * editAll for the stored user, allows submitting a custom tag with addTags, and reports through a
 * SaveEvent. The list click listeners keep shared string state that the button handlers in onClick
 * read: the current selection, the selection present at load, and the removed ids computed by
 * minus. Button handlers also rewrite the stored "FieldWait" or "FieldWaitEdit" list so that the
 * entry whose name equals ids is marked selected or not.
 */
package com.zenvono.motherapp.register;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.event.SaveEvent;
import com.zenvono.motherapp.module.event.SelectEvent;
import com.zenvono.motherapp.module.event.TagEvent;
import com.zenvono.motherapp.module.model.SelectModel;
import com.zenvono.motherapp.module.model.TagModel;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.module.register.EditAllBody;
import com.zenvono.motherapp.module.register.EditAllListItem;
import com.zenvono.motherapp.module.register.EditAllListResponse;
import com.zenvono.motherapp.module.register.TwoBody;
import com.zenvono.motherapp.module.register.TwoListItem;
import com.zenvono.motherapp.module.register.TwoListResponse;
import com.zenvono.motherapp.module.tag.AddTagBody;
import com.zenvono.motherapp.view.ChoiceItemLayoutField;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import xiaofei.library.datastorage.DataStorageFactory;

/**
 * 擅长领域标签选择
 */
public class FieldTwoActivity extends BaseActivity {
    /**
     * Confirms the selection; handled by the bottom_btn_ensure_two branch of onClick.
     */
    @BindView(R.id.bottom_btn_ensure_two)
    Button mBottomBtnEnsureTwo;
    /**
     * Holds one of two fixed notices, chosen by type in onCreate.
     */
    @BindView(R.id.bottom_tips)
    TextView mBottomTips;
    //左上角
    @BindView(R.id.field_two_back)
    ImageView mBack;
    //标题
    @BindView(R.id.field_two_title)
    TextView mFieldTwoTitle;
    //自定义标签的地方
    @BindView(R.id.field_two_add)
    LinearLayout mFieldTwoAdd;
    //recyclerView
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Inside the confirm panel mChooseViewAll, which the back button shows when something is
     * selected.
     */
    @BindView(R.id.choose_btn_ensure)
    Button mChooseBtnEnsure;
    @BindView(R.id.choose_btn_cancel)
    Button mChooseBtnCancel;
    @BindView(R.id.choose_view_all)
    RelativeLayout mChooseViewAll;

    /**
     * Panel for typing a custom tag; shown by field_two_add and hidden again after any addTags
     * outcome.
     */
    @BindView(R.id.field_tag_view_all)
    RelativeLayout mFieldTagViewAll;
    @BindView(R.id.field_tag_et_name)
    EditText mFieldTagEtName;
    @BindView(R.id.field_tag_btn_name)
    Button mFieldTagBtnName;

    /**
     * Intent extra parsed with Integer.parseInt for every request, so it must be decimal digits;
     * also compared with item names in the stored FieldWait lists.
     */
    private String ids = "";
    /**
     * "0" selects the registration path and any other value the edit path; compared with equals,
     * so it is read as non-null.
     */
    private String type = "";
    private String tagIds = "";
    /**
     * Comma-joined tag ids, each followed by a comma, e.g. "3,5,"; starts from the intent and is
     * rebuilt on each registration-list click.
     */
    private String select = "";
    /**
     * Stays "0" until a click leaves something selected, then holds the selection text; it returns
     * to "0" whenever the selection becomes empty.
     */
    private String selectNow = "0";
    /**
     * Edit-path selection sent as the first SaveEvent value; set at load and rebuilt on each
     * edit-list click.
     */
    private String saveTagIds = "";
    /**
     * Becomes "yes" only after an edit-list click, so a SaveEvent sent without any toggling
     * carries "no".
     */
    private String change = "no";
    /**
     * Rows for the edit path, one per editAll record, with isRequired as the checked flag.
     */
    private List<FormField> list = new ArrayList<>();
    /**
     * Rows for the registration path, one per getTwo record.
     */
    private List<PicInfo> listRegister = new ArrayList<>();
    private String saveTagIdsRegister = "";
    /**
     * Ids checked when the edit list loaded; the baseline against which deleteTagIds is computed.
     */
    private String oldTagIds = "";
    /**
     * Ids checked at load but unchecked now, sent as the third SaveEvent value.
     */
    private String deleteTagIds = "";
    /**
     * Registration counterpart of oldTagIds, built in loadPage.
     */
    private String oldTagIdsRegister = "";
    /**
     * Registration ids removed since load, sent as the third TagEvent value.
     */
    private String deleteTagIdsRegister = "";

    /**
     * Set by the first registration-list click; while false the confirm handlers take tag.name
     * from the incoming select instead.
     */
    private boolean isClick = false;
    /**
     * True while the selection is non-empty; together with selectNow it decides whether the
     * FieldWait entry named ids is stored as selected.
     */
    private boolean isHaveSelectOld = false;
    private String title = "";


    /**
     * Stored TagModel whose name is overwritten with the selection text and written back under
     * "TagModel" on confirm.
     */
    private TagModel tag;
    /**
     * Its name gains ids on every list click, e.g. name "" and ids "12" give "1212" after two
     * clicks; it is stored and posted on the bottom button.
     */
    private SelectModel mSelectModel;

    /**
     * Reads the extras, loads both stored models, then starts one asynchronous request; the list
     * and all selection state exist only after that request succeeds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_field_two);
        ButterKnife.bind(this);
        ids = getIntent().getStringExtra("ids");
        type = getIntent().getStringExtra("type");
        select = getIntent().getStringExtra("select");
        title = getIntent().getStringExtra("title");

        mFieldTwoTitle.setText(title);

        // Both models come from key-named storage slots that the confirm handlers later overwrite.
        tag = DataStorageFactory.getInstance(getApplicationContext(), 0).load(TagModel.class, "TagModel");
        mSelectModel = DataStorageFactory.getInstance(getApplicationContext(), 0).load(SelectModel.class, "SelectModel");

        // Registration hides the custom-tag area because addTags needs the edit path's user
        // context.
        if (type.equals("0")) {
            //注册页面进来
            mBottomTips.setText("您选择的标签，将作为您的擅长领域在个人主页展示。如需上传自定义标签，请在登录后的个人中心编辑上传。");
            mFieldTwoAdd.setVisibility(View.GONE);
            doRefresh();
        } else {
            //个人中心编辑进来
            mBottomTips.setText("您选择的标签，将作为您的擅长领域在个人主页展示。您自定义的标签，将通过后台审核后才能生效。");
            mFieldTwoAdd.setVisibility(View.VISIBLE);
            doRefreshEdit();

        }


    }

    /**
     * Routes eight bound views through one switch; the registration and edit paths differ in what
     * is stored and which event is posted.
     */
    @Override
    @OnClick({R.id.bottom_btn_ensure_two, R.id.field_two_back, R.id.choose_btn_cancel, R.id.choose_btn_ensure, R.id.choose_view_all
            , R.id.field_two_add, R.id.field_tag_view_all, R.id.field_tag_btn_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.field_two_back:
                // On the registration path, back saves the FieldWait flags, then either reports
                // "no tag" and finishes or shows the confirm panel when a selection exists.
                if (type.equals("0")) {
                    //注册
                    SelectableItemList selectableItemList = DataStorageFactory.getInstance(getApplicationContext(), 0).load(SelectableItemList.class, "FieldWait");
                    // Copies every stored item and forces only the one whose name equals ids: e.g.
                    // with ids "12" and selectNow "3," that item becomes selected and the others
                    // keep their flags.
                    if (selectableItemList != null) {
                        ArrayList<SelectableItem> mItemsSave = new ArrayList<>();
                        for (int i = 0; i < selectableItemList.items.size(); i++) {
                            SelectableItem items = new SelectableItem();
                            items.setName(selectableItemList.items.get(i).name);
                            items.setPath(selectableItemList.items.get(i).path);
                            if (ids.equals(selectableItemList.items.get(i).name)) {
                                if (selectNow.equals("0") && !isHaveSelectOld) {
                                    items.setSelected(false);
                                } else {
                                    items.setSelected(true);
                                }
                            } else {
                                items.setSelected(selectableItemList.items.get(i).isSelected());
                            }
                            mItemsSave.add(items);
                        }
                        SelectableItemList selectableItemListSave = new SelectableItemList();
                        selectableItemListSave.items = mItemsSave;
                        DataStorageFactory.getInstance(mBaseActivity.getApplicationContext(), 0).storeOrUpdate(selectableItemListSave, "FieldWait");
                    }
                    // Nothing was selected in this visit, so the stored name becomes "0" and the
                    // event carries "false".
                    if (selectNow.equals("0")) {
                        TagModel tagModel = new TagModel();
                        tagModel.name = "0";
                        DataStorageFactory.getInstance(mBaseActivity.getApplicationContext(), 0).storeOrUpdate(tagModel, "TagModel");
                        EventBus.getDefault().post(new TagEvent(tagModel.name, "false", deleteTagIdsRegister));
                        finish();
                    } else {
                        // Leaves the activity open; the choice is made by choose_btn_ensure or
                        // choose_btn_cancel.
                        mChooseViewAll.setVisibility(View.VISIBLE);
                    }
                } else {
                    finish();
                }

                break;
            case R.id.field_two_add:
                //动态标签
                mFieldTagViewAll.setVisibility(View.VISIBLE);
                break;
            case R.id.field_tag_view_all:
                mFieldTagViewAll.setVisibility(View.GONE);
                break;
            case R.id.field_tag_btn_name:
                //提交标签
                if (mFieldTagEtName.getText().toString().equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入您想添加的标签名称");
                } else {
                    submit();
                }
                break;
            case R.id.choose_view_all:
                //取消弹窗
                mChooseViewAll.setVisibility(View.GONE);
                break;
            case R.id.choose_btn_ensure:
                //注册和个人中心的逻辑是不一样的

                mChooseViewAll.setVisibility(View.GONE);
                // The panel only appears on the registration path, but both paths are handled
                // here.
                if (type.equals("0")) {
                    //注册
                    if (!isClick) {
                        // Without a click the incoming select text is kept as the tag name.
                        if (select.equals("")) {
                            tag.name = "";
                        } else {
                            tag.name = select;
                        }
                    }
                    DataStorageFactory.getInstance(mBaseActivity.getApplicationContext(), 0).storeOrUpdate(tag, "TagModel");
                    // The "true" flag marks a confirmed selection, unlike the "false" sent by back
                    // and cancel.
                    EventBus.getDefault().post(new TagEvent(tag.name, "true", deleteTagIdsRegister));
                    finish();
                } else {
                    //编辑
                    EventBus.getDefault().post(new SaveEvent(saveTagIds, change, deleteTagIds));
                    finish();
                }
                break;
            case R.id.choose_btn_cancel:
                mChooseViewAll.setVisibility(View.GONE);
                // With no incoming selection, cancel drops any selection made here before the
                // FieldWait rewrite below.
                if (select.equals("0") || select.equals("")) {
                    selectNow = "0";
                    isHaveSelectOld = false;
                }

                if (type.equals("0")) {
                    //注册
                    SelectableItemList selectableItemList = DataStorageFactory.getInstance(getApplicationContext(), 0).load(SelectableItemList.class, "FieldWait");
                    if (selectableItemList != null) {
                        ArrayList<SelectableItem> mItemsSave = new ArrayList<>();
                        for (int i = 0; i < selectableItemList.items.size(); i++) {
                            SelectableItem items = new SelectableItem();
                            items.setName(selectableItemList.items.get(i).name);
                            items.setPath(selectableItemList.items.get(i).path);
                            if (ids.equals(selectableItemList.items.get(i).name)) {
                                if (selectNow.equals("0") && !isHaveSelectOld) {
                                    items.setSelected(false);
                                } else {
                                    items.setSelected(true);
                                }
                            } else {
                                items.setSelected(selectableItemList.items.get(i).isSelected());
                            }
                            mItemsSave.add(items);
                        }
                        SelectableItemList selectableItemListSave = new SelectableItemList();
                        selectableItemListSave.items = mItemsSave;
                        DataStorageFactory.getInstance(mBaseActivity.getApplicationContext(), 0).storeOrUpdate(selectableItemListSave, "FieldWait");
                    }

                    // Cancel on registration always reports "0" and "false", whatever was toggled.
                    TagModel tagModel = new TagModel();
                    tagModel.name = "0";
                    DataStorageFactory.getInstance(mBaseActivity.getApplicationContext(), 0).storeOrUpdate(tagModel, "TagModel");
                    EventBus.getDefault().post(new TagEvent(tagModel.name, "false", deleteTagIdsRegister));
                    finish();
                } else {
                    //编辑，此情况下都别传，直接返回就行
                    finish();
                }
                break;
            case R.id.bottom_btn_ensure_two:
                // Runs before the type check, so both paths store and post the model whose name
                // grew on clicks.
                DataStorageFactory.getInstance(mBaseActivity.getApplicationContext(), 0).storeOrUpdate(mSelectModel, "SelectModel");
                EventBus.getDefault().post(new SelectEvent(mSelectModel.name));
                //注册和个人中心的逻辑是不一样的
                if (type.equals("0")) {
                    //注册
                    SelectableItemList selectableItemList = DataStorageFactory.getInstance(getApplicationContext(), 0).load(SelectableItemList.class, "FieldWait");
                    if (selectableItemList != null) {
                        ArrayList<SelectableItem> mItemsSave = new ArrayList<>();
                        for (int i = 0; i < selectableItemList.items.size(); i++) {
                            SelectableItem items = new SelectableItem();
                            items.setName(selectableItemList.items.get(i).name);
                            items.setPath(selectableItemList.items.get(i).path);
                            if (ids.equals(selectableItemList.items.get(i).name)) {
                                if (selectNow.equals("0") && !isHaveSelectOld) {
                                    items.setSelected(false);
                                } else {
                                    items.setSelected(true);
                                }
                            } else {
                                items.setSelected(selectableItemList.items.get(i).isSelected());
                            }
                            mItemsSave.add(items);
                        }
                        SelectableItemList selectableItemListSave = new SelectableItemList();
                        selectableItemListSave.items = mItemsSave;
                        DataStorageFactory.getInstance(mBaseActivity.getApplicationContext(), 0).storeOrUpdate(selectableItemListSave, "FieldWait");


                    }
                    if (!isClick) {
                        if (select.equals("")) {
                            tag.name = "";
                        } else {
                            tag.name = select;
                        }
                    }
                    DataStorageFactory.getInstance(mBaseActivity.getApplicationContext(), 0).storeOrUpdate(tag, "TagModel");
                    EventBus.getDefault().post(new TagEvent(tag.name, "true", deleteTagIdsRegister));
                    finish();
                } else {
                    //编辑

                    //保存的数据
                    SelectableFileList selectableFileList = DataStorageFactory.getInstance(getApplicationContext(), 0).load(SelectableFileList.class, "FieldWaitEdit");
                    if (selectableFileList != null) {
                        ArrayList<SelectableFile> mItemsSave = new ArrayList<>();
                        for (int i = 0; i < selectableFileList.items.size(); i++) {
                            SelectableFile items = new SelectableFile();
                            items.setName(selectableFileList.items.get(i).name);
                            items.setPath(selectableFileList.items.get(i).path);
                            if (ids.equals(selectableFileList.items.get(i).name)) {
                                if (selectNow.equals("0") && !isHaveSelectOld) {
                                    items.setSelected(false);
                                } else {
                                    items.setSelected(true);
                                }
                            } else {
                                items.setSelected(selectableFileList.items.get(i).isSelected());
                            }
                            mItemsSave.add(items);
                        }
                        SelectableFileList selectableItemListSave = new SelectableFileList();
                        selectableItemListSave.items = mItemsSave;
                        DataStorageFactory.getInstance(mBaseActivity.getApplicationContext(), 0).storeOrUpdate(selectableItemListSave, "FieldWaitEdit");
                    }
                    // On this path tag.name is set but not stored; only the SaveEvent is posted.
                    if (!isClick) {
                        if (select.equals("")) {
                            tag.name = "";
                        } else {
                            tag.name = select;
                        }
                    }

                    EventBus.getDefault().post(new SaveEvent(saveTagIds, change, deleteTagIds));
                    finish();
                }
                break;
        }
    }


    /**
     * Sends one custom tag named by the text field, under ids, to addTags; the user id is added
     * only when a user is stored with a non-empty account.
     */
    private void submit() {
        String tagName = mFieldTagEtName.getText().toString();
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        ArrayList<AddTagBody> list = new ArrayList<>();
        AddTagBody mParams = new AddTagBody();
        // Throws NumberFormatException if ids is not a decimal integer, before any request is
        // made.
        mParams.setParid(Integer.parseInt(ids));
        mParams.setTag(tagName);
        if (user != null) {
            if (!user.userAccount.equals("")) {
                mParams.setUserid(Integer.parseInt(user.userID));
            }
        }
        list.add(mParams);
        // Every outcome hides the input panel; success and server failure show a toast, while a
        // network anomaly is only logged.
        MotherAppApi.INSTANCE.addTags(list, new HttpCallback() {
            @Override
            public void onSuccess(Object responseInfo) {
                ToastUtils.show(mBaseActivity, "等待后台审核");
                mFieldTagViewAll.setVisibility(View.GONE);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                mFieldTagViewAll.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                ToastUtils.show(mBaseActivity, failedMsg);
                mFieldTagViewAll.setVisibility(View.GONE);

            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }


    /**
     * Registration load: on success the response is cast to TwoListResponse and its data goes to
     * loadPage; failures only log, leaving the grid empty.
     */
    private void doRefresh() {
        TwoBody mParams = new TwoBody();
        mParams.setIds(Integer.parseInt(ids));
        MotherAppApi.INSTANCE.getTwo(mParams, new HttpCallback() {
            @Override
            public void onSuccess(Object responseInfo) {
                TwoListResponse mData = (TwoListResponse) responseInfo;
                loadPage(mData.data);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    /**
     * Builds one checked or unchecked row per record from the incoming select, records the ids
     * checked at load as the baseline, and installs the adapter and the toggle listener.
     */
    private void loadPage(final ArrayList<TwoListItem> records) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < records.size(); i++) {
            PicInfo formField = new PicInfo();
            formField.setTitle(records.get(i).ids);
            formField.setContent(records.get(i).field);
            // Each id is matched as a whole entry of the comma-joined select text.
            if (("," + select + ",").contains("," + records.get(i).ids + ",")) {
                formField.setChecked(true);
                // Builds the baseline in record order, e.g. select "5,3," over records 3 and 5
                // gives "3,5,".
                sb.append(records.get(i).ids + ",");
            } else {
                formField.setChecked(false);
            }
            listRegister.add(formField);
        }
        //旧数据
        for (int j = 0; j < records.size(); j++) {
            if (("," + select + ",").contains("," + records.get(j).ids + ",")) {
                isHaveSelectOld = true;
                break;
            }
        }

        oldTagIdsRegister = sb.toString();
        //瀑布流布局
        StaggeredGridLayoutManager mStaggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Staggered grid with two vertical columns.
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);

        //创建适配器，并且设置
        final FieldTwoAdapterNew mAdapter = new FieldTwoAdapterNew(mBaseActivity, listRegister);
        mRecyclerView.setAdapter(mAdapter);

        // Each click flips one row and recomputes every piece of selection state from the whole
        // list.
        mAdapter.setOnItemClickListener(new FieldTwoAdapterNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                isClick = true;
                // Updates the visible row directly; the adapter is not notified, so the row's view
                // and listRegister are kept in step by hand.
                FieldTwoAdapterNew.MyHolder viewHolder = (FieldTwoAdapterNew.MyHolder) mRecyclerView.getChildViewHolder(view);
                ChoiceItemLayoutField mChoiceItemLayoutField = (ChoiceItemLayoutField) viewHolder.itemView;

                PicInfo content = listRegister.get(postion);
                content.setChecked(!content.isChecked());//选定
                mChoiceItemLayoutField.setChecked(content.isChecked());
                //效果
                if (content.isChecked()) {
                    viewHolder.nameText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    viewHolder.nameText.setTextColor(getResources().getColor(R.color.black));
                }

                StringBuffer sb = new StringBuffer();
                // Rebuilds the text in list order, so toggling changes membership but never the
                // order of ids.
                for (int i = 0; i < listRegister.size(); i++) {
                    PicInfo item = listRegister.get(i);
                    if (item.isChecked()) {
                        sb.append(item.getTitle() + ",");
                    }
                }
                select = sb.toString();
                selectNow = sb.toString();
                saveTagIdsRegister = sb.toString();
                //标签名称
                tag.name = sb.toString();

                if (tag.name.equals("")) {
                    isHaveSelectOld = false;
                } else {
                    isHaveSelectOld = true;
                }

                mSelectModel.name = mSelectModel.name + ids;
                // An empty selection is stored as "" in select and "0" in selectNow.
                if (saveTagIdsRegister.equals("")) {
                    select = "";
                    selectNow = "0";
                }
                // With nothing checked, every id checked at load counts as removed.
                if (sb.toString().equals("")) {
                    deleteTagIdsRegister = oldTagIdsRegister;
                } else {
                    // split on an empty baseline yields one "" element, which the loop below
                    // skips.
                    String[] intersection = minus(oldTagIdsRegister.split(","), sb.toString().split(","));
                    String getList = "";
                    for (int i = 0; i < intersection.length; i++) {
                        // Prepends each id, so the output is reversed against minus: e.g. minus
                        // returning [3, 7] gives "7,3,".
                        getList = intersection[i].equals("") ? getList : intersection[i] + "," + getList;
                    }
                    deleteTagIdsRegister = getList;
                }
            }
        });
    }

    /**
     * Edit load: sends ids and, when a stored user has a non-empty account, the parsed user id; a
     * success goes to loadPageEdit and failures only log.
     */
    private void doRefreshEdit() {
        User user = DataStorageFactory.getInstance(getApplicationContext(), 0).load(User.class, "User");
        EditAllBody mParams = new EditAllBody();
        mParams.setIds(Integer.parseInt(ids));
        if (user != null) {
            if (!user.userAccount.equals("")) {
                mParams.setUserid(Integer.parseInt(user.userID));
            }
        }
        MotherAppApi.INSTANCE.editAll(mParams, new HttpCallback() {
            @Override
            public void onSuccess(Object responseInfo) {
                EditAllListResponse mData = (EditAllListResponse) responseInfo;
                loadPageEdit(mData.data);
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    /**
     * Same flow as loadPage for the edit records, using FormField rows whose isRequired acts as
     * the checked flag and whose hint carries ischoose.
     */
    private void loadPageEdit(final ArrayList<EditAllListItem> records) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < records.size(); i++) {
            FormField formField = new FormField();
            formField.setTitle(records.get(i).ids);
            formField.setSubtitle(records.get(i).field);
            formField.setHint(records.get(i).ischoose);
            // Whole-entry match: with select "3,15," the id 15 matches but 5 does not, since ",5,"
            // is absent from ",3,15,,".
            if (("," + select + ",").contains("," + records.get(i).ids + ",")) {
                formField.setRequired(true);
                sb.append(records.get(i).ids + ",");
            } else {
                formField.setRequired(false);
            }
            list.add(formField);
        }
        // Starts equal to the baseline, so confirming without clicks sends the load-time selection
        // and an empty deleteTagIds.
        saveTagIds = sb.toString();
        oldTagIds = sb.toString();

        for (int j = 0; j < records.size(); j++) {
            if (("," + select + ",").contains("," + records.get(j).ids + ",")) {
                isHaveSelectOld = true;
                break;
            }
        }


        //瀑布流布局
        StaggeredGridLayoutManager mStaggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);

        //创建适配器，并且设置
        final FieldTwoEditAdapterNew mAdapter = new FieldTwoEditAdapterNew(mBaseActivity, list);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new FieldTwoEditAdapterNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                FieldTwoEditAdapterNew.MyHolder viewHolder = (FieldTwoEditAdapterNew.MyHolder) mRecyclerView.getChildViewHolder(view);
                ChoiceItemLayoutField mChoiceItemLayoutField = (ChoiceItemLayoutField) viewHolder.itemView;

                FormField content = list.get(postion);
                content.setRequired(!content.isRequired());//选定
                mChoiceItemLayoutField.setChecked(content.isRequired());

                //效果
                if (content.isRequired()) {
                    viewHolder.nameText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    viewHolder.nameText.setTextColor(getResources().getColor(R.color.black));
                }
                // Rebuilds the selection from every row in list order, as in the registration
                // listener.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    FormField item = list.get(i);
                    if (item.isRequired()) {
                        sb.append(item.getTitle() + ",");
                    }
                }
                saveTagIds = sb.toString();
                change = "yes";
                mSelectModel.name = mSelectModel.name + ids;
                selectNow = sb.toString();
                if (sb.toString().equals("")) {
                    isHaveSelectOld = false;
                } else {
                    isHaveSelectOld = true;
                }
                // Clearing every row marks the whole baseline as deleted and resets select and
                // selectNow.
                if (saveTagIds.equals("")) {
                    deleteTagIds = oldTagIds;
                    select = "";
                    selectNow = "0";
                } else {
                    // e.g. baseline "3,5,7," and selection "5," give minus ["3", "7"] in hash
                    // order, so deleteTagIds is "7,3," or "3,7,".
                    String[] intersection = minus(oldTagIds.split(","), saveTagIds.split(","));
                    String getList = "";
                    for (int i = 0; i < intersection.length; i++) {
                        getList = intersection[i].equals("") ? getList : intersection[i] + "," + getList;
                    }
                    deleteTagIds = getList;
                }
            }
        });
    }


    //两个数组获取差集，类似a-b；返回一个新的数组
    public static String[] minus(String[] a, String[] b) {
        Map<String, Boolean> map = new HashMap<>();
        List<String> list = new LinkedList<>();

        // Marks every distinct entry of a as kept.
        for (String str : a) {
            if (!map.containsKey(str)) {
                map.put(str, true);
            }
        }
        // Entries of b absent from a are ignored rather than added.
        for (String str : b) {
            if (map.containsKey(str)) {
                map.put(str, false);
            }
        }

        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            if (entry.getValue().equals(true)) {
                list.add(entry.getKey());
            }
        }

        // With nothing left the result is an empty array.
        return list.toArray(new String[0]);
    }

}
