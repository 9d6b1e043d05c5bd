package com.eldatia.student;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.mvp.ui.activity.FindTeacherActivity;
import com.eldatia.student.mvp.ui.activity.SolvedActivity;
import com.eldatia.student.mvp.ui.activity.SolvingActivity;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderFlowTest extends OrderTestBase {

    private FindTeacherActivity findTeacher(OrderDetail created) {
        return start(FindTeacherActivity.class, new Intent(app, FindTeacherActivity.class).putExtra("orderDetail", created));
    }

    @Test
    public void findTeacherPollsUntilTheTeacherAcceptsThenLocksOnToSolving() {
        signIn();
        OrderDetail created = createOrder();
        FindTeacherActivity find = findTeacher(created);
        TextView state = find.findViewById(R.id.tv_order_state);
        teacher("accept", created.getOrderId(), "");
        waitFor(() -> "老师正在审题中...".equals(state.getText().toString()));
        assertEquals("同学您好，已派单成功，老师正在审题中，请耐心等待！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        waitFor(() -> {
            passTime(100);
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        assertTrue(find.isFinishing());
        OrderDetail accepted = (OrderDetail) next(SolvingActivity.class).getIntent().getSerializableExtra("orderDetail");
        assertEquals("张老师", accepted.getOrderMisc().getCurrTeacher().getName());
    }

    @Test
    public void findTeacherGoesBackWhenTheTeacherRefuses() {
        signIn();
        OrderDetail created = createOrder();
        FindTeacherActivity find = findTeacher(created);
        teacher("refuse", created.getOrderId(), "");
        waitFor(find::isFinishing);
        assertEquals("老师拒绝接单，请您重新发送！", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("-2"), orderTypes);
    }

    @Test
    public void findTeacherCancelsAfterTheCountDownWithAReason() {
        signIn();
        OrderDetail created = createOrder();
        FindTeacherActivity find = findTeacher(created);
        Button cancel = find.findViewById(R.id.btn_cancel_order);
        passTime(1000);
        assertFalse(cancel.isEnabled());
        passTime(60000);
        assertTrue(cancel.isEnabled());
        assertEquals("取消", cancel.getText().toString());
        click(cancel);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        AskTest.chooseItem(1);
        waitFor(find::isFinishing);
        assertEquals(103, order(created.getOrderId()).get("closedReason").getAsInt());
        assertEquals(Collections.singletonList("2"), orderTypes);
    }

    /** An order the teacher has accepted (the student's polling has seen it), as FindTeacherActivity hands it on. */
    private static OrderDetail accepted() {
        OrderDetail created = createOrder();
        teacher("accept", created.getOrderId(), "&minutes=10");
        post("oms/order/status", "{\"orderId\":\"" + created.getOrderId() + "\"}");
        return detail(created.getOrderId());
    }

    private SolvingActivity solving(OrderDetail accepted) {
        // 进度动画随时间走（不让 Robolectric 在空闲时把动画一口气跑完）
        ShadowChoreographer.setPaused(true);
        SolvingActivity solving = start(SolvingActivity.class, new Intent(app, SolvingActivity.class).putExtra("orderDetail", accepted));
        passTime(20);
        return solving;
    }

    @Test
    public void solvingWaitsForTheTeachersCallThenShowsSolved() {
        signIn();
        OrderDetail accepted = accepted();
        SolvingActivity solving = solving(accepted);
        assertEquals("预计需等待10min", ((TextView) solving.findViewById(R.id.tv_waiting_time)).getText().toString());
        assertEquals("张老师", ((TextView) solving.findViewById(R.id.tv_teacher_name)).getText().toString());
        passTime(60000);
        teacher("solve", accepted.getOrderId(), "&info=http://obs/a1.jpg,http://obs/a2.jpg");
        AVChatData call = new AVChatData("2001", 31L, 1, accepted.getOrderId());
        AVChatManager.deliverIncomingCall(call);
        passTime(6000);
        assertEquals("解题完成", ((TextView) solving.findViewById(R.id.tv_solve_state)).getText().toString());
        assertTrue(solving.isFinishing());
        Intent solved = shadowOf(app).getNextStartedActivity();
        assertEquals(SolvedActivity.class.getName(), solved.getComponent().getClassName());
        assertEquals(31L, ((AVChatData) solved.getSerializableExtra("avChatData")).getChatId());
    }

    @Test
    public void solvingCanBeCancelledAtNinetyFivePercent() {
        signIn();
        OrderDetail accepted = accepted();
        SolvingActivity solving = solving(accepted);
        View cancel = solving.findViewById(R.id.btn_cancel_order);
        assertEquals(View.GONE, cancel.getVisibility());
        passTime(13 * 60000);
        assertEquals("95", ((TextView) solving.findViewById(R.id.tv_progress_num)).getText().toString());
        click(cancel);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> {
            passTime(20);
            return solving.isFinishing();
        });
        assertEquals(103, order(accepted.getOrderId()).get("closedReason").getAsInt());
        assertEquals(Collections.singletonList("2"), orderTypes);
    }
}
