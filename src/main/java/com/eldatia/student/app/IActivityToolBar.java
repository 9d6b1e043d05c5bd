package com.eldatia.student.app;

/**
 * 使用公共标题栏（include_toolbar）的页面实现此接口，由 {@link GlobalConfiguration} 注册的生命周期回调设置标题栏样式
 */
public interface IActivityToolBar {

    /**
     * 是否显示返回按钮
     */
    boolean getToolbarBackVisible();

    /**
     * 标题栏背景色的颜色资源 id，0 为不设置
     */
    int getToolbarBackgroudColor();

    /**
     * 标题文字颜色的颜色资源 id，0 为不设置
     */
    int getToolbarTitleColor();
}
