package com.eldatia.student.mvp.model.entry;

import java.io.Serializable;

/**
 * 短视频feeds流的评论的回复child
 */

public class FeedsCommentReply implements Serializable {
}
