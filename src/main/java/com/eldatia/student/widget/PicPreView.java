/*
 * Shows the images picked so far as a horizontal strip of thumbnails, with an "n/max" count label
 * and a commit button, and hides itself when nothing is picked. Callers push the full current
 * selection through update, which hands the list to the adapter, refreshes the label, scrolls to
 * the last thumbnail and toggles visibility. A tap on a thumbnail's delete area or on the commit
 * button only calls the listener the caller registered; the view never changes the list itself, so
 * the caller has to call update again for a removal to show.
 */
package com.eldatia.student.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.eldatia.student.R;
import com.eldatia.student.mvp.model.entry.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/***
 * ================================================
 * 选择图片组件
 *
 *
 *================================================
 */
public class PicPreView extends RelativeLayout {

    private Context mContext;
    private LinearLayout ll_preview;
    private LinearLayout ll_commit;
    private TextView tv_pic_num;
    private MyHorizontalListView hl_preview;
    //图片的地址
    private ArrayList<ImageItem> picList;
    private PicListAdapter adapter;
    private OnSmallPreviewPicDelListenter mSmallPreviewPicDelListenter;
    private OnCommitListenter mOnCommitListener;
    /**
     * Used only in the count label, so a new value from setMaxNum shows up on the next update
     * call.
     */
    private int maxNum = 9;

    /**
     * Every constructor runs the three setup steps in the same order: initData needs the list view
     * found by initViews, and registListners needs the commit button.
     */
    public PicPreView(Context context) {
        super(context);
        mContext = context;
        initViews();
        initData();
        registListners();
    }

    public PicPreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
        initData();
        registListners();
    }

    public PicPreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initViews();
        initData();
        registListners();
    }

    private void initViews() {
        LayoutInflater.from(mContext).inflate(R.layout.select_pics_preview, this, true);
        ll_preview = findViewById(R.id.ll_preview);
        ll_commit = findViewById(R.id.ll_commit);
        tv_pic_num = findViewById(R.id.tv_pic_num);
        hl_preview = findViewById(R.id.hl_preview);
    }

    private void initData() {
        picList = new ArrayList<ImageItem>();
        adapter = new PicListAdapter(mContext, picList);
        hl_preview.setAdapter(adapter);
    }

    private void registListners() {
        ll_commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the list last passed to update, or the empty starting list, and needs
                // setOnCommitListener to have been called before the first tap.
                mOnCommitListener.commit(picList);
            }
        });
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }


    /**
     * For example, three items with maxNum 9 give "3/9" and scroll to index 2; an empty list sets
     * the view to GONE, and it shows again on the next non-empty update.
     */
    public void update(ArrayList<ImageItem> picList) {
        // Keeps the caller's list object itself, so commit later passes back that same instance.
        this.picList = picList;
        adapter.update(picList);
        tv_pic_num.setText(picList.size() + "/" + maxNum);
        if (picList.size() > 0) {
            hl_preview.setToTheEnd(picList.size() - 1);
            if (PicPreView.this.getVisibility() != VISIBLE) {
                PicPreView.this.setVisibility(PicPreView.VISIBLE);
            }
        } else {
            PicPreView.this.setVisibility(PicPreView.GONE);
        }
    }

    /**
     * Binds ImageItem paths to thumbnail rows, reusing each row's Holder through the view tag.
     */
    public class PicListAdapter extends BaseAdapter {

        private List<ImageItem> mValues;
        protected LayoutInflater mInflater;

        public PicListAdapter(Context context, List<ImageItem> values) {
            mValues = values;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mValues.size();
        }

        @Override
        public Object getItem(int position) {
            return mValues.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A null convertView inflates a new row and tags it with a new Holder; a recycled row
            // reuses the Holder stored on it.
            View view = null;
            final Holder holder;
            String path = mValues.get(position).getPath();
            if (convertView == null) {
                holder = new Holder();
                view = mInflater.inflate(R.layout.select_pic_small_pre,null);
                holder.iv_pic_small = view.findViewById(R.id.iv_pic_small);
                holder.iv_delete = view.findViewById(R.id.iv_delete);
                holder.rl_delete = view.findViewById(R.id.rl_delete);
                view.setTag(holder);
            }else {
                view = convertView;
                holder = (Holder) view.getTag();
            }
            // Bound again on every call because a recycled row can now stand for a different
            // position.
            holder.rl_delete.setOnClickListener(v -> mSmallPreviewPicDelListenter.onSmallPreviewPicDel(mValues.get(position)));
            // Loads the thumbnail from the local file path with Glide's disk cache turned off.
            GlideArms.with(mContext).load(new File(path)).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.iv_pic_small);

            return view;
        }

        class Holder {
            ImageView iv_pic_small;
            ImageView iv_delete;
            RelativeLayout rl_delete;
        }

        /**
         * Swaps in the new list reference and tells the list view to rebuild its rows.
         */
        public void update(List<ImageItem> values) {
            mValues = values;
            this.notifyDataSetInvalidated();
            notifyDataSetChanged();
        }

    }

    public void setOnSmallPreviewPicDelListener(OnSmallPreviewPicDelListenter smallPreviewPicDelListenter) {
        this.mSmallPreviewPicDelListenter = smallPreviewPicDelListenter;
    }

    public interface OnSmallPreviewPicDelListenter {
        void onSmallPreviewPicDel(ImageItem entity);
    }

    public interface OnCommitListenter {
        void commit(ArrayList<ImageItem> selectPicList);
    }

    public void setOnCommitListener(OnCommitListenter onCommitListenter) {
        this.mOnCommitListener = onCommitListenter;
    }

}
