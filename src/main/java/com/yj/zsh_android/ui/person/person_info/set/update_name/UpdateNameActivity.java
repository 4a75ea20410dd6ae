/*
 * Lets the user edit their nickname. The field starts with the "nike_name" extra, and tapping the
 * menu text sends the trimmed text through UpdateNamePresent. On success the new name is posted on
 * EventBus and the screen closes. The presenter reports loading, errors, an expired token and
 * success through the View methods here, and the name kept from the tap is the one that gets
 * posted.
 */
package com.yj.zsh_android.ui.person.person_info.set.update_name;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yj.zsh_android.R;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.event.StringEvent;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.utils.TokenUtil;

import org.greenrobot.eventbus.EventBus;

@Layout(R.layout.activity_update_name_layout)
@Route(path = "/update_name/UpdateNameActivity")
public class UpdateNameActivity extends BaseActivity<UpdateNamePresent, UpdateNameModel> implements UpdateNameContract.View {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_clean)
    ImageView ivClean;

    @Autowired(name = "nike_name")
    String nikeName;

    private String name;

    @Override
    public void initView() {
        getmTvTitle().setText("更改昵称");
        getTvMenu().setText("完成");
        // Injection has to run before the field is filled below, because it is what sets nikeName
        // from the Intent; a missing extra leaves it null, which TextView shows as empty text.
        ARouter.getInstance().inject(this);
        getTvMenu().setVisibility(View.VISIBLE);
        etName.setText(nikeName);
        getTvMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in a field so updateNameSuccess posts exactly what was sent; " ab " is
                // sent as "ab", while input of only spaces trims to "" and just raises the toast.
                name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast(UpdateNameActivity.this, "昵称不能为空");
                } else {
                    mPresenter.updateName(name);
                }
            }
        });

        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etName.setText("");
            }
        });
    }

    @Override
    public void updateNameSuccess() {
        EventBus.getDefault().post(new StringEvent(name, 10));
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
    public void ToastErrorMessage(String message) {
        ToastUtil.showToast(this, message);
    }
}
