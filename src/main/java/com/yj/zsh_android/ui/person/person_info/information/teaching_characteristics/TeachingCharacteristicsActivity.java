/*
 * Screen for viewing and editing the teaching characteristics text. initView asks the presenter to
 * query the saved record. A successful query fills the EditText and records teachingId. Pressing
 * the complete button sends the trimmed text, along with that id, back through the presenter. Once
 * the save succeeds, the screen stores a flag through PersonSpUtil and closes. teachingId is the
 * one piece of state shared between the query and the save, so the save only counts as an update
 * if a query result has already arrived.
 */
package com.yj.zsh_android.ui.person.person_info.information.teaching_characteristics;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yj.zsh_android.R;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.CharacteristicsBean;
import com.yj.zsh_android.utils.PersonSpUtil;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.utils.TokenUtil;

@Route(path = "/teaching_characteristics/TeachingCharacteristicsActivity")
@Layout(R.layout.activity_teaching_character_layout)
public class TeachingCharacteristicsActivity extends BaseActivity<TeachingCharacteristicsPresent, TeachingCharacteristicsModel>
        implements TeachingCharacteristicsContract.View {

    @BindView(R.id.et_character_des)
    EditText etCharacterDes;
    @BindView(R.id.btn_character_complete)
    Button btnCharacterComplete;

    /**
     * Stays -1 until queryCharacteristicsSuccess replaces it with the server's id. The presenter
     * sends no teachingId while the value is still -1.
     */
    private int teachingId = -1;    //-1 代表没有填写过特点

    @Override
    public void initView() {
        getmTvTitle().setText("教学特点");
        // The loading indicator and the query result both arrive through the View callbacks below,
        // not as a return value.
        mPresenter.queryCharacteristics();
    }

    @OnClick({R.id.btn_character_complete})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_character_complete) {
            // Trimming means input made only of spaces counts as empty, so it is rejected with a
            // toast and no request is sent.
            String content = etCharacterDes.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast(this, "教学特点不能为空");
                return;
            }
            mPresenter.addOrChangeCharacteristics(content, teachingId);
        }
    }

    @Override
    public void queryCharacteristicsSuccess(CharacteristicsBean characteristicsBean) {
        // With no stored record, the field stays blank and teachingId stays -1, so the next save
        // goes out without an id.
        if (characteristicsBean == null)
            return;
        etCharacterDes.setText(characteristicsBean.getTeachingContent());
        teachingId = characteristicsBean.getTeachingId();
    }

    @Override
    public void addOrChangeCharacteristicsSuccess() {
        // The flag is saved before finish, so other screens that read PersonSpUtil see the new
        // value once this activity closes.
        PersonSpUtil.saveHasTeachCharacteristic(1);
        finish();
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
    public void ToastErrorMessage(String msg) {
        ToastUtil.showToast(this, msg);
    }
}
