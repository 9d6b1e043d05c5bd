/*
 * Callbacks that LikeButton's click handler uses: liked after switching to liked, unLiked after
 * switching back.
 */
package com.eldatia.student.widget.likebutton;

/**
 * 点赞按钮状态被用户切换时回调
 */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
