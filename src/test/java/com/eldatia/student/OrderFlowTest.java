/*
 * Robolectric tests follow a question order through each student screen, against the stub server
 * and a scripted AVChatManager. The screens are FindTeacherActivity while no teacher has the
 * order, SolvingActivity while the teacher works, SolvedActivity when the teacher calls,
 * ConnectingActivity during the call, and OrderFinishActivity and CommentActivity afterwards.
 * Private helpers build each stage on the one before it. accepted creates an order and has the
 * teacher accept it. solvedAndCalling and finished then have the teacher solve it, and either call
 * or hang up. Each screen is started with the order as its "orderDetail" extra. Assertions read
 * the server's copy of the order through order() and compare orderTypes against a single expected
 * value.
 */
package com.eldatia.student;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import com.eldatia.student.app.EldaTiaApplication;
import com.eldatia.student.mvp.model.entry.CallingInfo;
import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.mvp.ui.activity.CommentActivity;
import com.eldatia.student.mvp.ui.activity.ConnectingActivity;
import com.eldatia.student.mvp.ui.activity.FindTeacherActivity;
import com.eldatia.student.mvp.ui.activity.OrderFinishActivity;
import com.eldatia.student.mvp.ui.activity.SolvedActivity;
import com.eldatia.student.mvp.ui.activity.SolvingActivity;
import com.eldatia.student.mvp.ui.activity.VoidInvitationActivity;
import com.eldatia.student.server.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderFlowTest extends OrderTestBase {

    private FindTeacherActivity findTeacher(OrderDetail created) {
        // The order travels in the "orderDetail" extra; the screen polls the server for this
        // order's id.
        return start(FindTeacherActivity.class, new Intent(app, FindTeacherActivity.class).putExtra("orderDetail", created));
    }

    @Test
    public void findTeacherPollsUntilTheTeacherAcceptsThenLocksOnToSolving() {
        signIn();
        OrderDetail created = createOrder();
        FindTeacherActivity find = findTeacher(created);
        TextView state = find.findViewById(R.id.tv_order_state);
        // The teacher accepts on the stub side. The empty last argument adds nothing to the
        // request, unlike "&minutes=10" in accepted.
        teacher("accept", created.getOrderId(), "");
        waitFor(() -> "老师正在审题中...".equals(state.getText().toString()));
        assertEquals("同学您好，已派单成功，老师正在审题中，请耐心等待！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Each check advances the clock by 100 ms, so the screen's timed work keeps running until
        // it queues the next activity.
        waitFor(() -> {
            passTime(100);
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        assertTrue(find.isFinishing());
        // The SolvingActivity intent carries the order as polled after the accept, now naming the
        // current teacher.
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
        // A refusal is recorded in orderTypes as "-2", while a cancellation or a normal finish
        // shows "2".
        assertEquals(Collections.singletonList("-2"), orderTypes);
    }

    @Test
    public void findTeacherCancelsAfterTheCountDownWithAReason() {
        signIn();
        OrderDetail created = createOrder();
        FindTeacherActivity find = findTeacher(created);
        Button cancel = find.findViewById(R.id.btn_cancel_order);
        // During the 60-second countdown the cancel button is disabled. After 61 seconds in all it
        // is enabled again and reads "取消".
        passTime(1000);
        assertFalse(cancel.isEnabled());
        passTime(60000);
        assertTrue(cancel.isEnabled());
        assertEquals("取消", cancel.getText().toString());
        click(cancel);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirms the cancel dialog, then picks reason index 1. The stub stores this as
        // closedReason 103.
        chooseItem(1);
        waitFor(find::isFinishing);
        assertEquals(103, order(created.getOrderId()).get("closedReason").getAsInt());
        assertEquals(Collections.singletonList("2"), orderTypes);
    }

    @Test
    public void findTeacherTracksTheOrderWithoutStoredUserInfo() {
        // Signs in on the server only, with no local UserInfo, to show that tracking the order
        // does not depend on the stored user.
        serverSignIn("1001");
        OrderDetail created = createOrder();
        FindTeacherActivity find = findTeacher(created);
        teacher("accept", created.getOrderId(), "");
        waitFor(() -> "老师正在审题中...".equals(((TextView) find.findViewById(R.id.tv_order_state)).getText().toString()));
    }

    /** An order the teacher has accepted (the student's polling has seen it), as FindTeacherActivity hands it on. */
    private static OrderDetail accepted() {
        OrderDetail created = createOrder();
        // "&minutes=10" sets the teacher's estimate that SolvingActivity shows as "预计需等待10min".
        teacher("accept", created.getOrderId(), "&minutes=10");
        // Posts the status request the student's polling would make, so the returned detail is the
        // one FindTeacherActivity would have passed on.
        post("oms/order/status", "{\"orderId\":\"" + created.getOrderId() + "\"}");
        return detail(created.getOrderId());
    }

    private SolvingActivity solving(OrderDetail accepted) {
        // 进度动画随时间走（不让 Robolectric 在空闲时把动画一口气跑完）
        ShadowChoreographer.setPaused(true);
        SolvingActivity solving = start(SolvingActivity.class, new Intent(app, SolvingActivity.class).putExtra("orderDetail", accepted));
        // Advances 20 ms so the screen's first timed steps run while the choreographer stays
        // paused.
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
        // A minute passes before the teacher solves the order; the screen must keep waiting
        // through it.
        passTime(60000);
        teacher("solve", accepted.getOrderId(), "&info=http://obs/a1.jpg,http://obs/a2.jpg");
        // Chat id 31 is what the test later expects in the SolvedActivity intent. The last
        // argument ties the call to this order.
        AVChatData call = new AVChatData("2001", 31L, 1, accepted.getOrderId());
        AVChatManager.deliverIncomingCall(call);
        // Six seconds give the screen time to show "解题完成" and then move on to SolvedActivity.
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
        // The cancel button starts hidden.
        assertEquals(View.GONE, cancel.getVisibility());
        // Thirteen minutes in, the progress reads 95 and the cancel button can be used.
        passTime(13 * 60000);
        assertEquals("95", ((TextView) solving.findViewById(R.id.tv_progress_num)).getText().toString());
        click(cancel);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The close runs on timed frames, so each check advances 20 ms until the activity
        // finishes.
        waitFor(() -> {
            passTime(20);
            return solving.isFinishing();
        });
        // A cancellation here stores the same closedReason 103 as cancelling while still looking
        // for a teacher.
        assertEquals(103, order(accepted.getOrderId()).get("closedReason").getAsInt());
        assertEquals(Collections.singletonList("2"), orderTypes);
    }

    @Test
    public void solvingWithoutAnOrderStillMovesOnWhenTheTeacherCalls() {
        signIn();
        // No "orderDetail" extra is given, yet a call for order "7001" must still lead to
        // SolvedActivity carrying chat 61.
        SolvingActivity solving = start(SolvingActivity.class, new Intent(app, SolvingActivity.class));
        AVChatManager.deliverIncomingCall(new AVChatData("2001", 61L, 1, "7001"));
        passTime(6000);
        assertTrue(solving.isFinishing());
        assertEquals(61L, ((AVChatData) next(SolvedActivity.class).getIntent().getSerializableExtra("avChatData")).getChatId());
    }

    /** The teacher has solved the accepted order and calls the student (chat 41). */
    private static OrderDetail solvedAndCalling() {
        OrderDetail accepted = accepted();
        // Two answer images make SolvedActivity's page counter read "1/2".
        teacher("solve", accepted.getOrderId(), "&info=http://obs/a1.jpg,http://obs/a2.jpg");
        AVChatManager.deliverIncomingCall(new AVChatData("2001", 41L, 1, accepted.getOrderId()));
        // passTime(0) delivers the incoming call before the order detail is read back.
        passTime(0);
        return detail(accepted.getOrderId());
    }

    private SolvedActivity solved(OrderDetail solved) {
        SolvedActivity activity = start(SolvedActivity.class, new Intent(app, SolvedActivity.class).putExtra("orderDetail", solved)
                .putExtra("avChatData", new AVChatData("2001", 41L, 1, solved.getOrderId())));
        waitFor(() -> "1/2".equals(((TextView) activity.findViewById(R.id.tv_answer_page_num)).getText().toString()));
        // Five seconds after the answers load, the bottom bar with the call buttons becomes
        // visible.
        passTime(5000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_mobile_bottom).getVisibility());
        return activity;
    }

    @Test
    public void solvedRingsAndAcceptingTheCallConnects() {
        signIn();
        OrderDetail detail = solvedAndCalling();
        SolvedActivity solved = solved(detail);
        click(solved.findViewById(R.id.iv_call));
        assertTrue(solved.isFinishing());
        Intent connecting = shadowOf(app).getNextStartedActivity();
        assertEquals(ConnectingActivity.class.getName(), connecting.getComponent().getClassName());
        // Accepting makes chat 41 the current call.
        assertEquals(41L, AVChatManager.getInstance().getCurrentChatId());
        // AVChatManager is a singleton, so the call is hung up here to keep it from carrying over
        // into later tests.
        AVChatManager.getInstance().hangUp2(41L, null);
    }

    @Test
    public void solvedDeclineHangsUp() {
        signIn();
        OrderDetail detail = solvedAndCalling();
        SolvedActivity solved = solved(detail);
        click(solved.findViewById(R.id.iv_hang_up));
        // This screen's confirmation is a support-library AlertDialog, found through ShadowDialog
        // rather than ShadowAlertDialog.
        click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(solved::isFinishing);
        // Declining closes the order with orderStatus "2", records "-2" in orderTypes and clears
        // EldaTiaApplication.isAVChatting.
        assertEquals("2", order(detail.getOrderId()).get("orderStatus").getAsString());
        assertEquals(Collections.singletonList("-2"), orderTypes);
        assertFalse(EldaTiaApplication.isAVChatting);
    }

    @Test
    public void solvedFromCallingInfoStopsTheRingWhenDeclined() {
        signIn();
        String id = accepted().getOrderId();
        teacher("solve", id, "&info=http://obs/a1.jpg,http://obs/a2.jpg");
        // The ring resource is registered with a 3000 ms duration so the shadow player can prepare
        // and start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.avchat_ring),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Collects each MediaPlayer as it is created; the test expects the first one to be the
        // ring.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // 只带来电信息（没有 avChatData）打开
        CallingInfo calling = new Gson().fromJson("{\"orderId\":\"" + id + "\"}", CallingInfo.class);
        SolvedActivity solved = start(SolvedActivity.class, new Intent(app, SolvedActivity.class).putExtra("callingInfo", calling));
        waitFor(() -> "1/2".equals(((TextView) solved.findViewById(R.id.tv_answer_page_num)).getText().toString()));
        passTime(5000);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        click(solved.findViewById(R.id.iv_hang_up));
        click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(solved::isFinishing);
        // END means the ring player was released after the call was declined, not just paused.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    /** In the call as SolvedActivity answers it (server recording on), on the screen it opens next. */
    private ConnectingActivity connecting(OrderDetail detail) {
        // Sets up the call as SolvedActivity does when the student answers: RTC on, server audio
        // recording on, then chat 41 accepted before the screen opens.
        AVChatManager.getInstance().enableRtc();
        AVChatParameters parameters = new AVChatParameters();
        parameters.setBoolean(AVChatParameters.KEY_SERVER_AUDIO_RECORD, true);
        AVChatManager.getInstance().setParameters(parameters);
        AVChatManager.getInstance().accept2(41L, null);
        ConnectingActivity connecting = start(ConnectingActivity.class, new Intent(app, ConnectingActivity.class).putExtra("orderDetail", detail)
                .putExtra("avChatData", new AVChatData("2001", 41L, 1, detail.getOrderId())));
        // The screen reports the call start to the server, and the test waits until the order
        // carries "callStart".
        waitFor(() -> order(detail.getOrderId()).has("callStart"));
        return connecting;
    }

    @Test
    public void connectingRecordsTheCallTimesItAndTheStudentHangsUp() {
        signIn();
        OrderDetail detail = solvedAndCalling();
        ConnectingActivity connecting = connecting(detail);
        // After 125 seconds the counter reads "2:0" followed by one digit, which leaves a few
        // seconds of slack.
        passTime(125000);
        assertTrue(((TextView) connecting.findViewById(R.id.tv_count_down)).getText().toString().matches("2:0\\d"));
        click(connecting.findViewById(R.id.iv_hang_up));
        // In this dialog the negative button is the one that hangs up.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        waitFor(connecting::isFinishing);
        JsonObject order = order(detail.getOrderId());
        assertEquals("2", order.get("orderStatus").getAsString());
        // The server's spanMinutes for this call is 1.
        assertEquals(1, order.get("spanMinutes").getAsInt());
        next(OrderFinishActivity.class);
        // A current chat id of 0 means the call has ended.
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
    }

    @Test
    public void connectingEndsWhenTheTeacherHangsUp() {
        signIn();
        OrderDetail detail = solvedAndCalling();
        ConnectingActivity connecting = connecting(detail);
        // The teacher's hang-up is applied on the stub side first, then delivered as a hang-up of
        // chat 41.
        teacher("hangup", detail.getOrderId(), "");
        AVChatManager.deliverHangUp(41L, "teacher");
        passTime(0);
        assertEquals("老师已挂断！", ShadowToast.getTextOfLatestToast());
        assertTrue(connecting.isFinishing());
        next(OrderFinishActivity.class);
    }

    /** A call that the teacher ended within two minutes, as ConnectingActivity hands the order on. */
    private OrderFinishActivity orderFinish() {
        OrderDetail detail = solvedAndCalling();
        // Records the call as starting 110 seconds ago (imType 1), so the finish screen has a call
        // length to show.
        post("im/record", "{\"orderId\":\"" + detail.getOrderId() + "\",\"imType\":1,\"currTime\":" + (System.currentTimeMillis() - 110000) + "}");
        teacher("hangup", detail.getOrderId(), "");
        // Ends chat 41 on the AV side before the finish screen opens, as after a teacher's
        // hang-up.
        AVChatManager.getInstance().hangUp2(41L, null);
        OrderFinishActivity finish = start(OrderFinishActivity.class, new Intent(app, OrderFinishActivity.class).putExtra("orderDetail", detail));
        // Two seconds pass, then the test waits until the current-time row becomes visible, which
        // happens once the order data has loaded.
        passTime(2000);
        waitFor(() -> finish.findViewById(R.id.rl_current_time).getVisibility() == View.VISIBLE);
        return finish;
    }

    @Test
    public void orderFinishShowsTheLectureMinutesAndGoesBackHome() {
        signIn();
        OrderFinishActivity finish = orderFinish();
        // The call that started 110 seconds ago shows as "2" minutes, with "118" in the total
        // field.
        assertEquals("2", ((TextView) finish.findViewById(R.id.tv_current_time)).getText().toString());
        assertEquals("118", ((TextView) finish.findViewById(R.id.tv_all_time)).getText().toString());
        assertEquals("1/2", ((TextView) finish.findViewById(R.id.tv_answer_page_num)).getText().toString());
        click(finish.findViewById(R.id.btn_back));
        assertTrue(finish.isFinishing());
        assertEquals(Collections.singletonList("2"), orderTypes);
    }

    @Test
    public void rateFromOrderFinishWithLabelsByStars() {
        signIn();
        OrderFinishActivity finish = orderFinish();
        click(finish.findViewById(R.id.btn_comment));
        assertTrue(finish.isFinishing());
        CommentActivity comment = next(CommentActivity.class);
        CheckBox one = comment.findViewById(R.id.cb_one);
        CheckBox three = comment.findViewById(R.id.cb_three);
        // Before a star is chosen, the boxes show labels such as "讲解清晰".
        waitFor(() -> "讲解清晰".equals(one.getText().toString()));
        View submit = comment.findViewById(R.id.btn_submit);
        click(submit);
        // Submitting with no stars only shows a toast asking for a rating.
        assertEquals("请先选择星级！", ShadowToast.getTextOfLatestToast());
        ((RatingBar) comment.findViewById(R.id.rating_comment)).setRating(2);
        // Two stars switch the boxes to a different label set, such as "讲解不清".
        assertEquals("讲解不清", one.getText().toString());
        click(one);
        click(three);
        click(submit);
        waitFor(comment::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        JsonObject rated = order(((OrderDetail) finish.getIntent().getSerializableExtra("orderDetail")).getOrderId()).getAsJsonObject("comment");
        assertEquals(2.0, rated.get("star").getAsDouble(), 0);
        // Checking the first and third boxes under two stars sends label ids 11 and 13.
        assertEquals("[11,13]", rated.get("commentList").toString());
        assertEquals(Collections.singletonList("2"), orderTypes);
    }

    /** An order the teacher solved and ended, ready to be rated. */
    private static OrderDetail finished() {
        String id = accepted().getOrderId();
        teacher("solve", id, "&info=http://obs/a1.jpg");
        teacher("hangup", id, "");
        return detail(id);
    }

    @Test
    public void rateWithoutAnOrderSendsNothing() {
        signIn();
        CommentActivity comment = start(CommentActivity.class, new Intent(app, CommentActivity.class));
        // Waits for the labels so the only thing missing is the order.
        waitFor(() -> "讲解清晰".equals(((CheckBox) comment.findViewById(R.id.cb_one)).getText().toString()));
        ((RatingBar) comment.findViewById(R.id.rating_comment)).setRating(4);
        click(comment, R.id.btn_submit);
        // With no "orderDetail" extra the submission sends nothing and the screen stays open.
        assertFalse(comment.isFinishing());
    }

    @Test
    public void rateBeforeTheLabelsLoadSendsTheStarsAlone() {
        signIn();
        OrderDetail done = finished();
        CommentActivity comment;
        // 替身后台答复前（标签未到）就选星、勾选并提交
        synchronized (StubServer.class) {
            comment = start(CommentActivity.class, new Intent(app, CommentActivity.class).putExtra("orderDetail", done));
            ((RatingBar) comment.findViewById(R.id.rating_comment)).setRating(5);
            click(comment, R.id.cb_one);
            click(comment, R.id.btn_submit);
        }
        waitFor(comment::isFinishing);
        // The submission runs once the lock is released, after the labels were due; the stars go
        // through with an empty label list.
        assertEquals("[]", order(done.getOrderId()).getAsJsonObject("comment").get("commentList").toString());
    }

    @Test
    public void rateWithAShorterLabelListHidesTheLeftoverBox() {
        signIn();
        synchronized (StubServer.class) {
            // Removes the fourth negative label, so under a low rating there is no label for the
            // fourth box.
            StubServer.state().getAsJsonObject("commentLabels").getAsJsonArray("negative").remove(3);
        }
        OrderDetail done = finished();
        CommentActivity comment = start(CommentActivity.class, new Intent(app, CommentActivity.class).putExtra("orderDetail", done));
        CheckBox fourth = comment.findViewById(R.id.cb_fourth);
        // At first the fourth box shows a label from the default set, "准时守信".
        waitFor(() -> "准时守信".equals(fourth.getText().toString()));
        click(comment, R.id.cb_one);
        click(fourth);
        ((RatingBar) comment.findViewById(R.id.rating_comment)).setRating(2);
        // Two stars select the shortened list, so the fourth box is hidden but keeps its space.
        assertEquals(View.INVISIBLE, fourth.getVisibility());
        click(comment, R.id.btn_submit);
        waitFor(comment::isFinishing);
        // Only the first box's id 11 is sent; the hidden fourth box is left out although it was
        // checked.
        assertEquals("[11]", order(done.getOrderId()).getAsJsonObject("comment").get("commentList").toString());
    }

    @Test
    public void voidInvitationAnswersTheTeachersCallAndHangsUpToOrderFinish() {
        signIn();
        OrderDetail accepted = accepted();
        teacher("solve", accepted.getOrderId(), "&info=http://obs/a1.jpg");
        OrderDetail detail = detail(accepted.getOrderId());
        VoidInvitationActivity invitation = start(VoidInvitationActivity.class, new Intent(app, VoidInvitationActivity.class).putExtra("orderDetail", detail));
        click(invitation.findViewById(R.id.iv_phone_answer));
        // Answering starts the next screen with the same order.
        assertEquals(detail.getOrderId(), ((OrderDetail) shadowOf(app).getNextStartedActivity().getSerializableExtra("orderDetail")).getOrderId());
        AVChatManager.deliverIncomingCall(new AVChatData("2001", 51L, 1, detail.getOrderId()));
        passTime(0);
        // A call arriving while the invitation screen is open raises the "老师来电..." dialog; its
        // positive button accepts chat 51.
        AlertDialog ringing = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("老师来电...", shadowOf(ringing).getMessage().toString());
        click(ringing.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(51L, AVChatManager.getInstance().getCurrentChatId());
        // 通话页带着订单和这通电话：通话被记录，挂断后到讲解结束页
        ConnectingActivity connecting = next(ConnectingActivity.class);
        // The call screen records the call start on the server as usual, and hanging up with the
        // negative button leads to OrderFinishActivity.
        waitFor(() -> order(detail.getOrderId()).has("callStart"));
        click(connecting.findViewById(R.id.iv_hang_up));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        waitFor(connecting::isFinishing);
        assertEquals("2", order(detail.getOrderId()).get("orderStatus").getAsString());
        next(OrderFinishActivity.class);
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
    }

    @Test
    public void voidInvitationRingsAgainAfterACancelledCallAndNoMoreOnceClosed() {
        signIn();
        // Kept as a controller so the activity can be destroyed later in the test.
        ActivityController<VoidInvitationActivity> invitation = Robolectric.buildActivity(VoidInvitationActivity.class,
                new Intent(app, VoidInvitationActivity.class)).setup();
        AVChatManager.deliverIncomingCall(new AVChatData("2001", 71L, 1, "7001"));
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button dismisses the ringing dialog without accepting the call.
        click(first.getButton(DialogInterface.BUTTON_NEGATIVE));
        AVChatManager.deliverIncomingCall(new AVChatData("2001", 72L, 1, "7001"));
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        // A second call after a declined one must raise a new dialog.
        assertNotSame(first, second);
        click(second.getButton(DialogInterface.BUTTON_NEGATIVE));
        // 关闭的页面不再接来电
        invitation.pause().stop().destroy();
        AVChatManager.deliverIncomingCall(new AVChatData("2001", 73L, 1, "7001"));
        // The latest dialog is still the second one, so call 73 raised no dialog.
        assertSame(second, ShadowAlertDialog.getLatestAlertDialog());
    }
}
