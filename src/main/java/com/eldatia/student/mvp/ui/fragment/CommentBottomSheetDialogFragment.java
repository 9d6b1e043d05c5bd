/*
 * Shows a feed's comments in a bottom sheet dialog two thirds of the screen high, with paged
 * loading, posting of comments and replies, and likes. `onCreate` registers on the EventBus and
 * builds the presenter. `onViewCreated` reads the "feeds" and "type" arguments, wires the adapter
 * over `feedsCommentList` and asks for the first page with cursor -1. The presenter answers
 * through `refreshCommentList` and `refreshCommentReplyList`, which change `feedsCommentList` and
 * the `cursor` field that later load-more requests read. Reply and like requests from comment rows
 * arrive as EventBus events, and registration is undone in `onDestroy`.
 */
package com.eldatia.student.mvp.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.mvp.contract.CommentBottomSheetDialogContract;
import com.eldatia.student.mvp.model.CommentBottomSheetDialogModel;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.model.entry.FeedsAction;
import com.eldatia.student.mvp.model.entry.ReplyPosition;
import com.eldatia.student.mvp.presenter.CommentBottomSheetDialogPresenter;
import com.eldatia.student.mvp.ui.adapter.ShortVideoCommentAdapter;
import com.eldatia.student.mvp.ui.holder.ShortViewCommentHolder;
import com.eldatia.student.widget.CommonLoadMoreViewSmall;
import com.eldatia.student.widget.CustomHeightBottomSheetDialog;
import com.eldatia.student.widget.InputBottomDialog;
import com.eldatia.student.widget.LoadPageView;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * description: 评论列表
 */
