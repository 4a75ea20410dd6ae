/*
 * Shows the teacher profile screen: a completion progress bar, a header with subject, teaching
 * stage and years of teaching, and a three-row menu whose filled or unfilled labels come from
 * PersonSpUtil. Tapping subject or stage asks the presenter for option lists, and its callbacks
 * open a dialog or picker; the years picker is built locally. Every choice stores a flag and the
 * chosen text, then calls updateInfo, and updateInfoSuccess uses that flag to decide which label
 * and stored value to change. The menu and header are rebuilt on each onResume, so values saved on
 * other screens appear on return.
 */
package com.yj.zsh_android.ui.person.person_info.information;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.view.WheelOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yj.zsh_android.R;
import com.yj.zsh_android.adapter.PersonMenuAdapter;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.GradeBean;
import com.yj.zsh_android.bean.PersonDetailBean;
import com.yj.zsh_android.bean.PersonMenuBean;
import com.yj.zsh_android.bean.SubjectBean;
import com.yj.zsh_android.ui.person.person_info.upload_photo.UploadPhotoActivity;
import com.yj.zsh_android.utils.PersonSpUtil;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.utils.TokenUtil;
import com.yj.zsh_android.view.BottomSubjectDialog;
import com.yj.zsh_android.view.ObservableScrollView;
import com.yj.zsh_android.view.PersonProgressBarView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/information/PersonInformationActivity")
@Layout(R.layout.activity_person_info_layout)
public class PersonInformationActivity extends BaseActivity<PersonInformationPresent, PersonInformationModel> implements PersonInformationContract.View, View.OnClickListener {

    @BindView(R.id.person_info_scroll)
    ObservableScrollView personInfoScroll;

    @BindView(R.id.person_info_toolbar)
    Toolbar personInfoToolbar;

    @BindView(R.id.iv_gift)
    ImageView ivGift;

    @BindView(R.id.iv_person_back)
    ImageView ivBack;

    @BindView(R.id.person_progress)
    PersonProgressBarView personProgress;

    @BindView(R.id.menu_recycle)
    RecyclerView menuRecycle;

    private PersonMenuAdapter personMenuAdapter;
    private View headView;
    private LinearLayout layoutSubject, layoutStage, layoutAge;
    private TextView tvSubject, tvGrade, tvAge;

    private List<PersonMenuBean> personMenuBeanList = new ArrayList<>();
    /**
     * Each picker is built on first use and reused on later taps.
     */
    private OptionsPickerView mPvAgeOptions,mPvGradeOptions;
    /**
     * Created anew each time subject data arrives, and dismissed in onDestroy if it exists.
     */
    private BottomSubjectDialog bottomSubjectDialog;

