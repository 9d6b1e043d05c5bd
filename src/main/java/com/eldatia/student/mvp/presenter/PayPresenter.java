/*
 * Drives the payment screen through two model calls. requestPay sends the amount, info, pay type
 * and the device IP. On a successful reply it hands the returned WXPayReq to the view's
 * openWeiXin. requestExchangeMinute fetches exchange options and passes their minute list to the
 * view. Both run the call on the IO scheduler, deliver on the main thread, hide the view's loading
 * indicator when the stream ends and are disposed with the view's lifecycle. Stream errors go to
 * the injected RxErrorHandler, while a reply with success false is either shown or only logged.
 */
package com.eldatia.student.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.mvp.contract.PayContract;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.ExchangeBar;
import com.eldatia.student.mvp.model.entry.WXPayReq;
import com.eldatia.student.utils.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

@ActivityScope
public class PayPresenter extends BasePresenter<PayContract.Model, PayContract.View> {

    /**
     * Must be set before either request method runs, because each one hands it to
     * ErrorHandleSubscriber at subscribe time.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public PayPresenter(PayContract.Model model, PayContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Pay
     */
    public void requestPay(String exchangeAmount, String exchangeInfo, String payType) {
        // The request is keyed by fixed strings. The device IP is added here, so callers only
        // supply the three payment values.
        Map<String, Object> map = new HashMap<>();
        map.put("exchangeAmount", exchangeAmount);
        map.put("exchangeInfo", exchangeInfo);
        map.put("payType", payType);
        map.put("ip", NetworkUtils.getIpAddressString());
        mModel.pay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WXPayReq>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<WXPayReq> baseResponse) {
                        // Only a successful reply reaches openWeiXin. Otherwise the server's
                        // message is shown to the user.
                        if (baseResponse.getSuccess()) {
                            mRootView.openWeiXin(baseResponse.getData());
                        } else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }


    /**
     * Exchange Minute
     */
    public void requestExchangeMinute(){
        mModel.exchangeMinute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ExchangeBar>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ExchangeBar> baseResponse) {
                        if (baseResponse.getSuccess()) {
                            // On success the data is dereferenced directly to read its minute
                            // list, so a successful reply is expected to carry data.
                            mRootView.refreshPayTime(baseResponse.getData().getExchangeMinuteList());
                        } else {
                            // Unlike requestPay, an unsuccessful reply here is only logged and
                            // nothing is shown on screen.
                            Timber.e(baseResponse.getMsg());
                        }
                    }
                });
    }
}
