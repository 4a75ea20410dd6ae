/*
 * Backs the city picker's RecyclerView with one flat list of City items, which the caller builds.
 * The view type depends on position and runtime class: a LocatedCity at index 0 gets the location
 * row, a HotCity at index 1 becomes a row holding a nested three-column grid of mHotData, and
 * everything else is a plain name row. Picks from both the outer list and the nested grid reach
 * the same OnPickListener. scrollToSection needs the caller's LinearLayoutManager, passed through
 * setLayoutManager, before it can move the list.
 */
package com.yj.zsh_android.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.yj.zsh_android.R;
import com.yj.zsh_android.bean.City;
import com.yj.zsh_android.bean.HotCity;
import com.yj.zsh_android.bean.LocatedCity;
import com.yj.zsh_android.ui.mapInvite.choose_city.OnPickListener;
import com.yj.zsh_android.view.GridItemDecoration;

import java.util.List;

/**
 * City list: the located city first, then a row with the hot cities in a grid, then every city.
 * A tap on any city goes to the OnPickListener.
 */
public class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These three values only have to differ from each other; onCreateViewHolder dispatches on
     * them.
     */
    private static final int VIEW_TYPE_LOCATION = 10;
    private static final int VIEW_TYPE_HOT = 11;
    private static final int VIEW_TYPE_DEFAULT = 12;

    private Context mContext;
    private List<City> mData;
    private List<HotCity> mHotData;
    private OnPickListener mOnPickListener;
    /**
     * Stays null until setLayoutManager is called, and scrollToSection is a no-op until then.
     */
    private LinearLayoutManager mLayoutManager;

    public CityListAdapter(Context context, List<City> data, List<HotCity> hotData) {
        this.mContext = context;
        this.mData = data;
        this.mHotData = hotData;
    }

    public void setOnPickListener(OnPickListener listener) {
        this.mOnPickListener = listener;
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        this.mLayoutManager = manager;
    }

    /**
     * Replaces the list reference itself and redraws every row.
     */
    public void updateData(List<City> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Scrolls the first city whose section starts like the index to the top, e.g. "热门" to the
     * hot cities row and "B" to the first city under B.
     */
    public void scrollToSection(String index) {
        // Any of these missing leaves the scroll position unchanged.
        if (mData == null || mData.isEmpty() || TextUtils.isEmpty(index) || mLayoutManager == null) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            // Only the first character of the index is compared, so "热门" matches on "热". The loop
            // stops at the first match, which is the top of that section.
            if (mData.get(i).getSection().startsWith(index.substring(0, 1))) {
                // An offset of 0 puts the item at the top edge, whereas scrollToPosition would
                // only bring it into view.
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        City city = mData.get(position);
        // Both the index and the class must match, so a LocatedCity anywhere else in the list is
        // drawn as a plain row.
        if (position == 0 && city instanceof LocatedCity) {
            return VIEW_TYPE_LOCATION;
        }
        if (position == 1 && city instanceof HotCity) {
            return VIEW_TYPE_HOT;
        }
        return VIEW_TYPE_DEFAULT;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == VIEW_TYPE_LOCATION) {
            return new LocationViewHolder(inflater.inflate(R.layout.item_city_location_layout, parent, false));
        }
        if (viewType == VIEW_TYPE_HOT) {
            HotViewHolder holder = new HotViewHolder(inflater.inflate(R.layout.item_city_hot_layout, parent, false));
            // The grid setup lives here, not in onBindViewHolder, so each holder gets exactly one
            // decoration instead of gaining another on every rebind.
            holder.rvHot.setLayoutManager(new GridLayoutManager(mContext, 3));
            holder.rvHot.addItemDecoration(new GridItemDecoration(3, ConvertUtils.dp2px(12)));
            // Turning off nested scrolling keeps the grid from scrolling on its own inside the
            // outer list.
            holder.rvHot.setNestedScrollingEnabled(false);
            return holder;
        }
        return new DefaultViewHolder(inflater.inflate(R.layout.item_city_default_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final City city = mData.get(position);
        if (holder instanceof LocationViewHolder) {
            ((LocationViewHolder) holder).tvName.setText(city.getName());
        } else if (holder instanceof HotViewHolder) {
            ((HotViewHolder) holder).rvHot.setAdapter(new HotCityAdapter(mHotData));
            // Returning here skips the row-level click listener below, so taps in the hot row
            // reach the listener only through the grid's own cells.
            return;
        } else {
            ((DefaultViewHolder) holder).tvName.setText(city.getName());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, because
                // rows can move after updateData. NO_POSITION means the row is being laid out or
                // removed.
                int adapterPosition = holder.getAdapterPosition();
                if (mOnPickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    mOnPickListener.onPick(adapterPosition, mData.get(adapterPosition));
                }
            }
        });
    }

    static class LocationViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        LocationViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_location_city);
        }
    }

    static class HotViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rvHot;

        HotViewHolder(View itemView) {
            super(itemView);
            rvHot = itemView.findViewById(R.id.rv_hot_city);
        }
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        DefaultViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_city_name);
        }
    }

    /**
     * The hot cities inside the hot row.
     */
    class HotCityAdapter extends RecyclerView.Adapter<DefaultViewHolder> {
        /**
         * An inner, non-static class, so it can reach the outer mContext and mOnPickListener.
         */
        private List<HotCity> mHotCities;

        HotCityAdapter(List<HotCity> hotCities) {
            this.mHotCities = hotCities;
        }

        @Override
        public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Reuses DefaultViewHolder, so the grid cell layout must contain tv_city_name.
            return new DefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_city_hot_grid_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(final DefaultViewHolder holder, int position) {
            holder.tvName.setText(mHotCities.get(position).getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (mOnPickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        // The index passed here is the cell's index in the hot list, not its
                        // position in the outer list.
                        mOnPickListener.onPick(adapterPosition, mHotCities.get(adapterPosition));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mHotCities == null ? 0 : mHotCities.size();
        }
    }
}
