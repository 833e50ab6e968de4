/*
 * Drives a one-screen sign-up form for a teacher account and posts all answers as one registration
 * request. Each field is collected through an inline overlay, a wheel picker, a city dialog or a
 * separate activity. Overlay answers are copied into read-only text views and marked with a tick
 * icon. Answers gathered by other activities come back as EventBus events that fill private
 * fields, and onResume rebuilds every tick and cross from those fields and text views. A row whose
 * tick is visible refuses further edits. The EventBus registration in onCreate is paired with the
 * unregister and timer cancel in onDestroy.
 */
package com.zenvono.motherapp.register;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.common.LoadActivity;
import com.zenvono.motherapp.login.LoginActivity;
import com.zenvono.motherapp.module.event.ImgEvent;
import com.zenvono.motherapp.module.event.IntroEvent;
import com.zenvono.motherapp.module.event.ShengFengEvent;
import com.zenvono.motherapp.module.event.TagEvent;
import com.zenvono.motherapp.module.event.ZhengJiangEvent;
import com.zenvono.motherapp.module.login.CodeListResponse;
import com.zenvono.motherapp.module.register.RegisterTeacherBody;
import com.zenvono.motherapp.module.register.RegisterTeacherListResponse;
import com.zenvono.motherapp.utils.AreaPickCallback;
import com.zenvono.motherapp.utils.MyUtils;
import com.zenvono.motherapp.utils.TwoLevelCityDialog;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.cynolia.widget.base.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Holds all form state in the fields below. ButterKnife.bind in onCreate injects the view
 * references, so none of them may be used before that call.
 */
public class RegisterTeacherActivity extends BaseActivity {

    /**
     * While the 60-second countdown in mTimer60 runs, this view is disabled and shows the seconds
     * left.
     */
    @BindView(R.id.register_teacher_code_get)
    TextView mRegisterTeacherCodeGet; // 验证码 获取

    /**
     * Tapping either sex row only sets the pending sex value and swaps the two radio images. The
     * choice reaches mRegisterTeacherTextSex only when register_teacher_btn_sex is tapped.
     */
    @BindView(R.id.register_teacher_sex_nan)
    LinearLayout mRegisterTeacherSexNan; // 性别 男
    @BindView(R.id.register_teacher_sex_nv)
    LinearLayout mRegisterTeacherSexNv; // 性别 女

    @BindView(R.id.register_teacher_img_nan)
    ImageView mRegisterTeacherImgNan; // 性别 男
    @BindView(R.id.register_teacher_img_nv)
    ImageView mRegisterTeacherImgNv; // 性别 女

    @BindView(R.id.register_teacher_back)
    ImageView mBack; // 返回

    /**
     * The click handlers for this pair always show one image and hide the other, and set isRead to
     * match.
     */
    @BindView(R.id.register_teacher_img_select)
    ImageView mRegisterTeacherImgSelect; // 协议 未同意
    @BindView(R.id.register_teacher_img_select_ok)
    ImageView mRegisterTeacherImgSelectOk; // 协议 已同意

    @BindView(R.id.register_teacher_protocol)
    TextView mRegisterTeacherProtocol; // 协议

    @BindView(R.id.register_teacher_btn_start)
    Button mRegisterTeacherBtnStart; // 完成注册

    /**
     * Name entry overlay. The name row makes it visible, and tapping it or confirming a non-empty
     * name hides it again. A click on the _show view sets it back to visible.
     */
    @BindView(R.id.register_teacher_view_all)
    RelativeLayout mRegisterTeacherViewAll;
    @BindView(R.id.register_teacher_view_all_show)
    LinearLayout mRegisterTeacherViewAllShow;
    @BindView(R.id.register_teacher_text_name)
    TextView mRegisterTeacherTextName;
    /**
     * The *Have tick icons double as edit locks: onClick refuses to reopen a row whose tick is
     * visible, and onResume recomputes each tick from the confirmed text.
     */
    @BindView(R.id.register_teacher_text_name_have)
    ImageView mRegisterTeacherTextNameHave;
    @BindView(R.id.register_teacher_linear_name)
    LinearLayout mRegisterTeacherLinearName;
    @BindView(R.id.register_teacher_et_name)
    EditText mRegisterTeacherEtName;
    @BindView(R.id.register_teacher_btn_name)
    Button mRegisterTeacherBtnName;
    @BindView(R.id.register_teacher_text_sex)
    TextView mRegisterTeacherTextSex;
    @BindView(R.id.register_teacher_text_sex_have)
    ImageView mRegisterTeacherTextSexHave;
    @BindView(R.id.register_teacher_linear_sex)
    LinearLayout mRegisterTeacherLinearSex;
    @BindView(R.id.register_teacher_btn_sex)
    Button mRegisterTeacherBtnSex;
    @BindView(R.id.register_teacher_view_sex)
    RelativeLayout mRegisterTeacherViewSex;
    @BindView(R.id.register_teacher_view_sex_show)
    LinearLayout mRegisterTeacherViewSexShow;
    @BindView(R.id.register_teacher_text_school)
    TextView mRegisterTeacherTextSchool;
    @BindView(R.id.register_teacher_text_school_have)
    ImageView mRegisterTeacherTextSchoolHave;
    @BindView(R.id.register_teacher_linear_school)
    LinearLayout mRegisterTeacherLinearSchool;
    @BindView(R.id.register_teacher_btn_school)
    Button mRegisterTeacherBtnSchool;
    @BindView(R.id.register_teacher_view_school)
    RelativeLayout mRegisterTeacherViewSchool;
    @BindView(R.id.register_teacher_view_school_show)
    LinearLayout mRegisterTeacherViewSchoolShow;
    /**
     * Education wheel. onCreate sets its labels and index range from mCities.
     */
    @BindView(R.id.number_picker)
    NumberPicker mNumberPicker;
    @BindView(R.id.register_teacher_text_area)
    TextView mRegisterTeacherTextArea;
    @BindView(R.id.register_teacher_text_area_have)
    ImageView mRegisterTeacherTextAreaHave;
    @BindView(R.id.register_teacher_linear_area)
    LinearLayout mRegisterTeacherLinearArea;
    @BindView(R.id.register_teacher_text_phone)
    TextView mRegisterTeacherTextPhone;
    @BindView(R.id.register_teacher_text_phone_have)
    ImageView mRegisterTeacherTextPhoneHave;
    @BindView(R.id.register_teacher_linear_phone)
    LinearLayout mRegisterTeacherLinearPhone;
    @BindView(R.id.register_teacher_view_phone)
    RelativeLayout mRegisterTeacherViewPhone;
    @BindView(R.id.register_teacher_view_phone_show)
    LinearLayout mRegisterTeacherViewPhoneShow;
    @BindView(R.id.register_teacher_text_psw)
    TextView mRegisterTeacherTextPsw;
    @BindView(R.id.register_teacher_text_psw_have)
    ImageView mRegisterTeacherTextPswHave;
    @BindView(R.id.register_teacher_linear_psw)
    LinearLayout mRegisterTeacherLinearPsw;
    @BindView(R.id.register_teacher_view_psw)
    RelativeLayout mRegisterTeacherViewPsw;
    @BindView(R.id.register_teacher_view_psw_show)
    LinearLayout mRegisterTeacherViewPswShow;

