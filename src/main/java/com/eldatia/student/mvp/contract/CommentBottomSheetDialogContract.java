/*
 * Pairs a comment sheet with a data source that covers comments, replies to comments, replies to
 * replies and praise toggling, all driven by string-keyed parameter maps. Added items come back as
 * a single FeedsAction, and lists come back as a List of FeedsAction. The praise calls carry a raw
 * BaseResponse with no typed payload.
 */
package com.eldatia.student.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.FeedsAction;
import com.eldatia.student.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface CommentBottomSheetDialogContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        LoadPageView getLoadPageView();
        Activity getActivity();
        /**
         * Takes the whole BaseResponse rather than only its list, unlike refreshCommentReplyList,
         * which receives the bare list plus an int position.
         */
        void refreshCommentList(BaseResponse<List<FeedsAction>> list, boolean isLoadMore);
        void refreshCommentReplyList(List<FeedsAction> list, int position , boolean isLoadMore);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<FeedsAction>> addComment(HashMap<String, Object> map);

        Observable<BaseResponse<List<FeedsAction>>> feedsCommentList(HashMap<String, Object> map);

        Observable<BaseResponse<FeedsAction>> addCommentReply(HashMap<String, Object> map);

        Observable<BaseResponse<List<FeedsAction>>> feedsCommentReplyList(HashMap<String, Object> map);

        Observable<BaseResponse> commentPraiseCancel(HashMap<String, Object> map);

        Observable<BaseResponse> commentPraiseFire(HashMap<String, Object> map);

        Observable<BaseResponse<FeedsAction>> addReplyReply(HashMap<String, Object> map);
    }
}
