/*
 * Shows the student's profile and edits the avatar and birthday. initData fills name, sex, city
 * and grade from the stored user info, loads the round avatar, and sets the birthday picker to
 * start 14 years before today. Tapping the avatar offers the camera or the gallery. Results come
 * back to onActivityResult under three request codes (crop, capture and select), and each one
 * hands a local file path to presenter.uploadAvatar. Picking a birthday shows it on screen and
 * sends a UserInfo that holds only that birthday to requestCommit under the key "birthday".
 */
package com.eldatia.student.mvp.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.app.IActivityToolBar;
import com.eldatia.student.app.imageloader.ImageConfigImpl;
import com.eldatia.student.di.component.DaggerMyInformationComponent;
import com.eldatia.student.di.module.MyInformationModule;
import com.eldatia.student.mvp.contract.MyInformationContract;
import com.eldatia.student.mvp.model.entry.ImageItem;
import com.eldatia.student.mvp.model.entry.UserInfo;
import com.eldatia.student.mvp.presenter.MyInfomationPresenter;
import com.eldatia.student.utils.CommonUtils;
import com.eldatia.student.utils.ImageUtils;
import com.eldatia.student.utils.IntentUtils;
import com.eldatia.student.widget.ListChoiceDialog;

import java.io.File;
import java.util.Calendar;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class MyInformationActivity extends BaseActivity<MyInfomationPresenter> implements IActivityToolBar, MyInformationContract.View {

    @BindView(R.id.btn_change_mobile)
    Button              btn_change_mobile;  //修改绑定手机号
    @BindView(R.id.iv_add_avatar)
    ImageView           iv_add_avatar;      //头像
    @BindView(R.id.tv_name)
    TextView            tv_name;            //名字
    @BindView(R.id.tv_mobile)
    TextView            tv_mobile;          //手机号码
    @BindView(R.id.tv_sex)
    TextView            tv_sex;             //性别
    @BindView(R.id.tv_birthday)
    TextView            tv_birthday;        //生日
    @BindView(R.id.tv_city)
    TextView            tv_city;            //所在城市
    @BindView(R.id.tv_grade)
    TextView            tv_grade;           //年级

    @BindView(R.id.ll_name)
    LinearLayout        ll_name;            //修改名字
    @BindView(R.id.ll_birthday)
    LinearLayout        ll_birthday;        //修改出生年月日
    @BindView(R.id.ll_city)
    LinearLayout        ll_city;            //修改所在城市
    @BindView(R.id.ll_grade)
    LinearLayout        ll_grade;           //修改年级
    @BindView(R.id.ll_mobile)
    LinearLayout        ll_mobile;          //修改手机号码
    @BindView(R.id.ll_sex)
    LinearLayout        ll_sex;             //修改性别

    private ImageLoader mImageLoader;       //图片加载类

    /**
     * day, year and month are the picker's starting date; month is zero-based, as both
     * Calendar.MONTH and DatePickerDialog use it.
     */
    private int         day;
    private int         year;
    private int         month;
    private UserInfo    userInfo;
    /**
     * Camera output file path; set just before the camera starts and read back when the capture
     * result arrives.
     */
    private String      outPutPath;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_info;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyInformationComponent.builder()
                .appComponent(appComponent)
                .myInformationModule(new MyInformationModule(this))
                .build()
                .inject(this);
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userInfo = CommonUtils.getUserInfo(this);//获取用户信息
        // Restores the path saved in onSaveInstanceState, so a capture result delivered after the
        // screen is recreated still knows its file.
        if (savedInstanceState != null) {
            outPutPath = savedInstanceState.getString("outPutPath");
        }
        showAvatar(userInfo.getHeadImagePage());
        tv_name.setText(userInfo.getName());
        tv_sex.setText(userInfo.getSexValue());
        tv_city.setText(userInfo.getCityValue());
        tv_grade.setText(userInfo.getGradeValue());
        Calendar calendar = Calendar.getInstance();
        // For a current year Y, the picker opens at year Y minus 14, on today's month and day.
        year = calendar.get(Calendar.YEAR) - 14;
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // The three numbers are joined with no separators, so the log shows them run together.
        Timber.i("date = " + year + month + day);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera can be in front when the system recreates this screen, so its output path
        // is kept with the state.
        outState.putString("outPutPath", outPutPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case EldaTiaConstants.CHOOSE_CUT:
                // Both the intent and its Uri must be present; ImageUtils turns the content Uri
                // into a file path for the upload.
                if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                    String path = ImageUtils.getFilePathWithUri(this, data.getData());
                    mPresenter.uploadAvatar(path);
                }
                break;
            // outPutPath is set only by the first choice in the avatar dialog, and kept across a
            // recreation. This branch reads nothing from data and uploads that saved path.
            case EldaTiaConstants.IMAGE_CAPTURE:
                if (resultCode == RESULT_OK) {
                    mPresenter.uploadAvatar(outPutPath);
                }
                break;
            case EldaTiaConstants.IMAGE_SELECT:
                // The chosen picture comes as the serializable extra "pic"; a null item or an
                // empty path uploads nothing.
                if (resultCode == RESULT_OK && data != null) {
                    ImageItem imageItem = (ImageItem) data.getSerializableExtra("pic");
                    if (imageItem != null && !TextUtils.isEmpty(imageItem.getPath())) {
                        mPresenter.uploadAvatar(imageItem.getPath());
                    }
                }
                break;
        }
        // super runs after the switch, so the base class still sees every result, including the
        // ones handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_add_avatar,R.id.ll_name,R.id.ll_mobile,R.id.ll_sex,R.id.ll_birthday,R.id.ll_city,R.id.ll_grade,R.id.btn_change_mobile})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_add_avatar:  //添加头像
                // The item order sets the index passed as which: 0 is the camera and 1 is the
                // gallery, matching the cases below.
                String[] choices = {"拍照", "从相册选择"};
                new ListChoiceDialog.Builder(getActivity()).setItems(choices, (dialog, which) -> {
                    dialog.dismiss();
                    switch (which) {
                        case 0:
                            // A new temp path for each capture, set before the camera starts so
                            // that both the result handler and the saved state see it.
                            outPutPath = ImageUtils.getTempPath();
                            IntentUtils.createCameraIntent(this, outPutPath);
                            break;
                        case 1:
                            //相册
                            IntentUtils.openSelectPics(getActivity(), 1, true);
                    }
                }).create().show();
                break;
            case R.id.ll_birthday:
                // No date-set listener is given; the chosen date is read straight from the picker
                // in the positive button handler.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, null, year, month, day);
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", (dialog, which) -> {
                    // The picker's month is zero-based, hence +1: month index 2 and day 5 of year
                    // Y give "Y/3/5", with no zero padding.
                    tv_birthday.setText(datePickerDialog.getDatePicker().getYear() + "/" + (datePickerDialog.getDatePicker().getMonth()+1) + "/" +datePickerDialog.getDatePicker().getDayOfMonth());
                    // A new UserInfo carrying only the birthday; the second argument names the
                    // field being changed.
                    UserInfo info = new UserInfo();
                    info.setBirthday(tv_birthday.getText().toString());
                    // The birthday text is set before the request is made, not after it returns.
                    mPresenter.requestCommit(info,"birthday");
                    datePickerDialog.dismiss();
                });
                // The year, month and day fields are never updated by a pick, so each time the
                // dialog opens it starts again at the initial date.
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog, which) -> {
                    datePickerDialog.dismiss();
                });
                datePickerDialog.show();
                break;
        }
    }

    /**
     * 从选择列表中获取图片并打开裁剪工具
     */
    @Subscriber
    public void getImagePath(ImageItem item){
        // A null item is ignored; otherwise the item's path is wrapped in a File and turned into a
        // Uri before the crop tool opens on it.
        if (item != null){
            File file = new File(item.getPath());
            ImageUtils.openCropTool(this, ImageUtils.getUriFromFile(this, file), false);
        }
    }

    @Override
    public void showAvatar(String url) {
        // Part of the view contract as well, so the presenter can call it with a new url; the
        // image is always cropped to a circle.
        mImageLoader.loadImage(this, ImageConfigImpl
                .builder()
                .url(url)
                .isCircle(true)
                .imageView(iv_add_avatar)
                .build());
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this,message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean getToolbarBackVisible() {
        // The back button shows, on a white toolbar with a dark slate blue title; the two values
        // below are color resource ids, not colors.
        return true;
    }

    @Override
    public int getToolbarBackgroudColor() {
        return R.color.white;
    }

    @Override
    public int getToolbarTitleColor() {
        return R.color.darkSlateBlue;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