public class CommentBottomSheetDialogFragment extends BottomSheetDialogFragment implements FragmentLifecycleable, CommentBottomSheetDialogContract.View {
    /**
     * Assigned in `onCreateView`, used to release the bound views in `onDestroyView` and nulled in
     * `onDestroy`.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_comment_total)
    TextView tvCommentTotal;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.ll_comment_input)
    LinearLayout llCommentInput;
    private Feeds mFeeds;
    /**
     * Handed out by `provideLifecycleSubject`, which `FragmentLifecycleable` requires; the same
     * subject lives as long as the fragment.
     */
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();
    private CommentBottomSheetDialogPresenter mPresenter;
    /**
     * Given to the adapter as its data; positions from adapter callbacks and EventBus events are
     * used directly as indices into this list.
     */
    private List<FeedsAction> feedsCommentList = new ArrayList<>();
    private ShortVideoCommentAdapter commentAdapter;
    /**
     * Read from the arguments and compared with the `COMMENT_BOTTOM` constants to pick the
     * EventBus tag for an updated comment count.
     */
    private String type;
    /**
     * -1 means no page has arrived yet and the next response is treated as a refresh. 0 makes
     * `loadMore` end paging. Any other value is sent back as the starting point of the next page
     * request.
     */
    private long cursor = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in `onDestroy` keeps the `@Subscriber` methods live
        // for the whole fragment, including the span after `onDestroyView`.
        EventBus.getDefault().register(this);
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(getActivity());
        // The presenter is built by hand around a model that uses the app component's repository
        // manager, and it receives this fragment as its view.
        mPresenter = new CommentBottomSheetDialogPresenter(new CommentBottomSheetDialogModel(appComponent.repositoryManager()), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_comment, container, false);
        // Fills the `@BindView` fields. They are null before this call and again after
        // `onDestroyView` unbinds them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The super call puts the root view into the dialog, which gives `rlRoot` the parent whose
        // background is then made transparent; without that parent, `getParent()` would return
        // null.
        super.onActivityCreated(savedInstanceState);
        ((View) rlRoot.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // A missing "feeds" argument makes the method return early, leaving the sheet with no
        // adapter and no request.
        mFeeds = (Feeds) getArguments().getSerializable("feeds");
        type = getArguments().getString("type");
        if (mFeeds == null || getContext() == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = loadPageView.getLayoutParams();
        // Integer division follows the cast, for example a 1920 px screen gives 3840 / 3 = 1280
        // px; this is the same height the dialog is created with.
        layoutParams.height = (int) (DeviceUtils.getScreenHeight(getActivity()) * 2.0f) / 3;
        loadPageView.setLayoutParams(layoutParams);
        // The loading state stays up until `refreshCommentList` receives a non-empty page or shows
        // the empty state.
        showLoading();
        commentAdapter = new ShortVideoCommentAdapter(R.layout.item_short_video_comment, feedsCommentList);
        commentAdapter.setLoadMoreView(new CommonLoadMoreViewSmall());
        commentAdapter.setOnLoadMoreListener(loadMoreListener, rvComment);
        commentAdapter.setOnItemChildClickListener(onItemChildClickListener);
        rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvComment.setAdapter(commentAdapter);
        // Only a positive comment count from the feed triggers a request. Otherwise the empty
        // state is shown, no request is made and `cursor` stays -1.
        if (mFeeds.getFeedsNum() != null && mFeeds.getFeedsNum().getWordsNum() > 0) {
            tvCommentTotal.setVisibility(View.VISIBLE);
            tvCommentTotal.setText(mFeeds.getFeedsNum().getWordsNum() + "条评论");
            mPresenter.requestCommentList(mFeeds.getFeedsDetail().getFeedsId(), -1L);
        } else {
            loadPageView.loadNoData("暂无评论，来抢沙发");
            tvCommentTotal.setVisibility(View.INVISIBLE);
        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The same two-thirds-of-screen value, computed as in `onViewCreated`, is passed for both
        // size arguments.
        Dialog initDialog = new CustomHeightBottomSheetDialog(getActivity(), (int) (DeviceUtils.getScreenHeight(getActivity()) * 2.0f) / 3, (int) (DeviceUtils.getScreenHeight(getActivity()) * 2.0f) / 3);
        initDialog.setCanceledOnTouchOutside(true);
        Window window = initDialog.getWindow();
        // With `ADJUST_NOTHING`, the keyboard raised by the input dialog neither resizes nor pans
        // this sheet.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return initDialog;
    }

    @OnClick({R.id.ll_comment_input, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_comment_input:
                // A new top-level comment needs no list positions, so both indices are -1.
                showCommentInputDialog(EldaTiaConstants.ACTION_TYPE.WORDS, -1, -1);
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }

    }


    // actionType: 40 发表评论, 41 回复评论, 42 回复某条回复
    private void showCommentInputDialog(final int actionType, int position, int relpyPositon) {
        String hint;
        if (actionType == EldaTiaConstants.ACTION_TYPE.WORDS_REPLY) {
            hint = "回复 @" + feedsCommentList.get(position).getFromPassportInfo().getName() + " :";
        } else if (actionType == EldaTiaConstants.ACTION_TYPE.REPLY_REPLY) {
            hint = "回复 @" + (feedsCommentList.get(position).getWordsReplyWithin().get(relpyPositon)).getFromPassportInfo().getName() + " :";
        } else {
            hint = "留下你的精彩评论吧";
        }
        InputBottomDialog dialog = InputBottomDialog.newInstance(hint);
        // For an empty message, a warning appears only for a new comment or a reply to a comment;
        // a reply to a reply gets no warning. In every empty case the method returns before
        // `dismiss`, so the input dialog stays open.
        dialog.setOnSendListener(msg -> {
            if (TextUtils.isEmpty(msg)) {
                if (actionType == EldaTiaConstants.ACTION_TYPE.WORDS) {
                    showMessage("评论内容不能为空");
                } else if (actionType == EldaTiaConstants.ACTION_TYPE.WORDS_REPLY) {
                    showMessage("回复内容不能为空");
                }
                return;
            }
            if (actionType == EldaTiaConstants.ACTION_TYPE.WORDS) {
                mPresenter.requestAddComment(mFeeds.getFeedsDetail().getFeedsId(), msg);
            } else if (actionType == EldaTiaConstants.ACTION_TYPE.WORDS_REPLY && feedsCommentList.get(position) != null) {
                mPresenter.requestAddCommentReply(feedsCommentList.get(position).getActionText().getActionId(), feedsCommentList.get(position).getActionText().getFromPassportId(), msg, position);
            } else if (actionType == EldaTiaConstants.ACTION_TYPE.REPLY_REPLY) {
                // A reply to a reply still targets the parent comment's action id but is addressed
                // to the passport id of the reply's author.
                mPresenter.requestAddReplyReply((feedsCommentList.get(position).getActionText().getActionId()), feedsCommentList.get(position).getWordsReplyWithin().get(relpyPositon).getActionText().getFromPassportId(), msg, position);
            }
            // Reached only with a non-empty message, so the dialog closes once text has been
            // submitted.
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager());
    }

    //回复某条回复
    @Subscriber(tag = EldaTiaConstants.EvenBusTag.SHORT_VIDEO_FEEDS_REPLY_REPLY)
    public void showCommentReplyInput(ReplyPosition relpyPositon) {
        // A null event is ignored. Otherwise the event's comment and reply indices open the
        // reply-to-reply input.
        if (relpyPositon != null) {
            showCommentInputDialog(EldaTiaConstants.ACTION_TYPE.REPLY_REPLY, relpyPositon.getCommentPostion(), relpyPositon.getReplyPosition());
        }
    }

    /**
     * 监听到点赞事件
     */
    @Subscriber(tag = EldaTiaConstants.EvenBusTag.SHORT_VIDEO_FEEDS_COMMENT_LIKE)
    public void likeListener(FeedsAction feedsAction) {
        // The choice rests only on the current praise value: 1 sends a cancel request, and any
        // other value, including 0, sends a like for the same action id.
        if (feedsAction.getActionNum().getPariseNumCurr() == 1) {
            //取消点赞
            mPresenter.requestCommentPraiseCancel(feedsAction.getActionText().getActionId());
        } else {
            //点赞
            mPresenter.requestCommentPraiseFire(feedsAction.getActionText().getActionId());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which is why `showLoading` and `hideLoading` check
        // `loadPageView` before use.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder = null;
    }


    @Override
    public void showLoading() {
        // The null check covers presenter callbacks that arrive after `onDestroyView` has unbound
        // the views.
        if (loadPageView != null) {
            loadPageView.loading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadPageView != null) {
            loadPageView.loaded();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void refreshCommentList(BaseResponse<List<FeedsAction>> data, boolean isAddComment) {
        if (null != data && data.getSuccess()) {
            // This branch covers both the first page and the single-item response to a posted
            // comment; later pages go to the else branch.
            if (cursor == -1 || isAddComment) {  //刷新
                if (data.getData() != null && data.getData().size() > 0) {
                    if (isAddComment) {
                        // The posted comment gets the device clock as its creation time and is
                        // inserted at the top of the list rather than appended.
                        data.getData().get(0).getActionText().setCreateTime(System.currentTimeMillis());
                        commentAdapter.addData(0, data.getData());
                    } else {
                        commentAdapter.addData(data.getData());
                    }
                    // Scrolling to the top keeps the newly inserted comment, or the start of the
                    // first page, in view.
                    rvComment.scrollToPosition(0);
                    hideLoading();
                } else {
                    // An empty response in this branch replaces the loading state with the
                    // empty-state message.
                    getLoadPageView().loadNoData("暂无评论，来抢沙发");
                }
            } else {
                if (data.getData() != null && data.getData().size() > 0) {
                    commentAdapter.addData(data.getData());
                    commentAdapter.loadMoreComplete();
                } else {
                    // An empty later page ends paging in the adapter footer, whatever cursor value
                    // came with it.
                    commentAdapter.loadMoreEnd();
                }
            }
            // The cursor from the response drives the next loadMore. A value of 0 ends paging. A posted
            // comment keeps the cursor of the pages already loaded.
            if (!isAddComment || cursor == -1) {
                this.cursor = data.getCursor();
            }
            if (isAddComment) {
                // The local count grows by one per posted comment. It is broadcast on 10004 or
                // 10009 depending on type; other types post nothing. A feed without a count object
                // gets one first.
                if (mFeeds.getFeedsNum() == null) {
                    mFeeds.setFeedsNum(new Feeds.feedsNumBean());
                }
                mFeeds.getFeedsNum().setWordsNum(mFeeds.getFeedsNum().getWordsNum() + 1);
                tvCommentTotal.setVisibility(View.VISIBLE);
                tvCommentTotal.setText(mFeeds.getFeedsNum().getWordsNum() + "条评论");
                //eventbus 通知列表更新评论数
                if (EldaTiaConstants.COMMENT_BOTTOM.SUGGESTED_VIDEO.equals(type)) {
                    EventBus.getDefault().post(mFeeds.getFeedsNum().getWordsNum(), EldaTiaConstants.EvenBusTag.SHORT_VIDEO_FEEDS_COMMENT_ADD);
                } else if (EldaTiaConstants.COMMENT_BOTTOM.PERSONAL_HOME_DYNAMICALLY.equals(type)) {
                    EventBus.getDefault().post(mFeeds.getFeedsNum().getWordsNum(), EldaTiaConstants.EvenBusTag.PERSONA_HOME_PAGE_COMMENT_ADD);
                }
            }
        } else {
            // A failed first load shows the server message. A failed later page, for which the
            // presenter passes null, marks the load-more footer as failed.
            if (cursor == -1 && data != null) {
                showMessage(data.getMsg());
            } else {
                commentAdapter.loadMoreFail();
            }
        }
    }


    @Override
    public void refreshCommentReplyList(List<FeedsAction> feedsCommentReply, int position, boolean isReplyReply) {
        // The holder is null when the row at `position` is not currently on screen.
        ShortViewCommentHolder holder = (ShortViewCommentHolder) rvComment.findViewHolderForAdapterPosition(position);
        if (feedsCommentReply != null && feedsCommentReply.size() > 0) {
            // A reply the user just posted is prepended and bumps the reply count. Otherwise the
            // fetched older replies are appended. They go into the comment's own reply list, which
            // its row's reply list shows once the rebind below runs, also for a row scrolled away.
            if (isReplyReply) {
                feedsCommentList.get(position).getActionNum().setWordsReplyNum(feedsCommentList.get(position).getActionNum().getWordsReplyNum() + 1);
                feedsCommentReply.get(0).getActionText().setCreateTime(System.currentTimeMillis());
                feedsCommentList.get(position).getWordsReplyWithin().addAll(0, feedsCommentReply);
            } else {
                feedsCommentList.get(position).getWordsReplyWithin().addAll(feedsCommentReply);
            }
            commentAdapter.notifyDataSetChanged();
        }
        // The arrow returns and the spinner hides whether or not replies came back. A row scrolled
        // away has no holder; its next bind shows the arrow.
        if (holder != null) {
            holder.setGone(R.id.iv_comment_reply_more_down, true);
            holder.setGone(R.id.pb_comment_reply_more_loading, false);
        }
    }

    /**
     * Handles taps on child views inside comment rows. The adapter position is used directly as
     * the index into `feedsCommentList`.
     */
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        switch (view.getId()) {
            case R.id.rl_detaile:
                showCommentInputDialog(EldaTiaConstants.ACTION_TYPE.WORDS_REPLY, position, -1);
                break;
            case R.id.ll_comment_reply_more: //加载更多回复
                ShortViewCommentHolder holder = (ShortViewCommentHolder) rvComment.findViewHolderForAdapterPosition(position);
                // The arrow is hidden and the spinner shown until `refreshCommentReplyList`
                // switches them back.
                holder.setGone(R.id.iv_comment_reply_more_down, false);
                holder.setGone(R.id.pb_comment_reply_more_loading, true);
                Timber.e("回复加载更多 -- position + " + position + " feedsCommentList.size = " + feedsCommentList.size());
                // Requests replies after the last one already held for this comment, identified by
                // that reply's id. The comment's `wordsReplyWithin` list must be non-empty here,
                // or the index `size() - 1` is -1.
                mPresenter.requestCommentReplyList(feedsCommentList.get(position).getActionText().getActionId(), feedsCommentList.get(position).getWordsReplyWithin().get(feedsCommentList.get(position).getWordsReplyWithin().size() - 1).getActionText().getId(), position);
                break;

        }
    };

    /**
     * The adapter calls this once the list has scrolled to its end; the work is done in
     * `loadMore`.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () -> {
        loadMore();
    };

    public void loadMore() {
        // No page request is made until the first page has put at least one comment into the list.
        if (feedsCommentList == null || feedsCommentList.size() == 0) {
            return;
        }
        // A cursor of 0 from the last response closes paging without another request. Any other
        // value, -1 included, is sent as the page start.
        if (cursor == 0) {
            commentAdapter.loadMoreEnd();
        } else {
            mPresenter.requestCommentList(mFeeds.getFeedsDetail().getFeedsId(), cursor);
        }

    }

    @Override
    public LoadPageView getLoadPageView() {
        return loadPageView;
    }

    @NonNull
    @Override
    public Subject<FragmentEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

}