    @BindView(R.id.register_teacher_et_phone)
    EditText mRegisterTeacherEtPhone;
    @BindView(R.id.register_teacher_btn_phone)
    Button mRegisterTeacherBtnPhone;

    @BindView(R.id.register_teacher_et_psw)
    EditText mRegisterTeacherEtPsw;
    @BindView(R.id.register_teacher_et_psw_two)
    EditText mRegisterTeacherEtPswTwo;
    @BindView(R.id.register_teacher_btn_psw)
    Button mRegisterTeacherBtnPsw;
    @BindView(R.id.register_teacher_et_code)
    EditText mRegisterTeacherEtCode;

        /**
         * Each of the sanchang, zizhi, shengfen and intro rows has a _have tick and a _no marker,
         * and onResume shows exactly one of the two.
         */
        @BindView(R.id.register_teacher_text_sanchang)
    TextView mRegisterTeacherTextSanchang;
    @BindView(R.id.register_teacher_text_sanchang_have)
    ImageView mRegisterTeacherTextSanchangHave;
    @BindView(R.id.register_teacher_text_sanchang_no)
    ImageView mRegisterTeacherTextSanchangNo;
    @BindView(R.id.register_teacher_linear_sanchang)
    LinearLayout mRegisterTeacherLinearSanchang;

    @BindView(R.id.register_teacher_text_zizhi)
    TextView mRegisterTeacherTextZizhi; // 资质 选择按钮
    @BindView(R.id.register_teacher_text_zizhi_have)
    ImageView mRegisterTeacherTextZizhiHave;
    @BindView(R.id.register_teacher_text_zizhi_no)
    ImageView mRegisterTeacherTextZizhiNo;
    @BindView(R.id.register_teacher_linear_zizhi)
    LinearLayout mRegisterTeacherLinearZizhi; // 资质需求 跳转界面


    @BindView(R.id.register_teacher_text_shengfen)
    TextView mRegisterTeacherTextShengfen; // 身份 选择按钮
    @BindView(R.id.register_teacher_text_shengfen_have)
    ImageView mRegisterTeacherTextShengfenHave;
    @BindView(R.id.register_teacher_text_shengfen_no)
    ImageView mRegisterTeacherTextShengfenNo;
    @BindView(R.id.register_teacher_linear_shengfen)
    LinearLayout mRegisterTeacherLinearShengfen; // 本人身份 跳转界面

    @BindView(R.id.register_teacher_text_intro)
    TextView mRegisterTeacherTextIntro; // 简介 选择按钮
    @BindView(R.id.register_teacher_text_intro_have)
    ImageView mRegisterTeacherTextIntroHave;
    @BindView(R.id.register_teacher_text_intro_no)
    ImageView mRegisterTeacherTextIntroNo;
    @BindView(R.id.register_teacher_linear_intro)
    LinearLayout mRegisterTeacherLinearIntro; // 本人简介 跳转界面

    /**
     * Shows the Uri delivered by ImgEvent through setImageURI, not through Glide.
     */
    @BindView(R.id.register_teacher_img)
    RoundedImageView mRegisterTeacherImg; // 展示 上传的图片
    @BindView(R.id.register_teacher_linear_img)
    LinearLayout mRegisterTeacherLinearImg; // 本人照片 跳转界面


    // 判断是否同意 服务协议
    private boolean isRead = false;

    // 判断是否有选择过了
    private boolean isChange = false;

    // 本人照片
    private String zizhiimgs = "";

    // 本人照片 Uri
    private String imgUri = "";

    // 简介
    private String jianjie = "";

    // 资质认证图片
    private String uimage = "";

    // 资质等级
    private String grade = "";

    // 身份证正面
    private String sfzzm = "";

    // 身份证反面
    private String sfzfm = "";

    // 手持身份证
    private String shouchisfz = "";

    // 擅长领域
    private String tag = "";

    // 性别 0是男 1是女
    private int sex = 1;

    // 学历
    private String mCities[] = {"初中", "高中", "大专", "本科", "研究生", "其他"};

    // 选择的学历
    private String schoolSelect = "";

    // 验证码
    private String codeMsg = "";
    /**
     * The number the last successful code request was sent to. The phone confirm step requires the
     * typed number to equal it, so changing the number after requesting a code makes the received
     * code fail.
     */
    private String codePhone = "";

    /**
     * Tag ids collected from TagEvent. The submit handler sends this list as lingyu and refuses to
     * submit while it is empty.
     */
    ArrayList<Integer> intTag = new ArrayList<>();


