/*
 * Robolectric tests of the answer screens against StubServer. They cover the answers tab's wheel
 * of latest answers leading to a detail page, and the answer list's paging, subject filter and
 * keyword search. They also cover a detail with no pictures and the list when the server cannot be
 * reached. The helpers lay views out at a fixed 1080×1920 px so rows exist, then find them by
 * their visible text.
 */
package com.eldatia.student;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eldatia.student.mvp.ui.activity.AnswerDetailActivity;
import com.eldatia.student.mvp.ui.activity.AnswerListActivity;
import com.eldatia.student.mvp.ui.activity.MainTabActivity;
import com.eldatia.student.server.StubServer;
import com.eldatia.student.widget.LoadPageView;
import com.eldatia.student.widget.wheelview.widget.WheelView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class AnswersTest extends AppTestBase {

    private MainTabActivity signedInMain() {
        signIn();
        return start(MainTabActivity.class, null);
    }

    /** 答疑页：最新答案滚轮 → 点一项进详情；“去看看”切到短视频页 */
    @Test
    public void answersTabListsTopAnswersOpensOneAndGoesToVideos() {
        MainTabActivity main = signedInMain();
        ViewPager pager = main.findViewById(R.id.vp_main);
        // The tab indicator is taken to be the view right after the pager in the same parent. Its
        // first child is the CommonNavigator, whose title at index 1 opens the answers tab.
        ViewGroup bar = (ViewGroup) pager.getParent();
        ViewGroup indicator = (ViewGroup) bar.getChildAt(bar.indexOfChild(pager) + 1);
        ViewGroup titles = ((CommonNavigator) indicator.getChildAt(0)).getTitleContainer();
        click(titles.getChildAt(1));
        assertEquals(1, pager.getCurrentItem());

        WheelView<?> wheel = main.findViewById(R.id.wv_new);
        // ListView.getAdapter returns the header-wrapping adapter, so 7 counts the wheel's header
        // and footer spacers plus five answers.
        waitFor(() -> wheel.getAdapter() != null && wheel.getAdapter().getCount() == 7);
        layout(wheel);
        View row = find(wheel, "高一英语期末试卷答案");
        // getPositionForView gives the list position including the header, which WheelView
        // subtracts before looking up the item.
        wheel.performItemClick(row, wheel.getPositionForView(row), 0);

        AnswerDetailActivity detail = next(AnswerDetailActivity.class);
        assertEquals("answer", detail.getIntent().getStringExtra("from"));
        assertEquals(303, detail.getIntent().getIntExtra("file_id", 0));
        TextView title = detail.findViewById(R.id.toolbar_title);
        waitFor(() -> "高一英语期末试卷答案".contentEquals(title.getText()));
        assertEquals("1/1", ((TextView) detail.findViewById(R.id.tv_page_num)).getText().toString());

        click(main.findViewById(R.id.btn_dialog));
        assertEquals(2, pager.getCurrentItem());
    }

    /** 答案搜索：首页 3 条，加载更多，按科目筛选，搜不到时显示无数据页，点一行进详情 */
    @Test
    public void answerListSearchesFiltersPagesAndOpensDetail() {
        MainTabActivity main = signedInMain();
        click(main.findViewById(R.id.iv_search_answer));
        AnswerListActivity list = next(AnswerListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_answer_list);
        LoadPageView loadPage = list.findViewById(R.id.load_page_view);

        // 每页 3 条（seed.json）：滚到底加载第二页的 2 条，之后没有更多，加载更多的尾行收起
        waitFor(() -> rows(rv) == 5 && rv.getAdapter().getItemCount() == 5 && loadPage.getVisibility() == View.GONE);
        assertNotNull(find(rv, "初二数学期中试卷答案"));

        // 科目筛选“数学”
        click(list.findViewById(R.id.tv_filter));
        // The filter opens a PopupWindow, and the latest one shown is read from the application
        // shadow.
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        RecyclerView sort = pop.findViewById(R.id.rv_sort);
        layout(sort);
        click(find(sort, "数学"));
        assertEquals("数学", ((TextView) list.findViewById(R.id.tv_filter)).getText().toString());
        waitFor(() -> rows(rv) == 2 && loadPage.getVisibility() == View.GONE);

        // 关键字搜不到
        EditText et = list.findViewById(R.id.et_search);
        et.setText("没有这份答案");
        click(list.findViewById(R.id.tv_search));
        TextView state = loadPage.findViewById(R.id.widget_tv_load_page);
        waitFor(() -> loadPage.getVisibility() == View.VISIBLE && "暂无数据".contentEquals(state.getText()));

        // 关键字搜到一行，点开详情
        et.setText("期中");
        click(list.findViewById(R.id.tv_search));
        waitFor(() -> rows(rv) == 1 && loadPage.getVisibility() == View.GONE);
        layout(rv);
        click(find(rv, "初二数学期中试卷答案"));
        AnswerDetailActivity detail = next(AnswerDetailActivity.class);
        assertEquals(301, detail.getIntent().getIntExtra("file_id", 0));
        TextView page = detail.findViewById(R.id.tv_page_num);
        waitFor(() -> "1/2".contentEquals(page.getText()));
        ViewGroup pics = detail.findViewById(R.id.vp_answer_pics);
        layout(pics);
        // The two pictures match the 1/2 counter, and both pages are children once the pager has
        // been laid out.
        assertEquals(2, pics.getChildCount());
    }

    /** 没有答案图片的答案：提示网络异常，标题不变 */
    @Test
    public void answerWithoutPicturesShowsTheErrorToast() {
        signIn();
        AnswerDetailActivity detail = start(AnswerDetailActivity.class, new Intent(app, AnswerDetailActivity.class)
                .putExtra("from", "answer").putExtra("file_id", 305));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals("答案详情", ((TextView) detail.findViewById(R.id.toolbar_title)).getText().toString());
    }

    /** 后台连不上：答案列表停在出错页（不露出空列表） */
    @Test
    public void answerListKeepsTheErrorPageWhenTheServerIsDown() throws Exception {
        // start returns the API port of the running server, and the other port is read from the
        // system property. This lets the finally block restart the server on the same two ports
        // for later tests.
        int api = StubServer.start();
        int obs = java.net.URI.create(System.getProperty("eldatia.obs.endpoint")).getPort();
        StubServer.stop();
        try {
            AnswerListActivity list = start(AnswerListActivity.class, new Intent(app, AnswerListActivity.class));
            LoadPageView loadPage = list.findViewById(R.id.load_page_view);
            TextView state = loadPage.findViewById(R.id.widget_tv_load_page);
            // waitFor gives up after 300 rounds with a 20 ms sleep each, so the timeout text has
            // to appear within that time.
            waitFor(() -> "请求网络超时，请稍后重试".contentEquals(state.getText()));
            assertEquals(View.VISIBLE, loadPage.getVisibility());
        } finally {
            StubServer.start(api, obs);
        }
    }

    /**
     * Counts data rows only: the load-more footer has no tv_paper, so 5 answers with the footer
     * still showing returns 5.
     */
    private static int rows(RecyclerView rv) {
        layout(rv);
        int n = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            n += rv.getChildAt(i).findViewById(R.id.tv_paper) != null ? 1 : 0;
        }
        return n;
    }

    /**
     * Exact specs give a view laid out outside any window real bounds, so it creates its children.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** 可见的、文字为 text 的行 */
    private static View find(ViewGroup parent, String text) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
            if (child instanceof ViewGroup && find((ViewGroup) child, text) != null) {
                return child;
            }
        }
        return null;
    }
}
