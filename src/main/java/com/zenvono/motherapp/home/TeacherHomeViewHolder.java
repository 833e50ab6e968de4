package com.zenvono.motherapp.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.common.WebViewActivity;
import com.zenvono.motherapp.login.ChooseLoginActivity;
import com.zenvono.motherapp.message.MessageActivity;
import com.zenvono.motherapp.module.home.BannerListItem;
import com.zenvono.motherapp.module.home.GetMsgCountListResponse;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.search.SearchActivity;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * Header item of the teacher home list: a rounded banner, search, a message entry with a red dot,
 * and a "work" entry that shows a view belonging to the hosting activity.
 */
class TeacherHomeViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private Banner banner;
    private LinearLayout searchLayout;
    private LinearLayout messageLayout;
    private LinearLayout workLayout;
    private Activity activity;
    private TextView msgRedDot;

    TeacherHomeViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        banner = (Banner) itemView.findViewById(R.id.home_banner_teacher);
        searchLayout = (LinearLayout) itemView.findViewById(R.id.home_linear_search_teacher);
        messageLayout = (LinearLayout) itemView.findViewById(R.id.home_linear_xiaoxi_teacher);
        workLayout = (LinearLayout) itemView.findViewById(R.id.home_linear_work);
        msgRedDot = (TextView) itemView.findViewById(R.id.home_msg_red_teacher);

        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is rebuilt from the view's current width and height, so the 30px
                // corner radius follows any resize. The radius is in pixels, not dp.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30.0f);
            }
        });
        // Without clipping, the outline only affects shadows and the banner images would keep
        // square corners.
        banner.setClipToOutline(true);
    }

    /**
     * context must be an Activity because it is cast here and later used to find a view outside
     * this item. datas must not be null because it is iterated directly.
     */
    public void bindData(final ArrayList<BannerListItem> datas, Context context) {
        activity = (Activity) context;
        List<String> banner_images = new ArrayList<>();
        // Image index i matches datas index i, which the click handler below relies on.
        for (int i = 0; i < datas.size(); i++) {
            banner_images.add(datas.get(i).pic);
        }
        //设置图片集合
        banner.setImages(banner_images);
        //设置图片加载器
        banner.setImageLoader(new TeacherBannerImageLoader());
        banner.setBannerStyle(com.youth.banner.BannerConfig.CIRCLE_INDICATOR);
        banner.setOnBannerClickListener(new com.youth.banner.listener.OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {

                // Only positions 1 to 4 have their own counter. Any other position only increments
                // the shared total counter below.
                switch (position) {
                    case 1:
                        StatService.onEvent(TeacherHomeViewHolder.this.context, "banner1", "首页banner1点击次数", 1);
                        break;
                    case 2:
                        StatService.onEvent(TeacherHomeViewHolder.this.context, "banner2", "首页banner2点击次数", 1);
                        break;
                    case 3:
                        StatService.onEvent(TeacherHomeViewHolder.this.context, "banner3", "首页banner3点击次数", 1);
                        break;
                    case 4:
                        StatService.onEvent(TeacherHomeViewHolder.this.context, "banner4", "首页banner4点击次数", 1);
                        break;

                    default:
                        break;
                }
                //百度统计
                StatService.onEvent(TeacherHomeViewHolder.this.context, "banner", "首页banner4个总点击数（固定）", 1);


                // The click position is treated as 1-based, so position 1 reads datas index 0. A
                // null url and an empty url both show the same "no H5 page" toast.
                if (datas.get(position - 1).url != null)
                {
                    if (!datas.get(position - 1).url.equals(""))
                    {
                        // WebViewActivity receives an empty title, the banner url and type "2".
                        Intent intent = new Intent(TeacherHomeViewHolder.this.context, WebViewActivity.class);
                        intent.putExtra("title", "");
                        intent.putExtra("url", datas.get(position - 1).url);
                        intent.putExtra("type", "2");
                        TeacherHomeViewHolder.this.context.startActivity(intent);
                    }
                    else
                    {
                        ToastUtils.show(TeacherHomeViewHolder.this.context, "暂无H5页面");
                    }
                }
                else
                {
                    ToastUtils.show(TeacherHomeViewHolder.this.context, "暂无H5页面");

                }
            }
        });
        //开始调用的方法，启动轮播图。
        banner.start();
        // setOnClickListener replaces the previous listener, so rebinding does not stack handlers.
        bindClickListeners();

        // When logged in, the dot keeps its previous state until the count request answers.
        if(isLoggedIn()){//登录后
            loadMsgCount();
        }else{
            msgRedDot.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the HomeViewHolder loader, this one leaves the ImageView's layout params unchanged.
     */
    private class TeacherBannerImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            com.bumptech.glide.Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * 获取消息条数
     */
    private void loadMsgCount() {
        // This is only reached after isLoggedIn() returned true, so a stored User exists. Its
        // userID must parse as an int, or parseInt throws NumberFormatException.
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(context.getApplicationContext(), Context.MODE_PRIVATE).load(User.class, "User");
        MotherAppApi.INSTANCE.getMsgCount(Integer.parseInt(user.userID), new HttpCallback() {
            @Override
            public void onGetHeadersSuccess(Headers headers) {

            }

            @Override
            public void onSuccess(Object o) {
                GetMsgCountListResponse response = (GetMsgCountListResponse) o;
                // Any data other than exactly "0" shows the dot, so both "3" and "00" show it.
                // Null data, network errors and server failures all hide it.
                if (response.data != null) {
                    if (response.data.equals("0")) {
                        msgRedDot.setVisibility(View.GONE);
                    } else {
                        msgRedDot.setVisibility(View.VISIBLE);
                    }

                } else {
                    msgRedDot.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNetworkAnomaly(String e) {
                msgRedDot.setVisibility(View.GONE);
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + e);
            }

            @Override
            public void onFailure(String errCode, String errmsg) {
                msgRedDot.setVisibility(View.GONE);
                Log.v("OkHttp", "onFailure failedMsg: " + errmsg);
            }
        });
    }

    /**
     * 绑定按钮监听
     */
    private void bindClickListeners() {
        //搜索
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, SearchActivity.class));
            }
        });

        //消息
        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLoggedIn()) {
                    Intent intent = new Intent(context, MessageActivity.class);
                    // The teacher message screen is opened with type "1". HomeViewHolder passes
                    // "0".
                    intent.putExtra("type", "1");
                    context.startActivity(intent);
                } else {//未登录跳转到登录页
                    context.startActivity(new Intent(context, ChooseLoginActivity.class));
                }
            }
        });

        //我的工作
        workLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view is looked up in the activity stored by bindData, not in itemView.
                // Nothing in this class hides it again.
                RelativeLayout teacherView = activity.findViewById(R.id.home_teacher_view);
                teacherView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 判断当前用户是否已登录
     *
     * @return true 已登录 false 未登录
     */
    public boolean isLoggedIn() {
        // Logged in means a User is stored under "User" and its userAccount is not empty. A stored
        // user's userAccount must not be null, since equals is called on it.
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(context.getApplicationContext(), Context.MODE_PRIVATE).load(User.class, "User");
        return user != null && !(user.userAccount.equals(""));
    }
}
