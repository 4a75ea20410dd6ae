/*
 * Lets the user enter an amount and, once the server accepts it, opens the receipt screen with the
 * result. The text watcher keeps the delete icon and the button's clickability and background in
 * step with the input. A button click keeps the trimmed text in mMoney and sends it through
 * SetMoneyPresent. Its success callback copies mMoney into the returned bean before navigating.
 */
package com.yj.zsh_android.ui.person.person_info.set_money;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yj.zsh_android.R;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.SetMoneyBean;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.utils.TokenUtil;

@Layout(R.layout.activity_set_money_layout)
@Route(path = "/set_money/SetMoneyActivity")
public class SetMoneyActivity extends BaseActivity<SetMoneyPresent, SetMoneyModel> implements SetMoneyContract.View {
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.ic_del)
    ImageView icDel;
    @BindView(R.id.btn_trans_money)
    Button btnTransMoney;

    /**
     * Holds the text last sent, so setMoneySuccess can put that same value into the bean.
     */
    private String mMoney;

    @Override
    public void initView() {
        getmTvTitle().setText("设置金额");
        addListener();
    }

    private void addListener() {
        // The button state follows the text; until the first edit it is off, set after its click
        // listener below.
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the trimmed text, as it is sent, so spaces alone leave the button off.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    // Empty input hides the delete icon and greys the button out; any other text
                    // shows the icon and restores the primary background.
                    icDel.setVisibility(View.GONE);
                    btnTransMoney.setClickable(false);
                    btnTransMoney.setBackground(getResources().getDrawable(R.drawable.draw_radius_50_c3c3c3));
                } else {
                    icDel.setVisibility(View.VISIBLE);
                    btnTransMoney.setClickable(true);
                    btnTransMoney.setBackground(getResources().getDrawable(R.drawable.draw_radius_10_primary));
                }
            }
        });

        btnTransMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount goes out as a string, with no parsing here; " 12.5 " is sent as
                // "12.5".
                mMoney = etMoney.getText().toString().trim();
                mPresenter.setMoney(mMoney);
            }
        });
        // setOnClickListener made the button clickable; nothing is typed yet.
        btnTransMoney.setClickable(false);
    }

    @Override
    public void setMoneySuccess(SetMoneyBean setMoneyBean) {
        // The bean's amount is replaced by the typed text before the bean is passed on as a
        // Parcelable under "set_money".
        setMoneyBean.setMoney(mMoney);
        ARouter.getInstance()
                .build("/receipt/ReceiptMoneyActivity")
                .withParcelable("set_money", setMoneyBean)
                .navigation();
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
        // Dismisses the loading view here as well before showing the message.
        hideLoadingView();
        ToastUtil.showToast(this, message);
    }
}
