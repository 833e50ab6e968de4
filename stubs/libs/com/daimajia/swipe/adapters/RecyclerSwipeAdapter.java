// Stand-in for daimajia swipe's RecyclerSwipeAdapter (com.daimajia.swipe.adapters), written from the app's calls:
// each row's SwipeLayout (found by getSwipeLayoutResourceId) starts closed when the row is shown and is followed by
// mItemManger from then on, so that in Single mode opening one row closes the others.
package com.daimajia.swipe.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final ItemManager mItemManger = new ItemManager();

    public abstract int getSwipeLayoutResourceId(int position);

    public void setMode(Attributes.Mode mode) {
        mItemManger.mode = mode;
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        View layout = holder.itemView.findViewById(getSwipeLayoutResourceId(holder.getAdapterPosition()));
        if (layout instanceof SwipeLayout) {
            ((SwipeLayout) layout).close();
            mItemManger.follow((SwipeLayout) layout);
        }
    }

    /** The rows' SwipeLayouts and which of them are open. */
    public static class ItemManager {

        private Attributes.Mode mode = Attributes.Mode.Multiple;
        private final Set<SwipeLayout> followed = new HashSet<>();
        private final List<SwipeLayout> shown = new ArrayList<>();

        void follow(SwipeLayout layout) {
            if (!followed.add(layout)) {
                return;
            }
            layout.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout opened) {
                    if (mode == Attributes.Mode.Single) {
                        for (SwipeLayout other : new ArrayList<>(shown)) {
                            if (other != opened) {
                                other.close();
                            }
                        }
                    }
                    if (!shown.contains(opened)) {
                        shown.add(opened);
                    }
                }

                @Override
                public void onClose(SwipeLayout closed) {
                    shown.remove(closed);
                }
            });
        }

        public void closeAllItems() {
            for (SwipeLayout layout : new ArrayList<>(shown)) {
                layout.close();
            }
        }

        /** Forgets the layout as an open one (its row is going away). */
        public void removeShownLayouts(SwipeLayout layout) {
            shown.remove(layout);
        }
    }
}
