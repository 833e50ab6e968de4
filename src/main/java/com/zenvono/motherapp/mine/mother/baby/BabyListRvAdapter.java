/*
 * Shows InfoListItem entries as avatars in a RecyclerView, rings one selected row in red and
 * reports taps to an OnAddItemListener. Selection lives in selectedFlags, one Boolean per item
 * created in the constructor, plus initialSelected. initialSelected lets the row whose ids matches
 * selectedId be ringed on its first bind until a user choice replaces it. A row tap clears every
 * flag, sets the tapped one, rebinds all rows and then calls onItemClick. A tap on the plus area
 * calls onPlusClick. Both handlers call listener directly, so setOnAddItemListener has to be
 * called before the user can tap.
 */
package com.zenvono.motherapp.mine.mother.baby;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvono.motherapp.R;
import com.zenvono.motherapp.module.account.InfoListItem;

import java.util.ArrayList;
import java.util.List;

public class BabyListRvAdapter extends RecyclerView.Adapter<BabyListRvAdapter.AddViewHolder> {
    private Context context;
    private ArrayList<InfoListItem> items;
    /**
     * Compared with selectedId.equals, so it must be non-null whenever a row is bound while
     * initialSelected is still false.
     */
    private String selectedId;

    /**
     * Turns true once the row whose ids equals selectedId has been ringed, or once any row is
     * clicked. From then on, only
     * selectedFlags decides the ring.
     */
    private boolean initialSelected = false;

    /**
     * Filled with false to items.size() at construction and never resized, so it lines up with
     * items only while the list keeps that length.
     */
    private List<Boolean> selectedFlags;

    public BabyListRvAdapter(Context context, ArrayList<InfoListItem> items, String selectedId) {
        this.context = context;
        this.items = items;
        this.selectedId = selectedId;

        selectedFlags = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            selectedFlags.add(false);
        }
    }

    @Override
    public AddViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        view = LayoutInflater.from(context).inflate(R.layout.item_baby_list_add, parent, false);
        return new AddViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddViewHolder holder, int position) {
        holder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class AddViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView image;
        LinearLayout plusButton;
        LinearLayout imgLinear;

        public AddViewHolder(View itemView) {
            super(itemView);

            image = (RoundedImageView) itemView.findViewById(R.id.item_baby_list_add_img);
            plusButton = (LinearLayout) itemView.findViewById(R.id.item_baby_list_add_plus);
            imgLinear = (LinearLayout) itemView.findViewById(R.id.item_baby_list_img_linear);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();

                    // Clearing all flags before setting one keeps the selection to a single row.
                    for (int i = 0; i < selectedFlags.size(); i++) {
                        selectedFlags.set(i, false);
                    }

                    selectedFlags.set(position, true);
                    // Marks the preselection as consumed, so later binds ring only the tapped row.
                    // For example, if selectedId matches row 0 and row 2 is tapped, the flags
                    // become false, false, true and only row 2 shows the ring.
                    initialSelected = true;
                    // A full refresh is needed so the row that was ringed before, which is not the
                    // tapped one, is rebound with a white background.
                    notifyDataSetChanged();

                    // The listener runs after the redraw is requested, with the same layout
                    // position used to set the flag.
                    listener.onItemClick(getLayoutPosition());
                }
            });
            plusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPlusClick(getLayoutPosition());
                }
            });
        }

        void bind(ArrayList<InfoListItem> items, int position) {
            // Placeholder and error image depend on type. Type "0", "1" or null uses show_baby,
            // and "2" uses default_yunqi. Any other value sets neither, so the image stays blank
            // while loading or on failure.
            RequestOptions options = new RequestOptions();
            if (BabyListRvAdapter.this.items.get(position).type != null) {
                if (BabyListRvAdapter.this.items.get(position).type.equals("0")) {
                    options.placeholder(R.drawable.show_baby);
                    options.error(R.drawable.show_baby);
                } else if (BabyListRvAdapter.this.items.get(position).type.equals("1")) {
                    options.placeholder(R.drawable.show_baby);
                    options.error(R.drawable.show_baby);
                } else if (BabyListRvAdapter.this.items.get(position).type.equals("2")) {
                    options.placeholder(R.drawable.default_yunqi);
                    options.error(R.drawable.default_yunqi);
                }
            } else {
                options.placeholder(R.drawable.show_baby);
                options.error(R.drawable.show_baby);
            }
            Glide.with(context)
                    .load(BabyListRvAdapter.this.items.get(position).face)
                    .apply(options)
                    .into(image);
            // Only rows of type "2" hide the plus button. A null type counts as not "2" and shows
            // it.
            if (BabyListRvAdapter.this.items.get(position).type != null && BabyListRvAdapter.this.items.get(position).type.equals("2")) {
                plusButton.setVisibility(View.GONE);
            } else {
                plusButton.setVisibility(View.VISIBLE);
            }

            itemView.setTag(imgLinear);

            // Both branches set the background explicitly because a recycled holder may still
            // carry the ring from another position.
            if (selectedFlags.get(position)) {
                imgLinear.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ring_red));
            } else {
                imgLinear.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }

            // The preselected item is highlighted only the first time it is bound
            if (!initialSelected && selectedId.equals(BabyListRvAdapter.this.items.get(position).ids)) {
                // Setting the flag on the first match means at most one row is ever ringed this
                // way, even if several items share the same ids.
                initialSelected = true;
                imgLinear.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ring_red));
            }
        }
    }

    private OnAddItemListener listener;

    /**
     * Both callbacks receive the adapter layout position, which indexes the items list passed to
     * the constructor.
     */
    public interface OnAddItemListener {
        void onItemClick(int pos);

        void onPlusClick(int pos);
    }

    public void setOnAddItemListener(OnAddItemListener onAddItemListener) {
        this.listener = onAddItemListener;
    }
}
