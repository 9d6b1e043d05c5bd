/*
 * Shows a drop-down list of filter items under an anchor view, with a screen-tall cover below it.
 * Tapping an item marks only that item as selected, refreshes the adapter, reports the list and
 * index to the item listener, and closes the popup. Tapping the cover reports to the cover
 * listener. The adapter shows the very list passed in, and its selection flags are changed in
 * place, so the caller's own list holds the new selection.
 */
package com.eldatia.student.widget;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jess.arms.utils.DeviceUtils;
import com.eldatia.student.R;
import com.eldatia.student.mvp.model.entry.FilterItem;
import com.eldatia.student.mvp.ui.adapter.FilterAdapter;

import java.util.List;

public class FilterPopup {
    private Activity mActivity;
    private View mAnchorView;

    private EldaTiaPopupWindow sortFilterPopupWindow;

    private CoverListener mCoverListener;

    private List<FilterItem> mList;

    private FilterItemClickListener mFilterItemClickListener;


    /**
     * The popup is built now, so the list must be supplied here. The listeners can be set later,
     * because they are only read when a click happens.
     */
    public FilterPopup(Activity activity, View anchor, List<FilterItem> list) {
        mActivity = activity;
        mAnchorView = anchor;
        mList = list;
        sortFilterPopupWindow = getSortFilterPopupWindow();
    }


    public void show(){
        if(sortFilterPopupWindow != null){
            sortFilterPopupWindow.showAsDropDown(mAnchorView);
        }
    }

    public void dismiss(){
        if(sortFilterPopupWindow != null){
            sortFilterPopupWindow.dismiss();
        }
    }

    private EldaTiaPopupWindow getSortFilterPopupWindow() {

        return EldaTiaPopupWindow.builder()
                .contentView(EldaTiaPopupWindow.inflateView(mActivity, R.layout.pop_sort_filter))
                .customListener(contentView -> {
                    LinearLayout ll_cover = contentView.findViewById(R.id.ll_cover);
                    ViewGroup.LayoutParams coverLayoutParams = ll_cover.getLayoutParams();
                    // The cover's height is the screen height minus the status bar, for example
                    // 1920 - 72 = 1848 px, so it reaches from below the list to the bottom of the
                    // screen.
                    coverLayoutParams.height = (int) DeviceUtils.getScreenHeight(mActivity) - DeviceUtils.getStatusBarHeight(mActivity);
                    ll_cover.setLayoutParams(coverLayoutParams);
                    // The cover listener must be set before the cover can be tapped, because it is
                    // called directly with no check.
                    ll_cover.setOnClickListener(view -> mCoverListener.coverClick());

                    RecyclerView rv_sort = contentView.findViewById(R.id.rv_sort);
                    rv_sort.setLayoutManager(new LinearLayoutManager(mActivity));

                    FilterAdapter filterAdapter = new FilterAdapter(R.layout.item_sort_filter,mList);
                    filterAdapter.setOnItemClickListener(((adapter, view, position) -> {
                        // Every flag is cleared first, so exactly one item is selected once the
                        // loop is done.
                        for (FilterItem filterItem : mList) {
                            filterItem.setSelect(false);
                        }
                        mList.get(position).setSelect(true);
                        filterAdapter.notifyDataSetChanged();
                        // The listener is called after the flags and the adapter are updated, so
                        // it sees the list with the new selection.
                        mFilterItemClickListener.filterItemClick(mList,position);
                        sortFilterPopupWindow.dismiss();
                    }));
                    rv_sort.setAdapter(filterAdapter);
                })
                .isFocus(false)
                .isHeightWrap(true)
                .isOutsideTouch(false)
                .build();
    }

    public void setCoverListener(CoverListener l){
        mCoverListener = l;
    }

    public void setFilterItemClickListener(FilterItemClickListener l){
        mFilterItemClickListener = l;
    }

    public interface CoverListener{
        void coverClick();
    }

    public interface FilterItemClickListener{
        void filterItemClick(List<FilterItem> filterItems, int position);
    }
}
