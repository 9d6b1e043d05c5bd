package com.eldatia.student.widget.videoplayer.util;

/**
 * ViewPagerLayoutManager的翻页回调
 */
public interface OnViewPagerListener {

    /**
     * 第一页布局完成
     */
    void onInitComplete();

    /**
     * 页面滑出屏幕被释放
     *
     * @param isNext   是否是向下翻页时释放
     * @param position 被释放的页面位置
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 页面选中
     *
     * @param position 选中的页面位置
     * @param isBottom 是否是最后一页
     */
    void onPageSelected(int position, boolean isBottom);
}