    /**
     * A change flag of exactly "true" merges the ids in event.name into intTag and then drops the
     * ids listed in event.deleteTagIds; any other flag clears the tags and isChange. Example:
     * intTag [5], name "0,3,5" and deleteTagIds "5" give [5,3,5], then [5,3] after
     * removeDuplicate, then [3].
     */
    @Subscribe
    public void onTagEvent(TagEvent event) {
        // equals is called on event.change, so the flag has to be non-null.
        if (event.change.equals("true")) {
            isChange = true;
            tag = event.name;
            // Every merge also overwrites tag with the raw string; onResume checks that string
            // before it shows the tag tick.
            List<String> tagList = Arrays.asList(tag.split(","));
            if (tagList.size() > 0) {
                for (int i = 0; i < tagList.size(); i++) {
                    // Entries "0" and empty are skipped, so a 0 placeholder or a doubled comma
                    // adds nothing. Any other non-numeric entry makes parseInt throw
                    // NumberFormatException out of the subscriber.
                    if (!tagList.get(i).toString().equals("0") && !tagList.get(i).toString().equals("")) {
                        intTag.add(Integer.parseInt(tagList.get(i).toString()));
                    }
                }
                // New ids are appended to the ids from earlier events, so repeats are removed
                // here. The first position of each id is kept.
                intTag = removeDuplicate(intTag);
            }
            for (String id : event.deleteTagIds.split(",")) {
                if (!id.equals("")) {
                    // Integer.valueOf selects the remove(Object) overload, which removes the first
                    // element equal to the id; a plain int would remove by index instead. Blank
                    // pieces, such as the single one from splitting an empty string, are skipped.
                    intTag.remove(Integer.valueOf(id));
                }
            }
        } else {
            // Clearing both tag and intTag makes onResume show the cross and makes submission ask
            // for a tag again.
            tag = "";
            intTag.clear();
            isChange = false;
        }

    }

    /**
     * Deduplicates in place through a LinkedHashSet, so each value keeps the position of its first
     * occurrence: [3,5,3,7] becomes [3,5,7]. The list passed in is cleared, refilled and returned
     * as the same instance.
     */
    public ArrayList removeDuplicate(ArrayList list) {

        // LinkedHashSet keeps insertion order, unlike a plain HashSet, which is what preserves the
        // original order of the ids.
        LinkedHashSet set = new LinkedHashSet(list);

        // The list is cleared only after the set has copied it, so no element is lost.
        list.clear();

        list.addAll(set);

        return list;
    }

    /**
     * zizhiimgs is kept for the submit check and the request. imgUri is both displayed and used by
     * the photo row as its edit lock.
     */
    @Subscribe
    public void onImgEvent(ImgEvent event) {
        zizhiimgs = event.zizhiimgs;
        imgUri = event.imgUri;

        // The event's string is parsed into a Uri, and the image view loads it.
        mRegisterTeacherImg.setImageURI(Uri.parse(imgUri));
    }

    /**
     * The submit handler and onResume both read the intro text view, so setting it here is what
     * marks the intro step as done.
     */
    @Subscribe
    public void onIntroEvent(IntroEvent event) {
        jianjie = event.intro;
        mRegisterTeacherTextIntro.setText(jianjie);
    }

    /**
     * This handler only stores the two values. onResume bases the zizhi tick on uimage alone.
     */
    @Subscribe
    public void onZhengJiangEvent(ZhengJiangEvent event) {
        uimage = event.uimage;
        grade = event.garde;
    }

    /**
     * All three values must be non-empty for onResume to show the shengfen tick and for submission
     * to pass.
     */
    @Subscribe
    public void onShengFengEvent(ShengFengEvent event) {
        sfzzm = event.sfzzm;
        sfzfm = event.sfzfm;
        shouchisfz = event.shouchisfz;
    }

