/*
 * Builds a comment row holder that owns a vertical list of replies nested inside the row. The
 * reply adapter is created once per holder and exposed through getReplyAdapter, so the row binder
 * can fill in that comment's replies.
 */
package com.eldatia.student.mvp.ui.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eldatia.student.R;
import com.eldatia.student.mvp.ui.adapter.ShortVideoCommentAdapter;

/**
 * 短视频评论的ViewHolder：带一个显示该评论回复列表的子列表
 */
public class ShortViewCommentHolder extends ImageLoaderHolder {
    private final ShortVideoCommentAdapter.ReplyAdapter mReplyAdapter;

    public ShortViewCommentHolder(View view) {
        super(view);
        RecyclerView rvReply = view.findViewById(R.id.rv_comment_reply);
        rvReply.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // With nested scrolling off, the inner reply list does not scroll by itself inside the
        // outer comment list.
        rvReply.setNestedScrollingEnabled(false);
        mReplyAdapter = new ShortVideoCommentAdapter.ReplyAdapter();
        rvReply.setAdapter(mReplyAdapter);
    }

    public ShortVideoCommentAdapter.ReplyAdapter getReplyAdapter() {
        return mReplyAdapter;
    }
}
