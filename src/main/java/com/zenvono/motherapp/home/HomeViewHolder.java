package com.zenvono.motherapp.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.common.WebViewActivity;
import com.zenvono.motherapp.login.ChooseLoginActivity;
import com.zenvono.motherapp.message.MessageActivity;
import com.zenvono.motherapp.mine.mother.feedback.FeedbackActivity;
import com.zenvono.motherapp.module.home.BannerListItem;
import com.zenvono.motherapp.module.home.GetMsgCountListResponse;
import com.zenvono.motherapp.module.model.User;
import com.zenvono.motherapp.search.SearchActivity;
import com.zenvono.motherapp.sign.SignActivity;
import com.cynolia.comm.base.util.ToastUtils;
import com.cynolia.httpclient.HttpCallback;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * Header item of the default home list: a rounded banner, search, messages with a red dot, sign-in
 * and help.
 */
class HomeViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private Banner banner;
    private LinearLayout searchLayout;
    private LinearLayout messageLayout;
    private LinearLayout signLayout;
    private LinearLayout helpLayout;
    private TextView msgRedDot;

    HomeViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;

        banner = (Banner) itemView.findViewById(R.id.home_banner);
        searchLayout = (LinearLayout) itemView.findViewById(R.id.home_linear_search);
        messageLayout = (LinearLayout) itemView.findViewById(R.id.home_linear_xiaoxi);
        signLayout = (LinearLayout) itemView.findViewById(R.id.home_linear_qiandao);
        helpLayout = (LinearLayout) itemView.findViewById(R.id.home_linear_help);
        msgRedDot = (TextView) itemView.findViewById(R.id.home_msg_red);


        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is rebuilt from the current size, so the 30px corner radius follows
                // any resize. setClipToOutline below is what makes it clip the images.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30.0f);
            }
        });
        banner.setClipToOutline(true);
    }

    public void bindData(final ArrayList<BannerListItem> datas, Context context) {
        // When datas is null, the banner and all four button listeners are left as they were. The
        // red dot is still refreshed below.
        if (datas != null) {
            List<String> banner_images = new ArrayList<>();
            // Image index i matches datas index i, which the click handler relies on.
            for (int i = 0; i < datas.size(); i++) {
                banner_images.add(datas.get(i).pic);
            }
            //设置图片集合
            banner.setImages(banner_images);
            //设置图片加载器
            banner.setImageLoader(new HomeBannerImageLoader());
            banner.setBannerStyle(com.youth.banner.BannerConfig.CIRCLE_INDICATOR);
            banner.setOnBannerClickListener(new com.youth.banner.listener.OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Only positions 1 to 4 have their own counter. Other positions only increment
                    // the total counter.
                    switch (position) {
                        case 1:
                            StatService.onEvent(HomeViewHolder.this.context, "banner1", "首页banner1点击次数", 1);
                            break;
                        case 2:
                            StatService.onEvent(HomeViewHolder.this.context, "banner2", "首页banner2点击次数", 1);
                            break;
                        case 3:
                            StatService.onEvent(HomeViewHolder.this.context, "banner3", "首页banner3点击次数", 1);
                            break;
                        case 4:
                            StatService.onEvent(HomeViewHolder.this.context, "banner4", "首页banner4点击次数", 1);
                            break;

                        default:
                            break;
                    }
                    //百度统计
                    StatService.onEvent(HomeViewHolder.this.context, "banner", "首页banner4个总点击数（固定）", 1);

                    // The click position is treated as 1-based, so position 1 reads datas index 0.
                    // A null url and an empty url both produce the "no H5 page" toast.
                    if (datas.get(position - 1).url != null)
                    {
                        if (!datas.get(position - 1).url.equals(""))
                        {
                            // WebViewActivity receives an empty title, the banner url and type
                            // "2".
                            Intent intent = new Intent(HomeViewHolder.this.context, WebViewActivity.class);
                            intent.putExtra("title", "");
                            intent.putExtra("url", datas.get(position - 1).url);
                            intent.putExtra("type", "2");
                            HomeViewHolder.this.context.startActivity(intent);
                        }
                        else
                        {
                            ToastUtils.show(HomeViewHolder.this.context, "暂无H5页面");
                        }
                    }
                    else
                    {
                        ToastUtils.show(HomeViewHolder.this.context, "暂无H5页面");

                    }
                }
            });
            //开始调用的方法，启动轮播图。
            banner.start();
            //设置点击事件
            bindClickListeners();
        }
        // Logged out hides the dot at once. Logged in keeps the current dot state until the
        // request returns.
        if (isLoggedIn()) {//登录后
            loadMsgCount();
        } else {
            msgRedDot.setVisibility(View.GONE);
        }
    }


    private class HomeBannerImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Each page image is stretched to MATCH_PARENT in both directions before loading.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            com.bumptech.glide.Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * 获取消息条数
     */
    private void loadMsgCount() {
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(context.getApplicationContext(), Context.MODE_PRIVATE).load(User.class, "User");
        // This is called only after isLoggedIn() succeeded. userID must parse as an int, or
        // parseInt throws NumberFormatException.
        MotherAppApi.INSTANCE.getMsgCount(Integer.parseInt(user.userID), new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                GetMsgCountListResponse response = (GetMsgCountListResponse) o;
                // Only data exactly equal to "0" hides the dot. Null data, network errors and
                // failures also hide it.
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

            @Override
            public void onGetHeadersSuccess(Headers headers) {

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
                    // Type "0" opens the default message screen. The teacher header passes "1".
                    intent.putExtra("type", "0");
                    context.startActivity(intent);
                } else {//未登录跳转到登录页
                    context.startActivity(new Intent(context, ChooseLoginActivity.class));
                }
            }
        });

        //签到
        signLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sign-in requires login. Search and help open without checking.
                if (isLoggedIn()) {
                    context.startActivity(new Intent(context, SignActivity.class));
                } else {//未登录跳转到登录页
                    context.startActivity(new Intent(context, ChooseLoginActivity.class));
                }
            }
        });

        //帮助
        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, FeedbackActivity.class));
            }
        });
    }

    /**
     * 判断当前用户是否已登录
     *
     * @return true 已登录 false 未登录
     */
    public boolean isLoggedIn() {
        // Logged in means a stored User with a non-empty userAccount. userAccount must not be null
        // when a user is stored.
        User user = xiaofei.library.datastorage.DataStorageFactory.getInstance(context.getApplicationContext(), Context.MODE_PRIVATE).load(User.class, "User");
        return user != null && !(user.userAccount.equals(""));
    }

}
