/*
 * Backs the day strip of the sign screen: each SignDayListItem becomes one row inflated from
 * item_sign, and that row is colored by comparing its day number with today's day of the month.
 * The day of the month is read once when the adapter is built, and one selection flag is created
 * for each item at the same time. Tapping a row makes that row the only selected one, refreshes
 * every row and passes the row's position to the listener set through setOnDayClickListener. That
 * listener must be set before the first tap.
 */
package com.zenvono.motherapp.sign;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.sign.SignDayListItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SignAdapter extends RecyclerView.Adapter {


    private Context context;
    private ArrayList<SignDayListItem> items;

    /**
     * This is the day of the month (for example 14), fixed when the adapter is built, and bind
     * compares each item's day against it.
     */
    private int today;

    /**
     * Holds one flag per item, in the same order as items, with at most one flag set to true after
     * a tap.
     */
    private List<Boolean> selectedFlags;
    private boolean hasSelection = false;
    private Calendar calendar = Calendar.getInstance();

    public SignAdapter(Context context, ArrayList<SignDayListItem> items) {
        this.context = context;
        this.items = items;
        today = calendar.get(Calendar.DATE);
        selectedFlags = new ArrayList<>();
        // The flags are sized from items as it is at construction, so they only match when the
        // list is filled before the adapter is created.
        for(int i=0;i<this.items.size();i++)
            selectedFlags.add(false);
    }


    public DayViewHolder createDayViewHolder(ViewGroup parent, int viewType) {
        // inflate the layout
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_sign, parent,
                false);
        // specify an viewHolder
        return new DayViewHolder(view);
    }

    public void bindDayViewHolder(DayViewHolder holder, int pos) {

        holder.bind(items.get(pos),pos);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only DayViewHolder is ever created by onCreateViewHolder, so this cast always holds.
        bindDayViewHolder((DayViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDayViewHolder(parent, viewType);
    }

    // receives clicks on a day
    public interface OnDayClickListener {
        void onDayClick(int position);
    }

    class DayViewHolder extends RecyclerView.ViewHolder {




        TextView coinsText;

        TextView numberText;

        LinearLayout colorView;

        public DayViewHolder(View v) {
            super(v);

            coinsText = (TextView) v.findViewById(R.id.item_sign_day_coins);

            colorView = (LinearLayout)v.findViewById(R.id.item_sign_day_color);

            numberText = (TextView) v.findViewById(R.id.item_sign_day_number);


            // Any tap on the row, not just on a child view, runs this handler.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getLayoutPosition();
                    for(int i=0;i<selectedFlags.size();i++)
                        selectedFlags.set(i,false );
                    // Every flag is cleared first so that only the tapped position stays true, and
                    // then all rows are redrawn.
                    selectedFlags.set(pos, true);
                    notifyDataSetChanged();

                    // The listener is not null-checked, so setOnDayClickListener has to be called
                    // before any row is tapped.
                    listener.onDayClick(getLayoutPosition());
                }
            });
        }

        void bind(SignDayListItem listItem,int pos) {
            coinsText.setText(listItem.desc);

            // compare the item's day with today's day of the month
            int pos1 = Integer.parseInt(listItem.days.replace("天",""));
            // days has the character 天 removed and is parsed as an int, for example "12天" gives
            // 12; any other non-digit left over makes parseInt throw. Today's day gets the pink
            // circle, later days get the white one, and earlier days depend on sfqd.
            if(today == pos1) {
                colorView.setBackgroundResource(R.drawable.shape_circle_pink);
                coinsText.setTextColor(context.getResources().getColor(R.color.white));
            }else if(today < pos1){
                colorView.setBackgroundResource(R.drawable.shape_circle_white);
                coinsText.setTextColor(context.getResources().getColor(R.color.color_E9A9BA));
            }else {
                // Only past days reach this branch: sfqd equal to "1" gives the faded pink circle
                // and any other value gives grey. sfqd must not be null.
                if(listItem.sfqd.equals("1")) {
                    colorView.setBackgroundResource(R.drawable.shape_circle_pink_alpha);
                    coinsText.setTextColor(context.getResources().getColor(R.color.color_E9A9BA));
                }else {
                    colorView.setBackgroundResource(R.drawable.shape_circle_grey);
                    coinsText.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
            }


            itemView.setTag(coinsText);
            itemView.setTag(colorView);
        }
    }


    /** Member variables **/
    private OnDayClickListener listener;



    public void setOnDayClickListener(OnDayClickListener listener) {
        this.listener = listener;
    }
}
