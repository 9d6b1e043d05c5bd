/*
 * Pairs a screen that shows top answers with a data source for them. answerTop takes request
 * parameters as a string-keyed map and yields a BaseResponse holding a List of Answer, the same
 * element type that refreshTopAnswer accepts.
 */
package com.eldatia.student.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.student.mvp.model.entry.Answer;
import com.eldatia.student.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface AnswerContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void refreshTopAnswer(List<Answer> answers);
        Activity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<List<Answer>>> answerTop(HashMap<String, Object> map);
    }
}
