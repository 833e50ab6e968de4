/*
 * Builds a six-section home screen as a RecyclerView, one section per position. It differs from
 * HomeAdapter only in positions 0 and 1, which use the teacher banner and convenient layouts and
 * holders. Positions 2 to 5 use the same holders and layouts as HomeAdapter. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all branch on the same position-equals-type number, so
 * any new section must be added to all three.
 */
package com.zenvono.motherapp.home;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.home.BannerListItem;

import java.util.ArrayList;

public class HomeTeacherAdapter extends RecyclerView.Adapter{

    private ArrayList<BannerListItem> banners;
    private Context context;
    private FragmentManager fragmentManager;

    /**
     * Holds the type last computed by getItemViewType; a position outside 0 to 5 would return the
     * value stored before.
     */
    private int viewType = 0;
    private int containerId;
    private LayoutInflater inflater;

    public HomeTeacherAdapter(Context mContext, ArrayList<BannerListItem> banners, FragmentManager fragmentManager, int containerId){
        this.context = mContext;
        this.banners = banners;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type equals the position. Any type other than 0 to 5 yields null, and
        // getItemCount's fixed 6 keeps such a type from arising.
        if (viewType == 0){
            return new TeacherHomeViewHolder(inflater.inflate(R.layout.holder_home_banner_teacher,parent,false), context);
        }else if (viewType == 1){
            return new TeacherRecyclerViewHolder(inflater.inflate(R.layout.holder_home_convenient_teacher,parent,false), context);
        }else if (viewType == 2){
            return new HomeViewHolder2(inflater.inflate(R.layout.holder_home_smart,parent,false), context);
        }else if (viewType == 3){
            return new ArticleSectionHolder(inflater.inflate(R.layout.holder_home_jiang,parent,false), context);
        }else if (viewType == 4){
            return new HotTeacherSectionHolder(inflater.inflate(R.layout.holder_home_hot, parent,false), context);
        }else if (viewType == 5){
            return new AnswerSectionHolder(inflater.inflate(R.layout.holder_home_ques,parent,false), context);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is computed again to choose the cast, which must match the holder that
        // onCreateViewHolder built for that same type.
        if (getItemViewType(position)==0){
            ((TeacherHomeViewHolder)holder).bindData(banners, context);
        }else if (getItemViewType(position)==1){
            ((TeacherRecyclerViewHolder)holder).bindData(context);
        }else if (getItemViewType(position)==2){
            ((HomeViewHolder2)holder).initTabs(context, fragmentManager, containerId);
        }else if (getItemViewType(position)==3){
            ((ArticleSectionHolder)holder).bind(context);
        }else if (getItemViewType(position)==4){
            ((HotTeacherSectionHolder)holder).bind(context);
        }else if (getItemViewType(position)==5){
            ((AnswerSectionHolder)holder).bind(context);
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (position){
            case 0:
                viewType = 0;
                break;
            case 1:
                viewType = 1;
                break;
            case 2:
                viewType = 2;
                break;
            case 3:
                viewType = 3;
                break;
            case 4:
                viewType = 4;
                break;
            case 5:
                viewType = 5;
                break;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 6 and does not depend on banners, which only the position 0 holder
        // receives.
        return 6;
    }

}
