/*
 * Binds views from a picture-selection layout onto fields of SelectPicsActivity and clears them
 * again. The constructor looks up each view by resource id under a root view and assigns it to the
 * matching activity field. unbind nulls the same fields. It works only once, because it drops the
 * target reference and throws on a second call. The fields are valid only between construction and
 * unbind.
 */
package com.eldatia.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldatia.student.R;
import com.eldatia.student.widget.HackyViewPager;
import com.eldatia.student.widget.PicPreView;

public class SelectPicsActivity_ViewBinding implements Unbinder {
    private SelectPicsActivity target;

    /**
     * Uses the window's decor view as the search root, so this must run after the activity's
     * layout has been set; otherwise the required lookups below fail.
     */
    @UiThread
    public SelectPicsActivity_ViewBinding(SelectPicsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPicsActivity_ViewBinding(SelectPicsActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the quoted field when the id is
        // absent. The typed variant also fails when the view is not of the given class. view2 and
        // masking are kept as plain View.
        target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
        target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
        target.vp_pic_preview = Utils.findRequiredViewAsType(source, R.id.vp_pic_preview, "field 'vp_pic_preview'", HackyViewPager.class);
        target.pic_preview = Utils.findRequiredViewAsType(source, R.id.pic_preview, "field 'pic_preview'", PicPreView.class);
        target.masking = Utils.findRequiredView(source, R.id.masking, "field 'masking'");
        target.rv_folder = Utils.findRequiredViewAsType(source, R.id.rv_folder, "field 'rv_folder'", RecyclerView.class);
        target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", RelativeLayout.class);
        target.iv_pre_back = Utils.findRequiredViewAsType(source, R.id.iv_pre_back, "field 'iv_pre_back'", ImageView.class);
        target.rl_pre_back = Utils.findRequiredViewAsType(source, R.id.rl_pre_back, "field 'rl_pre_back'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
        target.iv_pre_check = Utils.findRequiredViewAsType(source, R.id.iv_pre_check, "field 'iv_pre_check'", ImageView.class);
        target.rl_pre_check = Utils.findRequiredViewAsType(source, R.id.rl_pre_check, "field 'rl_pre_check'", RelativeLayout.class);
        target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local and nulling the field before clearing makes a second unbind
        // throw instead of repeating. The fields are then nulled so the activity no longer refers
        // to its views after teardown.
        SelectPicsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view2 = null;
        target.rv_image = null;
        target.vp_pic_preview = null;
        target.pic_preview = null;
        target.masking = null;
        target.rv_folder = null;
        target.toolbar_back = null;
        target.iv_pre_back = null;
        target.rl_pre_back = null;
        target.tv_title = null;
        target.iv_arrow = null;
        target.ll_title = null;
        target.iv_pre_check = null;
        target.rl_pre_check = null;
        target.rl_content = null;
    }
}
