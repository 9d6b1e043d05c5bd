/*
 * Lets the logged-in user complete a profile (name, sex, grade, region, birthday, school) and
 * submit it, or skip straight to the main tab screen. Every picker writes both the shown text and
 * the stored value into one UserInfo loaded from CommonUtils, and that same object is checked by
 * getUserInfo and passed to the presenter's requestCommit. Region data is parsed from
 * ProvinceJsonManager into six parallel lists, delivered on the main thread. The region picker
 * reads names from the name lists and codes from the value lists at the same indices, and it
 * remembers the last indices it chose. Count-down callbacks from the presenter disable and relabel
 * the verification-code button.
 */
package com.eldatia.student.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.eldatia.student.R;
import com.eldatia.student.app.manager.ProvinceJsonManager;
import com.eldatia.student.di.component.DaggerCompleteInfoComponent;
import com.eldatia.student.di.module.CompleteInfoModule;
import com.eldatia.student.mvp.contract.CompleteInfoContract;
import com.eldatia.student.mvp.model.entry.ProvinceSource;
import com.eldatia.student.mvp.model.entry.UserInfo;
import com.eldatia.student.mvp.presenter.CompleteInfoPresenter;
import com.eldatia.student.utils.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CompleteInfoActivity extends BaseActivity<CompleteInfoPresenter> implements CompleteInfoContract.View {
    @BindView(R.id.ll_grade)
    LinearLayout ll_grade;
    @BindView(R.id.ll_sex)
    LinearLayout ll_sex;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.ll_birthday)
    LinearLayout ll_birthday;
    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.btn_skip)
    Button btn_skip;

    @BindView(R.id.btn_get_verifycode)
    Button btn_get_verifycode;
    @BindView(R.id.et_verifycode)
    EditText et_verifycode;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_school)
    TextView et_school;
    @BindView(R.id.tv_eldatia)
    TextView tv_eldatia;
    /**
     * Injected by the component and passed to the subscriber, so an error during region parsing is
     * routed to this handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Created on the first showLoading and reused after that.
     */
    private Dialog processDialog;
    /**
     * The single object that the pickers change and that commit sends; changes made here persist
     * even when validation fails.
     */
    private UserInfo userInfo;             //用户信息

    /**
     * Name and value arrays are parallel: the same index gives the grade's display name and its
     * stored value.
     */
    String[] ARRAY_GRADE_NAME;
    String[] ARRAY_GRADE_VALUE;
    String[] ARRAY_SUBJECT_NAME;

    /**
     * Parallel lists: options1Items[p] is a province name and options1ItemsValue[p] its code; the
     * second level is indexed [p][c] and the third [p][c][a]. They stay empty until parsing
     * finishes.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<String> options1ItemsValue = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2ItemsValue = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3ItemsValue = new ArrayList<>();
    /**
     * Start date for the birthday picker; the month is 0-based, as Calendar and DatePickerDialog
     * both use it.
     */
    private int year;
    private int month;
    private int day;
    /**
     * The same string is shown in the label and stored as the sex value.
     */
    final String[] sexes = {"\u7537", "\u5973"};

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCompleteInfoComponent
                .builder()
                .appComponent(appComponent)
                .completeInfoModule(new CompleteInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_complete_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The user info must be non-null here, because the next lines dereference it immediately.
        userInfo = CommonUtils.getUserInfo(this);
        ARRAY_GRADE_NAME = getResources().getStringArray(R.array.student_grade_name);
        ARRAY_GRADE_VALUE = getResources().getStringArray(R.array.student_grade_value);
        ARRAY_SUBJECT_NAME = getResources().getStringArray(R.array.subject_name);
        tv_eldatia.setText(userInfo.getZhdId());
        // No subscribeOn is applied, so the parsing in subscribe runs on the thread that calls
        // initData; observeOn only moves the result delivery to the main thread.
        Observable.create(new ObservableOnSubscribe<ProvinceSource>() {
            @Override
            public void subscribe(ObservableEmitter<ProvinceSource> emitter) throws Exception {
                //解析数据 作为省市区选择列表
                ProvinceJsonManager manager = new ProvinceJsonManager(getActivity());
                ProvinceSource source = manager.getProvinceSource();
                emitter.onNext(source);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<ProvinceSource>(mErrorHandler) {
            @Override
            public void onNext(ProvinceSource source) {
                // The lists are replaced as a whole, and a picker opened after this point sees the
                // parsed data.
                options1Items = source.getOptions1Items();
                options1ItemsValue = source.getOptions1ItemsValue();
                options2Items = source.getOptions2Items();
                options2ItemsValue = source.getOptions2ItemsValue();
                options3Items = source.getOptions3Items();
                options3ItemsValue = source.getOptions3ItemsValue();
            }
        });
        Calendar c = Calendar.getInstance();
        // The picker opens fourteen years before today: if the current year is Y, it starts at
        // Y-14 with today's month and day.
        year = c.get(Calendar.YEAR) - 14;
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    @OnClick({R.id.ll_grade, R.id.ll_city, R.id.ll_sex,
            R.id.ll_birthday, R.id.btn_skip, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            //修改并提交用户信息
            case R.id.btn_commit:
                // getUserInfo returns null when a required field is missing, and that null is
                // still passed to requestCommit.
                mPresenter.requestCommit(getUserInfo());
                break;
            //跳转到主页面
            case R.id.btn_skip:
                // Opens the main tab screen and finishes this one, so back does not return here.
                launchActivity(new Intent(this, MainTabActivity.class));
                killMyself();
                break;
            case R.id.ll_city:                                          //地区
                // Hides the keyboard so it does not cover the bottom picker.
                DeviceUtils.hideSoftKeyboard(this, getWindow().getDecorView());
                OnOptionsSelectListener listener = new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = options1Items.get(options1)
                                + "-" + options2Items.get(options1).get(option2)
                                + "-" + options3Items.get(options1).get(option2).get(options3);
                        tv_city.setText(tx);
                        userInfo.setProvinceCode(options1ItemsValue.get(options1));
                        userInfo.setProvinceValue(options1Items.get(options1));
                        userInfo.setCityCode(options2ItemsValue.get(options1).get(option2));
                        userInfo.setCityValue(options2Items.get(options1).get(option2));
                        userInfo.setAreaCode(options3ItemsValue.get(options1).get(option2).get(options3));
                        userInfo.setAreaValue(options3Items.get(options1).get(option2).get(options3));
                        // Remembered so the next opening starts on the same choice.
                        curOptions1 = options1;
                        curOptions2 = option2;
                        curOptions3 = options3;
                    }
                };
                ViewGroup vg = getWindow().getDecorView().findViewById(android.R.id.content);
                // The picker is attached to the content view of this window.
                OptionsPickerView pvCity = new OptionsPickerBuilder(this, listener).setDecorView(vg).build();
                pvCity.setPicker(options1Items, options2Items, options3Items);//三级选择器
                // Starts at 0,0,0 the first time, then at the last confirmed choice.
                pvCity.setSelectOptions(curOptions1, curOptions2, curOptions3);
                pvCity.show();
                break;
            case R.id.ll_grade:                                         //年级
                DeviceUtils.hideSoftKeyboard(this, getWindow().getDecorView());
                new AlertDialog.Builder(this)
                        .setItems(ARRAY_GRADE_NAME, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The picked index selects the shown name, the stored grade value
                                // and the grade value name; getUserInfo checks only the value
                                // name.
                                tv_grade.setText(ARRAY_GRADE_NAME[which]);
                                userInfo.setGrade(ARRAY_GRADE_VALUE[which]);
                                userInfo.setGradeValue(ARRAY_GRADE_NAME[which]);
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.ll_sex:                                           //性别
                DeviceUtils.hideSoftKeyboard(this, getWindow().getDecorView());
                new AlertDialog.Builder(this)
                        .setItems(sexes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A dialog built with setItems closes itself after an item is
                                // picked, so no dismiss call is needed here.
                                tv_sex.setText(sexes[which]);
                                userInfo.setSexValue(sexes[which]);
                            }
                        })
                        .show();
                break;
            case R.id.ll_birthday:                                                  //生日选择
                DeviceUtils.hideSoftKeyboard(this, getWindow().getDecorView());     //软件盘隐藏
                // No date listener is passed: the date is read only in the positive button handler
                // below.
                final DatePickerDialog datePickerDialog = new DatePickerDialog(this, null, year, month, day);
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "\u786e\u5b9a",
                        (dialog, which) -> {      //获取日历控件对象
                            DatePicker datePicker = datePickerDialog.getDatePicker();
                            // getMonth is 0-based, so 1 is added and there is no zero padding: day
                            // 5 of the third month of year Y gives "Y-3-5".
                            String date = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                            tv_birthday.setText(date);
                            userInfo.setBirthday(date);
                            dialog.dismiss();
                        });
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "\u53d6\u6d88",
                        (dialog, which) -> datePickerDialog.dismiss());
                datePickerDialog.show();
                break;
            case R.id.btn_get_verifycode:                                           //获取验证码
                mPresenter.startCountDown();
                break;
        }
    }

    /**
     * Start at 0 and are updated only when a region is confirmed.
     */
    private int curOptions1 = 0;        //当前选择的省级项坐标
    private int curOptions2 = 0;        //当前选择的市级项坐标
    private int curOptions3 = 0;        //当前选择的区级项坐标

    /**
     * 检查输入信息是否有效，获取输入的用户信息
     */
    private UserInfo getUserInfo() {
        // Checks run in order (name, sex, grade, area code) and the first one to fail shows its
        // message and returns null; the name is already written into userInfo before the later
        // checks.
        if (TextUtils.isEmpty(et_name.getText())) {
            showMessage("\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a");
            return null;
        }
        userInfo.setName(et_name.getText().toString());
        if (TextUtils.isEmpty(userInfo.getSexValue())) {
            showMessage("\u6027\u522b\u4e0d\u80fd\u4e3a\u7a7a");
            return null;
        }
        if (TextUtils.isEmpty(userInfo.getGradeValue())) {
            showMessage("\u5e74\u7ea7\u4e0d\u80fd\u4e3a\u7a7a");
            return null;
        }
        // The city check uses the area code, which only the region picker sets, so a region must
        // have been chosen down to the third level.
        if (TextUtils.isEmpty(userInfo.getAreaCode())) {
            showMessage("\u57ce\u5e02\u4e0d\u80fd\u4e3a\u7a7a");
            return null;
        }
        // School and birthday are optional and are copied from whatever text is shown, so an
        // unpicked birthday stores the label's current text.
        userInfo.setSchool(et_school.getText().toString());
        userInfo.setBirthday(tv_birthday.getText().toString());
        return userInfo;
    }

    @Override
    public void countDownStart(int second) {
        // Disables the button while the count runs, so no new code can be requested, and shows the
        // seconds left in its label.
        if (btn_get_verifycode != null) {
            btn_get_verifycode.setEnabled(false);
            btn_get_verifycode.setText("\u91cd\u65b0\u83b7\u53d6(" + second + ")");
        }
    }

    @Override
    public void countDownFinish() {
        // Enables the button again and restores its original label once the count ends.
        if (btn_get_verifycode != null) {
            btn_get_verifycode.setEnabled(true);
            btn_get_verifycode.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
        }
    }

    @Override
    public void showLoading() {
        // The first call creates the dialog through CommonUtils; later calls show that same dialog
        // again.
        if (processDialog != null) {
            processDialog.show();
        } else {
            processDialog = CommonUtils.showProcessDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        if (processDialog != null) {
            processDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    public void showAvatar(String imgUrl) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