    @Autowired(name = "person_data")
    PersonDetailBean personDetailBean;
    /**
     * Marks the pending edit: 1 subject, 2 teaching stage, 3 years of teaching. It is set just
     * before updateInfo and read in updateInfoSuccess, so a second choice made before the reply
     * arrives replaces it.
     */
    public int flag;
    /**
     * Chosen values are held here until the update succeeds, then shown and saved.
     */
    private String subject;
    private String age;
    private String grade;
    /**
     * Grade descriptions that feed both picker wheels; filled only while the grade picker is still
     * null.
     */
    private List<String> gradeString = new ArrayList<>();
    private List<String> subjectString = new ArrayList<>();


    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds rows and header each time, so edits made on the pages opened from this menu
        // show after returning.
        addMenu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until subject data has loaded once.
        if (bottomSubjectDialog != null) {
            bottomSubjectDialog.dismiss();
        }
    }

    @Override
    public void initView() {
        // The base toolbar is hidden; this layout's own personInfoToolbar takes its place.
        getmToolbar().setVisibility(View.GONE);
        // Fills personDetailBean, which the next lines read.
        ARouter.getInstance().inject(this);
        changeToolbar();

        if (personDetailBean != null) {
            personProgress.setProgress(personDetailBean.progressBar);
        }
    }


    // Fades the toolbar background in as the content scrolls
    private void changeToolbar() {
        // mutate gives this toolbar its own drawable state, so the alpha changes do not reach
        // other users of the same drawable; the toolbar starts fully transparent.
        personInfoToolbar.getBackground().mutate().setAlpha(0);
        personInfoScroll.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Scroll offsets 0 to 69 map to alpha y/3, so y = 60 gives 20 and the largest is
                // 23; from 70 on the alpha jumps to 225. Negative offsets leave the alpha
                // unchanged.
                if (y >= 0 && y < 70) {
                    personInfoToolbar.getBackground().mutate().setAlpha(y / 3);
                } else if (y >= 70) {
                    personInfoToolbar.getBackground().mutate().setAlpha(225);
                }
            }
        });
    }

    private void addMenu() {

        // Cleared first so repeated calls from onResume do not stack duplicate rows.
        personMenuBeanList.clear();
        PersonMenuBean personMenuBean = new PersonMenuBean();
        personMenuBean.title = "个人信息";
        personMenuBean.menuTopKey = "毕业学院";
        // Only a stored value of 1 counts as filled; anything else reads as unfilled.
        if (PersonSpUtil.getHasCollege() == 1) {
            personMenuBean.menuTopValue = "已填写";
        } else {
            personMenuBean.menuTopValue = "未填写";
        }
        personMenuBean.menuBottomKey = "教师职称";
        if (PersonSpUtil.getHasTeachTitle() == 1) {
            personMenuBean.menuBottomValue = "已填写";
        } else {
            personMenuBean.menuBottomValue = "未填写";
        }
        personMenuBeanList.add(personMenuBean);

        PersonMenuBean personMenuBean1 = new PersonMenuBean();
        personMenuBean1.title = "教学情况";
        personMenuBean1.menuTopKey = "教学经历";
        if (PersonSpUtil.getHasTeachExperience() == 1) {
            personMenuBean1.menuTopValue = "已填写";
        } else {
            personMenuBean1.menuTopValue = "未填写";
        }
        personMenuBean1.menuBottomKey = "教学特点";
        if (PersonSpUtil.getHasTeachCharacteristic() == 1) {
            personMenuBean1.menuBottomValue = "已填写";
        } else {
            personMenuBean1.menuBottomValue = "未填写";
        }
        personMenuBeanList.add(personMenuBean1);

        PersonMenuBean personMenuBean2 = new PersonMenuBean();
        personMenuBean2.title = "风采展示";
        personMenuBean2.menuTopKey = "照片上传";
        if (PersonSpUtil.getHasPhoto() == 1) {
            personMenuBean2.menuTopValue = "已填写";
        } else {
            personMenuBean2.menuTopValue = "未填写";
        }
        personMenuBean2.menuBottomKey = "视频上传";
        if (PersonSpUtil.getHasVideo() == 1) {
            personMenuBean2.menuBottomValue = "已填写";
        } else {
            personMenuBean2.menuBottomValue = "未填写";
        }
        personMenuBeanList.add(personMenuBean2);


        // Each call makes a new header and adapter, so the header views found below belong to the
        // current one.
        headView = View.inflate(this, R.layout.top_person_menu_layout, null);
        personMenuAdapter = new PersonMenuAdapter(personMenuBeanList);
        menuRecycle.setLayoutManager(new LinearLayoutManager(this));

        personMenuAdapter.addHeaderView(headView);
        // The header is attached before the adapter is set on the RecyclerView, and its views are
        // then looked up from headView.
        menuRecycle.setAdapter(personMenuAdapter);

        layoutSubject = headView.findViewById(R.id.layout_subject);
        layoutStage = headView.findViewById(R.id.layout_teach_stage);
        layoutAge = headView.findViewById(R.id.layout_teach_age);

        tvSubject = headView.findViewById(R.id.tv_subject);
        tvGrade = headView.findViewById(R.id.tv_grade);
        tvAge = headView.findViewById(R.id.tv_age);
        if (!TextUtils.isEmpty(PersonSpUtil.getSubject())) {
            tvSubject.setText(PersonSpUtil.getSubject());
        }
        // The literal text null~null is treated like an empty value, which leaves the layout's
        // default grade text.
        if (!TextUtils.isEmpty(PersonSpUtil.getGrade()) && !TextUtils.equals(PersonSpUtil.getGrade(),"null~null")) {
            tvGrade.setText(PersonSpUtil.getGrade());
        }
        if (!TextUtils.isEmpty(PersonSpUtil.getTeachAge())) {
            tvAge.setText(PersonSpUtil.getTeachAge());
        }

        layoutSubject.setOnClickListener(this);
        layoutStage.setOnClickListener(this);
        layoutAge.setOnClickListener(this);
        ivBack.setOnClickListener(this);


        personMenuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.layout_top:
                        // Positions 0, 1 and 2 follow the order the rows were added: personal
                        // info, teaching, showcase.
                        if (position == 0) {
                            ARouter.getInstance().build("/graduated_school/GraduatedSchoolActivity")
                                    .navigation();
                        } else if (position == 1) {
                            ARouter.getInstance().build("/teach_experience/TeachExperienceActivity")
                                    .navigation();
                        } else if (position == 2) {
                            // The top and bottom items of row 2 open the same upload screen and
                            // differ only in the photo_video extra.
                            ARouter.getInstance().build("/upload_photo/UploadPhotoActivity")
                                    .withInt("photo_video", UploadPhotoActivity.PHOTO_TYPE)
                                    .navigation();
                        }
                        break;
                    case R.id.layout_bottom:
                        if (position == 0) {
                            ARouter.getInstance().build("/teacher_title/TeacherTitleActivity")
                                    .navigation();
                        } else if (position == 1) {
                            ARouter.getInstance().build("/teaching_characteristics/TeachingCharacteristicsActivity")
                                    .navigation();
                        } else if (position == 2) {
                            ARouter.getInstance().build("/upload_photo/UploadPhotoActivity")
                                    .withInt("photo_video", UploadPhotoActivity.VIDEO_TYPE)
                                    .navigation();
                        }
                        break;
                }

            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_person_back:
                finish();

                break;
            case R.id.layout_subject:
                // The results come back through getSubjectDataSuccess and getGradeDataSuccess,
                // which open the choosers.
                mPresenter.getSubjectData("subject");
                break;
            case R.id.layout_teach_stage:
                mPresenter.getGradeData("grade");
                break;
            case R.id.layout_teach_age:
                // The callback captures the year list, so index options1 maps straight to its
                // text: index 4 gives 5年.
                if (mPvAgeOptions == null) {
                    List<String> ageListData = getAgeListData();
                    mPvAgeOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, view) -> {
                        flag = 3;
                        age = ageListData.get(options1);
                        // The first argument marks which field changes: 0 subject, 1 stage, 2
                        // years. Unused fields are sent as empty strings.
                        mPresenter.updateInfo("2",age, "", "");
                    }).setTitleText("教龄")
                            .setCancelColor(getResources().getColor(R.color.color_666666)).build();

                    mPvAgeOptions.setNPicker(ageListData, null, null);
                    // The back key does not dismiss the picker.
                    mPvAgeOptions.setKeyBackCancelable(false);
                }
                mPvAgeOptions.show(false);
                break;
        }
    }

    @Override
    public void getSubjectDataSuccess(List<SubjectBean> list) {

        for (int i = 0; i < list.size(); i++) {
            subjectString.add(list.get(i).description);
        }
        // Each response gets a fresh dialog; its selection callback sets flag 1 and sends the
        // subject.
        bottomSubjectDialog = new BottomSubjectDialog(this, list);
        bottomSubjectDialog.setOnSubjectSelect(s -> {
            flag = 1;
            subject = s;
            mPresenter.updateInfo("0",subject, "", "");
        });
        bottomSubjectDialog.show();
        bottomSubjectDialog.setTitle("授课科目");
    }

    @Override
    public void getGradeDataSuccess(List<GradeBean> list) {

        // The list and picker are built only the first time; later responses reuse the first grade
        // list.
        if (mPvGradeOptions == null) {
            for (int i = 0; i < list.size(); i++) {
                gradeString.add(list.get(i).description);
            }

           mPvGradeOptions = new OptionsPickerView.Builder(this, (options1, options2, option3, view) -> {
                    flag = 2;
                    // Both wheels index the same list, so a range is accepted only when the start
                    // is not after the end. For example, options1 = 2 and options2 = 5 sends
                    // grades 2 and 5 and stores them joined by a tilde; equal indexes are allowed.
                    // A reversed pair only shows a toast, and no request is sent.
                    if (options1 <= options2) {
                        String firstGrade = gradeString.get(options1);
                        String lastGrade = gradeString.get(options2);
                        grade = firstGrade + "~" + lastGrade;
                        // The range goes to the server as two fields, while grade keeps the joined
                        // text for the label and for storage.
                        mPresenter.updateInfo("1","", firstGrade, lastGrade);
                    } else {
                        ToastUtil.showToast(PersonInformationActivity.this, "前面年级不能大于后面年级");
                    }


                }).setTitleText("授课阶段")
                        .setCancelColor(getResources().getColor(R.color.color_666666)).build();

                mPvGradeOptions.setNPicker(gradeString, gradeString, null);
                // Moving the first wheel moves the second wheel to the same grade
                mPvGradeOptions.getWheelOptions().setOnSelectorChange(new WheelOptions.OnSelectorChange() {
                    @Override
                    public void onSelectorChange1(int index) {
                        mPvGradeOptions.setSelectOptions(index, index);
                    }

                    // Moving only the second wheel does nothing here, so a reversed range is
                    // caught later, at confirmation.
                    @Override
                    public void onSelectorChange2(int index) {

                    }
                });
                mPvGradeOptions.setKeyBackCancelable(false);
            }

           // Shown on every response, whether the picker was just built or reused.
           mPvGradeOptions.show(false);

    }

    @Override
    public void updateInfoSuccess() {
        // A flag of 0, the value before any choice, matches no case and changes nothing. Each case
        // shows and saves its value, so the next addMenu reads it back.
        switch (flag) {
            case 1:
                tvSubject.setText(subject);
                PersonSpUtil.saveSubject(subject);
                break;
            case 2:
                tvGrade.setText(grade);
                PersonSpUtil.saveGrade(grade);
                break;
            case 3:
                tvAge.setText(age);
                PersonSpUtil.saveTeachAge(age);
                break;
        }
    }


    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void onLongToken() {
        TokenUtil.TokenLogin();
    }

    @Override
    public void ToastErrorMessage(String message) {
        ToastUtil.showToast(this, message);
    }

    /**
     * Yields 59 labels, 1年 through 59年; list index i stands for i + 1 years.
     */
    private List<String> getAgeListData() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i < 60; i++) {
            list.add(i + "年");
        }
        return list;
    }

}
