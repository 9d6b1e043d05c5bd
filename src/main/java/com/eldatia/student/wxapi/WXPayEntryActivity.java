/*
 * Receives WeChat SDK callbacks by passing each launching intent to the application's shared
 * WXApi, which then calls onReq or onResp here. Requests are only logged. For pay responses, error
 * code 0 posts true and any other code posts false to the default EventBus under the "wxpay" tag,
 * then the activity finishes.
 */
package com.eldatia.student.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.eldatia.student.app.EldaTiaApplication;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		EldaTiaApplication.WXApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls return this newer intent, not the
		// first one.
		setIntent(intent);
		EldaTiaApplication.WXApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		Timber.e("BaseReq = " + req.getType() + "  " + req.openId);
	}

	@Override
	public void onResp(BaseResp baseResp) {
		Timber.e("baseResp getType =  " + baseResp.getType() + "  errStr = " + baseResp.errStr + "   errCode = " + baseResp.errCode);
		// Responses other than payment are logged only and leave the activity open.
		if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
			switch (baseResp.errCode)
			{
				case 0:
					postEventBus(true);
					break;
				// Code -2 and every unlisted code post the same false result.
				case -2:
					postEventBus(false);
					break;
				default:
					postEventBus(false);
					break;
			}
		}
	}

	private void postEventBus(boolean isSuccess){
		EventBus.getDefault().post(isSuccess,"wxpay");
		this.finish();
	}
}
