/*
 * Backs a grid of draggable items and gives each item a stable id, kept in a map keyed by the item
 * itself. Every mutator updates the id map and the list, then calls notifyDataSetChanged. That
 * call reports a count to the registered listener, refreshes the attached views and runs the
 * updateDragState hook. A reorder sets isDragPic, which this class never clears, and from then on
 * the listener receives 0 instead of the item count.
 */
package com.eldatia.student.mvp.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class EldaTiaDragBaseAdapter<T> extends BaseAdapter {


    private static final int INVALID_ID = -1;
    private Context mContext;
    /**
     * init replaces this with the caller's own list, so the adapter and the caller share one list
     * object, and getItems hands out the same object.
     */
    private List<T> mItems = new ArrayList<>();
    /**
     * Keyed by item equality, so equal items share one entry, and adding an equal item again
     * overwrites its id with a fresh one.
     */
    private HashMap<T, Integer> mIdMap = new HashMap<>();
    /**
     * Only grows, so ids are not reused after remove or clear.
     */
    private int nextStableId = 0;

    private int mColumnCount;


    public boolean isDragPic;
    public boolean firstImmovable;
    public boolean lastImmovable;
    public boolean isPicUploading;
    public boolean haveDeletePic;
    public boolean isEditHouse;
    public boolean isZfDrag;

    private onItemCountChange onItemCountChange;

    public EldaTiaDragBaseAdapter(Context context, List<T> list, int columnCount) {
        mContext = context;
        mColumnCount = columnCount;
        init(list);
    }

    private void init(List<T> list) {
        addAllStableId(list);
        mItems = list;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }


    public boolean isUploading() {
        return isPicUploading;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    /**
     * 空实现，子类可按需重写
     */
    public void hideCoverView() {
    }

    protected Context getContext() {
        return mContext;
    }

    private void addStableId(T item) {
        mIdMap.put(item, nextStableId++);
    }

    private void addAllStableId(List<T> list) {
        for (T item : list) {
            addStableId(item);
        }
    }

    private void removeStableID(T item) {
        mIdMap.remove(item);
    }

    private void clearStableIdMap() {
        mIdMap.clear();
    }

    public void add(T item) {
        addStableId(item);
        mItems.add(item);
        notifyDataSetChanged();

    }

    public void add(int index, T item) {
        addStableId(item);
        mItems.add(index, item);
        notifyDataSetChanged();
    }

    public void add(List<T> items) {
        addAllStableId(items);
        mItems.addAll(items);
        notifyDataSetChanged();
    }


    public void remove( T item) {
        mItems.remove(item);
        // An equal item still in the list keeps the shared id.
        if (!mItems.contains(item)) {
            removeStableID(item);
        }
        notifyDataSetChanged();

    }

    /**
     * The id counter is not reset, so items added after clear continue from the last id.
     */
    public void clear() {
        clearStableIdMap();
        mItems.clear();
        notifyDataSetChanged();
    }


    public void reorderItems(int originalPosition, int newPosition) {
        reorder(mItems, originalPosition, newPosition);
        notifyDataSetChanged();

    }

    /**
     * 移动条目位置
     *
     * @param originalPosition
     * @param newPosition
     */
    private void reorder(List<T> list, int originalPosition,
                         int newPosition) {
        // Indexes refer to the list after removal: moving 0 to 2 in [A, B, C, D] first gives [B,
        // C, D], then inserting at 2 gives [B, C, A, D].
        list.add(newPosition, list.remove(originalPosition));//remove()返回的是移除的对象。这里把原始的索引位置上的对象先移除list,然后再添加到list里面的新位置去
        // Stays true from here on, so notifyDataSetChanged reports 0 to the count listener.
        isDragPic = true;


    }


    /**
     * Allows every position; a subclass can override this to refuse some.
     */
    public boolean canReorder(int pos) {
        return true;
    }

    @Override
    public long getItemId(int position) {
        if (position < 0 || position >= mIdMap.size()) {
            return INVALID_ID;
        }
        T item = getItem(position);
        return mIdMap.get(item);
    }

    public void updateDragState() {

    }

    public List<T> getItems() {
        return mItems;
    }

    public int getColumnCount() {
        return mColumnCount;
    }

    public void notifyDataSetChanged() {
        if (onItemCountChange != null) {
            // With 5 items the listener gets 5, but after any reorder, or while isEditHouse and
            // haveDeletePic are both true, it gets 0.
            if (isDragPic || isEditDeletePic()) {
                onItemCountChange.changeCount(0);
            } else {
                onItemCountChange.changeCount(mItems.size());
            }
        }
        // Attached views are refreshed before updateDragState runs, so a subclass hook sees the
        // new data.
        super.notifyDataSetChanged();
        updateDragState();
    }

    public void setOnItemCountChange(EldaTiaDragBaseAdapter.onItemCountChange onItemCountChange) {
        this.onItemCountChange = onItemCountChange;
    }

    public interface onItemCountChange {
        void changeCount(int count);
    }

    public boolean isModifyMoveDistance() {
        return isZfDrag;
    }

    public boolean isEditDeletePic() {
        return isEditHouse && haveDeletePic;
    }
}
