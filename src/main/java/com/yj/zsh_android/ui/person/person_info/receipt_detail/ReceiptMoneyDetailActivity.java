/*
 * Shows one income record handed over by routing. initView sets the title, lets ARouter copy the
 * ReceiptMoneyListBean out of the intent, then writes payer, time, serial number, receivable
 * amount and scholarship discount into the bound text views.
 */
package com.yj.zsh_android.ui.person.person_info.receipt_detail;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yj.zsh_android.R;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.ReceiptMoneyListBean;

@Route(path = "/receipt_detail/ReceiptMoneyDetailActivity")
@Layout(R.layout.activity_receipt_money_detail)
public class ReceiptMoneyDetailActivity extends BaseActivity {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_serial_number)
    TextView tvSerialNumber;
    @BindView(R.id.tv_of_money)
    TextView tvMoney;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    //收入详情
    @Autowired(name = "money_list_bean")
    ReceiptMoneyListBean mMoneyListBean;


    @Override
    public void initView() {
        getmTvTitle().setText("结果详情");
        // Must come before any read of mMoneyListBean, because the injection is the only thing
        // here that sets that field.
        ARouter.getInstance().inject(this);

        String payer = mMoneyListBean.getPayer();
        // A null or empty payer shows the anonymous-user label instead of a blank row.
        tvName.setText(
                TextUtils.isEmpty(payer)?"匿名用户":payer
        );
        tvTime.setText(mMoneyListBean.getCreateTime());
        tvSerialNumber.setText(mMoneyListBean.getGatheringSerialNumber());
        tvMoney.setText(String.valueOf(mMoneyListBean.getReceivableAmount()));
        int discountScholarship = mMoneyListBean.getDiscountScholarship();
        // Concatenation turns the int into text. Passing the bare int to setText would be taken as
        // a string resource id. A discount of 5 shows as "抵扣5".
        tvDiscount.setText("抵扣"+String.valueOf(discountScholarship));
    }

}
