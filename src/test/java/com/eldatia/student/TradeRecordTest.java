/*
 * Robolectric tests of the trade record list, both signing in on the stub server and storing the
 * same user locally. User 1001 opens the list from the account screen and sees two records with
 * time, type and signed amount. User 1002 starts the list directly and gets the no-data page with
 * an empty adapter. Each test waits for the loading page to change before it checks anything.
 */
package com.eldatia.student;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eldatia.student.mvp.ui.activity.MyAccountActivity;
import com.eldatia.student.mvp.ui.activity.TradeRecordListActivity;

import org.junit.Test;

import static com.eldatia.student.AccountTest.LI_MING;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import static org.junit.Assert.assertEquals;

public class TradeRecordTest extends AppTestBase {

    /**
     * Reads the text of a TextView inside the row at the given child index. The index counts
     * laid-out children, not adapter positions, and rows exist only after the RecyclerView has
     * been measured and laid out.
     */
    private static String cell(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void accountListsTradeRecords() {
        serverSignIn("1001");
        storeUser(LI_MING);
        MyAccountActivity account = start(MyAccountActivity.class, new Intent(app, MyAccountActivity.class));
        click(account, R.id.rl_trade_recard);
        TradeRecordListActivity list = next(TradeRecordListActivity.class);
        View page = list.findViewById(R.id.load_page_view);
        RecyclerView rv = list.findViewById(R.id.rv_trade_record);
        waitFor(() -> page.getVisibility() == View.GONE);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Without a measure and layout pass the RecyclerView has no child views to read.
        rv.measure(0, 0);
        rv.layout(0, 0, 320, 470);
        // The expected time is formatted in the default time zone, the same one the app would use,
        // so the check does not depend on where the tests run.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1699500000000L)), cell(rv, 0, R.id.tv_time));
        assertEquals("微信充值", cell(rv, 0, R.id.tv_type));
        assertEquals("+52.0", cell(rv, 0, R.id.tv_price));
        assertEquals("+28.0", cell(rv, 1, R.id.tv_price));
    }

    @Test
    public void noTradeRecordsShowsNoDataPage() {
        serverSignIn("1002");
        storeUser("{\"passportId\":\"1002\",\"zhdId\":\"880002\",\"name\":\"王芳\",\"status\":1}");
        TradeRecordListActivity list = start(TradeRecordListActivity.class, new Intent(app, TradeRecordListActivity.class));
        View page = list.findViewById(R.id.load_page_view);
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText appends to found on each poll. The first entry is read only once the
        // text has turned up, and the wait ends only when that view is visible.
        waitFor(() -> {
            page.findViewsWithText(found, "暂无数据", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty() && found.get(0).getVisibility() == View.VISIBLE;
        });
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_trade_record)).getAdapter().getItemCount());
    }
}