    /**
     * Order matters here: ButterKnife must bind before any view field is used. EventBus registers
     * in onCreate so that events posted while child activities are in front reach this form.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register_teacher);

        ButterKnife.bind(this);

        mRegisterTeacherProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        EventBus.getDefault().register(this);

        // Each picker value is an index into mCities, so the listener below can use the new value
        // directly as an array index.
        mNumberPicker.setDisplayedValues(mCities);
        mNumberPicker.setMinValue(0);
        mNumberPicker.setMaxValue(mCities.length - 1);//记得减一，否则显示的一定是下标越界
        mNumberPicker.setValue(0);
        // Seeds schoolSelect with the first entry, so confirming the education overlay without
        // scrolling still selects mCities[0].
        schoolSelect = String.valueOf(mCities[0]);

        //设置分割线的颜色值
        setPickerDividerColor();
        // Keeps schoolSelect in step with the wheel. newPickerVal stays within 0..mCities.length-1
        // because of the range set above.
        mNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldPickerVal, int newPickerVal) {
                //通过一个监听器，当取值改变的时候，根据自己的需求编写一些自己的处理办法
                schoolSelect = String.valueOf(mCities[newPickerVal]);
            }
        });


    }

    /**
     * Recolours the wheel's divider. It finds NumberPicker's private mSelectionDivider field by
     * reflection and replaces it with a solid mainBlue drawable. If no field has that name,
     * nothing changes. Access, argument or resource errors are only printed, leaving the default
     * divider.
     */
    private void setPickerDividerColor() {
        //获取 NumberPicker 的 所有属性字段
        Field[] pf = NumberPicker.class.getDeclaredFields();
        for (Field f : pf) {
            // The declared fields are scanned by name rather than fetched with getDeclaredField,
            // so a missing field causes no NoSuchFieldException.
            if (f.getName().equals("mSelectionDivider")) {
                f.setAccessible(true);
                try {
                    f.set(mNumberPicker, new ColorDrawable(ContextCompat.getColor(mBaseActivity, R.color.mainBlue)));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs each time the form comes back to the front, including after CertificationActivity,
     * UpdateIntroActivity, ShengfengActivity, FieldActivity or UserImgActivity closes. It turns
     * the values their events delivered into tick and cross icons, and a tick set here also locks
     * that row in onClick.
     */
    @Override
    protected void onResume() {

        // The indicators read the display text views rather than the edit fields, so text that was
        // typed but never confirmed does not count as filled.
        String name = mRegisterTeacherTextName.getText().toString();// 姓名
        String sex = mRegisterTeacherTextSex.getText().toString();// 性别
        String school = mRegisterTeacherTextSchool.getText().toString();// 学历
        String area = mRegisterTeacherTextArea.getText().toString();// 所在地区
        String phone = mRegisterTeacherTextPhone.getText().toString();// 联系电话
        String psw = mRegisterTeacherTextPsw.getText().toString();// 密码

        String intro = mRegisterTeacherTextIntro.getText().toString();// 简介

        if (name.equals("")) {
            mRegisterTeacherTextNameHave.setVisibility(View.GONE);
        } else {
            mRegisterTeacherTextNameHave.setVisibility(View.VISIBLE);
        }
        if (sex.equals("")) {
            mRegisterTeacherTextSexHave.setVisibility(View.GONE);
        } else {
            mRegisterTeacherTextSexHave.setVisibility(View.VISIBLE);
        }
        if (school.equals("")) {
            mRegisterTeacherTextSchoolHave.setVisibility(View.GONE);
        } else {
            mRegisterTeacherTextSchoolHave.setVisibility(View.VISIBLE);
        }
        if (area.equals("")) {
            mRegisterTeacherTextAreaHave.setVisibility(View.GONE);
        } else {
            mRegisterTeacherTextAreaHave.setVisibility(View.VISIBLE);
        }
        if (phone.equals("")) {
            mRegisterTeacherTextPhoneHave.setVisibility(View.GONE);
        } else {
            mRegisterTeacherTextPhoneHave.setVisibility(View.VISIBLE);
        }
        if (psw.equals("")) {
            mRegisterTeacherTextPswHave.setVisibility(View.GONE);
        } else {
            mRegisterTeacherTextPswHave.setVisibility(View.VISIBLE);
        }

        // The tag tick needs all four conditions: a non-null, non-empty id list, isChange set and
        // a non-empty tag string. If any one fails, the cross is shown.
        if (intTag == null || intTag.size() == 0 || !isChange || tag.equals("")) {
            mRegisterTeacherTextSanchangNo.setVisibility(View.VISIBLE);
            mRegisterTeacherTextSanchangHave.setVisibility(View.GONE);
        } else {
            mRegisterTeacherTextSanchangNo.setVisibility(View.GONE);
            mRegisterTeacherTextSanchangHave.setVisibility(View.VISIBLE);
        }

        // uimage alone decides the zizhi indicator.
        if (uimage.equals("")) {
            mRegisterTeacherTextZizhiNo.setVisibility(View.VISIBLE);
            mRegisterTeacherTextZizhiHave.setVisibility(View.GONE);
        } else {
            mRegisterTeacherTextZizhiNo.setVisibility(View.GONE);
            mRegisterTeacherTextZizhiHave.setVisibility(View.VISIBLE);
        }

        // The shengfen tick needs all three values from ShengFengEvent to be non-empty.
        if (sfzzm.equals("") || sfzfm.equals("") || shouchisfz.equals("")) {
            mRegisterTeacherTextShengfenNo.setVisibility(View.VISIBLE);
            mRegisterTeacherTextShengfenHave.setVisibility(View.GONE);
        } else {
            mRegisterTeacherTextShengfenNo.setVisibility(View.GONE);
            mRegisterTeacherTextShengfenHave.setVisibility(View.VISIBLE);
        }

        if (intro.equals("")) {
            mRegisterTeacherTextIntroNo.setVisibility(View.VISIBLE);
            mRegisterTeacherTextIntroHave.setVisibility(View.GONE);
        } else {
            mRegisterTeacherTextIntroNo.setVisibility(View.GONE);
            mRegisterTeacherTextIntroHave.setVisibility(View.VISIBLE);
        }


        super.onResume();
    }

    /**
     * Unregistering matches the register in onCreate. Without it, EventBus would keep delivering
     * events to this destroyed activity and its unbound views.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        // Stops a running countdown so that onTick no longer touches the views. Cancelling a timer
        // that was never started does nothing.
        mTimer60.cancel();

        super.onDestroy();
    }


    /**
     * ButterKnife sends clicks to onClick only for the ids listed here. An id handled in the
     * switch but missing from this list never receives clicks.
     */
    @OnClick({
            R.id.register_teacher_back, // 返回键
            R.id.register_teacher_sex_nan, // 性别 男
            R.id.register_teacher_sex_nv, // 性别 女


            R.id.register_teacher_linear_area, // 选择地区
            R.id.register_teacher_linear_phone, // 选择联系电话
            R.id.register_teacher_linear_psw, // 选择密码
            R.id.register_teacher_linear_name, // 选择姓名
            R.id.register_teacher_linear_sex, // 选择性别
            R.id.register_teacher_linear_zizhi, // 选择资质
            R.id.register_teacher_linear_intro, // 选择简介
            R.id.register_teacher_linear_shengfen, // 选择身份
            R.id.register_teacher_linear_sanchang, // 选择三长
            R.id.register_teacher_linear_school, // 选择学历
            R.id.register_teacher_linear_img, // 上传相片

            R.id.register_teacher_view_all, // 将visibility 改为gone 本人姓名
            R.id.register_teacher_view_all_show, // 将visibility 改为visible
            R.id.register_teacher_view_sex, // 将visibility 改为gone 本人性别
            R.id.register_teacher_view_sex_show, // 将visibility 改为visible
            R.id.register_teacher_view_school, // 将visibility 改为gone 本人学历
            R.id.register_teacher_view_school_show, // 将visibility 改为visible
            R.id.register_teacher_view_phone, // 将visibility 改为gone 本人联系电话
            R.id.register_teacher_view_phone_show, // 将visibility 改为visible
            R.id.register_teacher_view_psw, // 将visibility 改为gone 本人密码
            R.id.register_teacher_view_psw_show, // 将visibility 改为visible


            R.id.register_teacher_btn_sex, // 将visibility 改为gone 本人性别
            R.id.register_teacher_btn_name, // 将visibility 改为gone 本人姓名
            R.id.register_teacher_btn_school, // 将visibility 改为gone 本人学历
            R.id.register_teacher_btn_start, // 完成注册


            R.id.register_teacher_img_select, // 同意 服务协议
            R.id.register_teacher_img_select_ok, // 取消 服务协议

            R.id.register_teacher_protocol, // 服务协议
            R.id.register_teacher_code_get, // 验证码 获取


            R.id.register_teacher_btn_phone, // 本人联系电话
            R.id.register_teacher_btn_psw, // 本人密码
    })
    @Override
    public void onClick(View v) {

        Intent intent;

        // Most row clicks follow one pattern: if the row's tick is visible, a toast says it can no
        // longer be changed; otherwise a warning toast appears and the row's editor opens. The
        // zizhi, intro, shengfen and sanchang rows open their activities without the warning. The
        // photo row locks on imgUri instead of a tick.
        switch (v.getId()) {

            case R.id.register_teacher_back:

                finish();

                break;

            // Only the pending value changes here. The text and tick are set later by
            // register_teacher_btn_sex.
            case R.id.register_teacher_sex_nan: // 性别选择 男

                sex = 0;

                // Glide loads the selected drawable into the chosen radio image and the grey one
                // into the other.
                Glide.with(mBaseActivity).load(R.drawable.anniu).into(mRegisterTeacherImgNan);

                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mRegisterTeacherImgNv);

                break;

            case R.id.register_teacher_sex_nv: // 性别选择 女

                sex = 1;

                Glide.with(mBaseActivity).load(R.drawable.anniu_hui).into(mRegisterTeacherImgNan);

                Glide.with(mBaseActivity).load(R.drawable.anniu).into(mRegisterTeacherImgNv);

                break;

            // The area row has no overlay. The dialog callback writes the text and the tick
            // directly, which locks the row as soon as a place is picked.
            case R.id.register_teacher_linear_area: // 地区选择

                // The tick's visibility serves as the lock flag; there is no separate boolean for
                // it.
                if (mRegisterTeacherTextAreaHave.getVisibility() == View.VISIBLE) {

                    ToastUtils.show(mBaseActivity, "已无法修改");

                } else {

                    ToastUtils.show(mBaseActivity, "此页面提交后无法修改，请谨慎选择");

                    // The dialog opens with a preset two-entry default selection.
                    new TwoLevelCityDialog().show(this, new String[]{"江苏", "南京"}, new AreaPickCallback() {
                        @Override
                        public void onAreaPicked(String[] area) {

                            // The first two entries of the callback array are joined with a dash,
                            // so {"A","B"} gives "A-B". The array must hold at least two entries.
                            String areaSelect = area[0] + "-" + area[1];

                            mRegisterTeacherTextArea.setText(areaSelect);
                            mRegisterTeacherTextAreaHave.setVisibility(View.VISIBLE);
                        }
                    });

                }

                break;

            // Opens the phone overlay. The tick is set only after the code check in
            // register_teacher_btn_phone passes.
            case R.id.register_teacher_linear_phone: // 联系电话点击

                if (mRegisterTeacherTextPhoneHave.getVisibility() == View.VISIBLE) {

                    ToastUtils.show(mBaseActivity, "已无法修改");

                } else {

                    ToastUtils.show(mBaseActivity, "此页面提交后无法修改，请谨慎选择");

                    mRegisterTeacherViewPhone.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.register_teacher_linear_psw: // 密码点击

                if (mRegisterTeacherTextPswHave.getVisibility() == View.VISIBLE) {

                    ToastUtils.show(mBaseActivity, "已无法修改");

                } else {

                    ToastUtils.show(mBaseActivity, "此页面提交后无法修改，请谨慎选择");

                    mRegisterTeacherViewPsw.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.register_teacher_linear_name: // 姓名点击

                if (mRegisterTeacherTextNameHave.getVisibility() == View.VISIBLE) {

                    ToastUtils.show(mBaseActivity, "已无法修改");

                } else {

                    ToastUtils.show(mBaseActivity, "此页面提交后无法修改，请谨慎选择");

                    mRegisterTeacherViewAll.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.register_teacher_linear_sex: // 性别点击

                if (mRegisterTeacherTextSexHave.getVisibility() == View.VISIBLE) {

                    ToastUtils.show(mBaseActivity, "已无法修改");

                } else {

                    ToastUtils.show(mBaseActivity, "此页面提交后无法修改，请谨慎选择");

                    mRegisterTeacherViewSex.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.register_teacher_linear_school: // 学历点击

                if (mRegisterTeacherTextSchoolHave.getVisibility() == View.VISIBLE) {

                    ToastUtils.show(mBaseActivity, "已无法修改");

                } else {

                    ToastUtils.show(mBaseActivity, "此页面提交后无法修改，请谨慎选择");

                    mRegisterTeacherViewSchool.setVisibility(View.VISIBLE);
                }

                break;

            // The zizhi and shengfen activities start with type "0", empty existing values and
            // edit "no". Their results come back as ZhengJiangEvent and ShengFengEvent, and
            // onResume then refreshes the row.
            case R.id.register_teacher_linear_zizhi: // 资质选择点击

                if (mRegisterTeacherTextZizhiHave.getVisibility() == View.VISIBLE) {

                    ToastUtils.show(mBaseActivity, "已无法修改");

                } else {
                    intent = new Intent(mBaseActivity, CertificationActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("zizhidengji", "");
                    intent.putExtra("zizhiimgs", "");
                    intent.putExtra("edit", "no");
                    startActivity(intent);
                }

                break;

            case R.id.register_teacher_linear_intro: // 简介选择点击

                if (mRegisterTeacherTextIntroHave.getVisibility() == View.VISIBLE) {

                    ToastUtils.show(mBaseActivity, "已无法修改");

                } else {

                    intent = new Intent(mBaseActivity, UpdateIntroActivity.class);
                    // Passes the current intro text so it can be edited. The result comes back as
                    // IntroEvent.
                    intent.putExtra("intro", mRegisterTeacherTextIntro.getText().toString());
                    startActivity(intent);

                }

                break;

            case R.id.register_teacher_linear_shengfen: // 身份选择点击

                if (mRegisterTeacherTextShengfenHave.getVisibility() == View.VISIBLE) {

                    ToastUtils.show(mBaseActivity, "已无法修改");

                } else {
                    intent = new Intent(mBaseActivity, ShengfengActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("sfzfm", "");
                    intent.putExtra("sfzzm", "");
                    intent.putExtra("shouchisfz", "");
                    intent.putExtra("edit", "no");
                    startActivity(intent);
                }

                break;

            // FieldActivity reports the chosen tags through TagEvent, which onTagEvent handles.
            case R.id.register_teacher_linear_sanchang: // 三长点击

                if (mRegisterTeacherTextSanchangHave.getVisibility() == View.VISIBLE) {

                    ToastUtils.show(mBaseActivity, "已无法修改");

                } else {

                    Log.v("OkHttpIM", "selectRegister: " + "0");

                    Intent intent1 = new Intent(mBaseActivity, FieldActivity.class);
                    intent1.putExtra("type", "0");
                    intent1.putExtra("select", "0");
                    startActivity(intent1);

                }

                break;

            // Locks on imgUri rather than a tick: once ImgEvent has delivered a non-empty Uri, the
            // photo cannot be replaced. Whenever this branch opens UserImgActivity, the imgUri it
            // passes is empty.
            case R.id.register_teacher_linear_img: //添加相片

                if (imgUri.equals("")) {

                    ToastUtils.show(mBaseActivity, "此页面提交后无法修改，请谨慎选择");

                    intent = new Intent(mBaseActivity, UserImgActivity.class);
                    intent.putExtra("zizhiimgs", zizhiimgs);
                    intent.putExtra("imgUri", imgUri);
                    startActivity(intent);

                } else {

                    ToastUtils.show(mBaseActivity, "已无法修改");

                }
                break;

            // The overlay/_show pairs only toggle their overlay. Text typed in an overlay is kept
            // only when its confirm button accepts it.
            case R.id.register_teacher_view_sex: // 将visibility 改为gone
                mRegisterTeacherViewSex.setVisibility(View.GONE);

                break;

            case R.id.register_teacher_view_sex_show: // 将visibility 改为visible
                mRegisterTeacherViewSex.setVisibility(View.VISIBLE);

                break;

            case R.id.register_teacher_view_all: // 将visibility 改为gone
                mRegisterTeacherViewAll.setVisibility(View.GONE);

                break;

            case R.id.register_teacher_view_all_show: // 将visibility 改为visible
                mRegisterTeacherViewAll.setVisibility(View.VISIBLE);

                break;

            case R.id.register_teacher_view_school: // 将visibility 改为gone
                mRegisterTeacherViewSchool.setVisibility(View.GONE);

                break;

            case R.id.register_teacher_view_school_show: // 将visibility 改为visible
                mRegisterTeacherViewSchool.setVisibility(View.VISIBLE);

                break;

            case R.id.register_teacher_view_phone: // 将visibility 改为gone
                mRegisterTeacherViewPhone.setVisibility(View.GONE);

                break;

            case R.id.register_teacher_view_phone_show: // 将visibility 改为visible
                mRegisterTeacherViewPhone.setVisibility(View.VISIBLE);

                break;

            case R.id.register_teacher_view_psw: // 将visibility 改为gone
                mRegisterTeacherViewPsw.setVisibility(View.GONE);

                break;

            case R.id.register_teacher_view_psw_show: // 将visibility 改为visible
                mRegisterTeacherViewPsw.setVisibility(View.VISIBLE);

                break;

            // Copies the pending sex into the text view. sex starts at 1, so confirming without
            // tapping either option takes the else branch.
            case R.id.register_teacher_btn_sex: // 将visibility 改为gone 加载 性别

                if (sex == 0) {
                    mRegisterTeacherTextSex.setText("男");
                    mRegisterTeacherTextSexHave.setVisibility(View.VISIBLE);
                } else {
                    mRegisterTeacherTextSex.setText("女");
                    mRegisterTeacherTextSexHave.setVisibility(View.VISIBLE);
                }

                mRegisterTeacherViewSex.setVisibility(View.GONE);

                break;

            // Any non-empty name is accepted. It is not trimmed, so a single space passes.
            case R.id.register_teacher_btn_name: // 将visibility 改为 gone 加载 姓名

                String name = mRegisterTeacherEtName.getText().toString();// 姓名

                if (name.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入您的姓名");
                } else {
                    mRegisterTeacherTextName.setText(name);
                    mRegisterTeacherTextNameHave.setVisibility(View.VISIBLE);
                    mRegisterTeacherViewAll.setVisibility(View.GONE);
                }

                break;

            // Copies the wheel's current entry into the education text view and closes the
            // overlay.
            case R.id.register_teacher_btn_school: // 将visibility 改为 gone 加载 学历


                if (schoolSelect.equals("")) {
                    ToastUtils.show(mBaseActivity, "请选择真实学历");
                } else {
                    mRegisterTeacherTextSchool.setText(schoolSelect);
                    mRegisterTeacherTextSchoolHave.setVisibility(View.VISIBLE);
                    mRegisterTeacherViewSchool.setVisibility(View.GONE);
                }

                break;

            // Validates the typed number, then starts the 60-second countdown before the request
            // is sent. The button therefore stays disabled even if the request fails.
            case R.id.register_teacher_code_get: { // 验证码点击

                final String phoneStr = mRegisterTeacherEtPhone.getText().toString();// 手机号

                if (phoneStr.equals("")) {

                    ToastUtils.show(mBaseActivity, "请输入您的手机号");

                } else if (!MyUtils.isMobileNO(phoneStr)) {

                    ToastUtils.show(mBaseActivity, "请输入正确的手机号");

                } else {

                    mTimer60.start();

                    // On success, the returned data is kept in codeMsg and the number it was sent
                    // to in codePhone, for the comparison in register_teacher_btn_phone.
                    MotherAppApi.INSTANCE.sendCode(phoneStr, "0", new HttpCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            CodeListResponse response = (CodeListResponse) object;

                            ToastUtils.show(mBaseActivity, response.msg);

                            // Both values are written only on success, so after a failed request
                            // an earlier code stays valid for its own number.
                            codeMsg = response.data;
                            codePhone = phoneStr;
                        }

                        // Network anomalies are only logged; the user sees no toast.
                        @Override
                        public void onNetworkAnomaly(String msg) {
                            Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + msg);
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            Log.v("OkHttp", "onFailure failedMsg: " + msg);

                            ToastUtils.show(mBaseActivity, msg);
                        }

                        @Override
                        public void onGetHeadersSuccess(Headers headers) {

                        }
                    });
                }


                break;
            }

            // Checks run in order and the first failure is reported: empty number, invalid number,
            // empty code, then a code or number that does not match the last successful sendCode.
            // For example, requesting a code for one number and then editing the number fails the
            // last check even with the correct code.
            case R.id.register_teacher_btn_phone: // 将visibility 改为gone 本人联系电话
                String phone = mRegisterTeacherEtPhone.getText().toString();// 联系电话

                String code = mRegisterTeacherEtCode.getText().toString();// 验证码

                if (phone.equals("")) {

                    ToastUtils.show(mBaseActivity, "请输入您的手机号");

                } else if (!MyUtils.isMobileNO(phone)) {

                    ToastUtils.show(mBaseActivity, "请输入正确的手机号");

                } else if (code.equals("")) {

                    ToastUtils.show(mBaseActivity, "请输入验证码");

                } else if (!code.equals(codeMsg) || !phone.equals(codePhone)) {

                    ToastUtils.show(mBaseActivity, "请输入正确的验证码");

                } else {
                    mRegisterTeacherTextPhone.setText(phone);
                    mRegisterTeacherTextPhoneHave.setVisibility(View.VISIBLE);
                    mRegisterTeacherViewPhone.setVisibility(View.GONE);
                }

                break;

            // Accepts 6 to 12 characters and rejects the password when MyUtils.isNumber, isZiMU or
            // isSpecialChar returns true. For example, a 5-character entry fails the length check
            // before those helpers run. The confirm field is checked only after the first password
            // passes.
            case R.id.register_teacher_btn_psw: { // 将visibility 改为gone 本人密码

                String pswStr = mRegisterTeacherEtPsw.getText().toString();// 登录密码

                String pswTwoStr = mRegisterTeacherEtPswTwo.getText().toString();// 登录密码确认

                if (pswStr.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入登录密码");
                } else if (pswStr.length() < 6 || pswStr.length() > 12) {
                    ToastUtils.show(mBaseActivity, "请输入6-12位数字和字母组合的密码");
                } else if (MyUtils.isNumber(pswStr) || MyUtils.isZiMU(pswStr) || MyUtils.isSpecialChar(pswStr)) {
                    ToastUtils.show(mBaseActivity, "请输入6-12位数字和字母组合的密码");
                } else if (pswTwoStr.equals("")) {
                    ToastUtils.show(mBaseActivity, "请确认登录密码");
                } else if (!pswStr.equals(pswTwoStr)) {
                    ToastUtils.show(mBaseActivity, "两次密码不一致");
                } else {

                    // The accepted password goes into the row's text view, and the submit handler
                    // reads it from there.
                    mRegisterTeacherTextPsw.setText(pswStr);
                    mRegisterTeacherTextPswHave.setVisibility(View.VISIBLE);
                    mRegisterTeacherViewPsw.setVisibility(View.GONE);

                }

                break;
            }


            // isRead is the only record of agreement; submission is refused while it is false.
            case R.id.register_teacher_img_select: // 服务协议 同意按钮

                isRead = true;

                mRegisterTeacherImgSelect.setVisibility(View.GONE);
                mRegisterTeacherImgSelectOk.setVisibility(View.VISIBLE);

                break;

            case R.id.register_teacher_img_select_ok: // 服务协议 取消按钮

                isRead = false;

                mRegisterTeacherImgSelect.setVisibility(View.VISIBLE);
                mRegisterTeacherImgSelectOk.setVisibility(View.GONE);

                break;

            // Opens LoadActivity with a title and type "2" to show the agreement.
            case R.id.register_teacher_protocol: // 服务协议
                intent = new Intent(mBaseActivity, LoadActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("type", "2");
                startActivity(intent);

                break;


            // Reads every answer from the display text views, not the edit fields, so only
            // confirmed values are submitted. The checks run in a fixed order, and only the first
            // missing item is reported.
            case R.id.register_teacher_btn_start: { // 完成注册

                String nameStr = mRegisterTeacherTextName.getText().toString();// 姓名

                String sexStr = mRegisterTeacherTextSex.getText().toString();// 性别

                String schoolSelectStr = mRegisterTeacherTextSchool.getText().toString();// 学历

                String areaSelect = mRegisterTeacherTextArea.getText().toString();// 地区

                String phoneStr = mRegisterTeacherTextPhone.getText().toString();// 联系电话

                String pswStr = mRegisterTeacherTextPsw.getText().toString();// 登录密码

                String introStr = mRegisterTeacherTextIntro.getText().toString();// 简介

                // The photo check uses zizhiimgs from ImgEvent, not the image view.
                if (zizhiimgs.equals("")) {

                    ToastUtils.show(mBaseActivity, "请上传本人证件照");

                } else if (nameStr.equals("")) {
                    ToastUtils.show(mBaseActivity, "请输入真实姓名");

                } else if (sexStr.equals("")) {

                    ToastUtils.show(mBaseActivity, "请选择性别");

                } else if (schoolSelectStr.equals("")) {

                    ToastUtils.show(mBaseActivity, "请选择真实学历");

                } else if (areaSelect.equals("")) {

                    ToastUtils.show(mBaseActivity, "请选择所在地区");

                } else if (phoneStr.equals("")) {

                    ToastUtils.show(mBaseActivity, "请输入联系方式");

                } else if (pswStr.equals("")) {

                    ToastUtils.show(mBaseActivity, "请输入登录密码");

                } else if (intTag == null || intTag.size() == 0) {

                    // Only intTag is checked here. onTagEvent empties it whenever the change flag
                    // is not "true".
                    ToastUtils.show(mBaseActivity, "请选择擅长领域");

                } else if (uimage.equals("")) {

                    ToastUtils.show(mBaseActivity, "请完成资质认证");

                } else if (sfzzm.equals("") || sfzfm.equals("") || shouchisfz.equals("")) {
                    ToastUtils.show(mBaseActivity, "请完成身份认证");

                } else if (introStr.equals("")) {

                    ToastUtils.show(mBaseActivity, "请输入您的个人简介");

                } else if (!isRead) {
                    ToastUtils.show(mBaseActivity, "请选择同意小母猪《育婴师服务协议》");

                } else {

                    // registerTeacher takes a list, so the single body is wrapped in a one-element
                    // ArrayList.
                    ArrayList<RegisterTeacherBody> registerTeacherInfos = new ArrayList<>();

                    RegisterTeacherBody teacherBody = new RegisterTeacherBody();

                    teacherBody.setArea("" + areaSelect);
                    teacherBody.setJianjie("" + introStr);
                    teacherBody.setLingyu(intTag);
                    teacherBody.setLxdh("" + phoneStr);
                    teacherBody.setOldpassword("" + pswStr);
                    teacherBody.setPassword("" + pswStr);
                    teacherBody.setRealname("" + nameStr);
                    // sex is sent as the int field (0 or 1), not the confirmed text. Both password
                    // setters receive the same pswStr, and userid is fixed at 0.
                    teacherBody.setSex(sex);
                    teacherBody.setSfzfm("" + sfzfm);
                    teacherBody.setSfzzm("" + sfzzm);
                    teacherBody.setShouchisfz("" + shouchisfz);
                    teacherBody.setUimage("" + zizhiimgs);
                    teacherBody.setUserid(0);
                    teacherBody.setXueli("" + schoolSelectStr);
                    teacherBody.setZizhidengji(grade);
                    teacherBody.setZizhiimgs("" + uimage);

                    registerTeacherInfos.add(teacherBody);

                    // On success, the handler reports analytics, shows the server message and
                    // returns to login. Failures leave the form filled in, so the user can submit
                    // again.
                    MotherAppApi.INSTANCE.registerTeacher(registerTeacherInfos, new HttpCallback() {
                        @Override
                        public void onSuccess(Object object) {

                            // Every success adds one to the total teacher registration event. A
                            // per-channel event follows only when MyUtils.getChannelName returns
                            // one of four recognised channel names. A null or other name adds
                            // nothing.
                            StatService.onEvent(mBaseActivity, "registeryuyinshi", "育婴师总注册量", 1);

                            String apkName = MyUtils.getChannelName(mBaseActivity);
                            if (apkName != null) {
                                if (apkName.equals("huawei")) {
                                    StatService.onEvent(mBaseActivity, "registerhuaweiyuyinshi", "渠道华为注册育婴师", 1);
                                } else if (apkName.equals("yingyongbao")) {
                                    StatService.onEvent(mBaseActivity, "registeryingyongbaoyuyinshi", "渠道应用宝注册育婴师", 1);
                                } else if (apkName.equals("xiaomi")) {
                                    StatService.onEvent(mBaseActivity, "registerxiaomiyuyinshi", "渠道小米注册育婴师", 1);
                                } else if (apkName.equals("oppo")) {
                                    StatService.onEvent(mBaseActivity, "registeroppoyuyinshi", "渠道oppo注册育婴师", 1);
                                }
                            }

                            // The response is cast only to read its msg.
                            RegisterTeacherListResponse response = (RegisterTeacherListResponse) object;

                            ToastUtils.show(mBaseActivity, response.msg);

                            // 注册成功，跳转到登录页面

                            Intent intent = new Intent(mBaseActivity, LoginActivity.class);

                            // FLAG_ACTIVITY_CLEAR_TOP reuses a LoginActivity already in the task
                            // and closes the activities above it. finish() closes this form in
                            // either case.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                            finish();
                        }

                        @Override
                        public void onNetworkAnomaly(String msg) {
                            Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + msg);

                        }

                        // Server failures show msg as a toast and log it.
                        @Override
                        public void onFailure(String code, String msg) {
                            ToastUtils.show(mBaseActivity, msg);
                            Log.v("OkHttp", "onFailure failedMsg: " + msg);


                        }

                        @Override
                        public void onGetHeadersSuccess(Headers headers) {

                        }
                    });


                }

                break;
            }

            default:
                break;

        }

    }

    /**
     * Counts down 60000 ms with one tick every 1000 ms. The code button starts it, and onDestroy
     * cancels it.
     */
    private CountDownTimer mTimer60 = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // 不可点击的UI
            mRegisterTeacherCodeGet.setEnabled(false);
            // Whole seconds left, by integer division: 59987 ms shows 59 followed by the seconds
            // suffix. Each tick also disables the button again.
            mRegisterTeacherCodeGet.setText("" + millisUntilFinished / 1000 + "秒");
        }

        // Restores the label and makes the button clickable again. The next tap restarts the full
        // 60 seconds.
        @Override
        public void onFinish() {
            // 可点击的UI
            mRegisterTeacherCodeGet.setEnabled(true);
            mRegisterTeacherCodeGet.setText("获取验证码");
        }
    };
}
