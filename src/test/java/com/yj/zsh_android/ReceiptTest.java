/*
 * Robolectric tests for collecting money from the person tab. openSetMoney logs in, opens the main
 * screen and goes to the amount page. openReceipt submits an amount and builds the receipt page
 * from the intent that the amount page started, with the option of recording payments first.
 * waitStarted reads the next started intent, which the tests either check or pass to a new page.
 * Payments come in through ScholarshipApi.payQr, and every controller built is kept in opened for
 * tearDown.
 */
package com.yj.zsh_android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.SetMoneyBean;
import com.yj.zsh_android.constant.BasicMapParams;
import com.yj.zsh_android.host.Host;
import com.yj.zsh_android.ui.login.LoginActivity;
import com.yj.zsh_android.ui.person.person_info.receipt.ReceiptMoneyActivity;
import com.yj.zsh_android.ui.person.person_info.receipt_detail.ReceiptMoneyDetailActivity;
import com.yj.zsh_android.ui.person.person_info.set_money.SetMoneyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.ApiStandIn;
import server.ScholarshipApi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yj.zsh_android.host.Host.text;

/**
 * Collect money from the person tab: set an amount, show its QR code with the payments
 * made to it, and a payment's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {
    /**
     * Controllers built by the helpers, closed after each test unless the page already destroyed
     * itself.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @After
    public void tearDown() {
        // Pages that finished and were destroyed during the test are skipped rather than destroyed
        // a second time.
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    @Test
    public void setAmountOpensTheReceiptPageWithTheAmountAsSent() {
        SetMoneyActivity set = openSetMoney("13812000001");
        EditText money = set.findViewById(R.id.et_money);
        View button = set.findViewById(R.id.btn_trans_money);
        // The submit button is clickable only while the amount field has text, and the clear icon
        // is shown only then too.
        assertFalse(button.isClickable());
        money.setText("50");
        assertTrue(button.isClickable());
        assertEquals(View.VISIBLE, set.findViewById(R.id.ic_del).getVisibility());
        money.setText("");
        assertFalse(button.isClickable());
        assertEquals(View.GONE, set.findViewById(R.id.ic_del).getVisibility());

        money.setText("50");
        button.performClick();
        Intent receipt = waitStarted();
        assertEquals(ReceiptMoneyActivity.class.getName(), receipt.getComponent().getClassName());
        SetMoneyBean bean = receipt.getParcelableExtra("set_money");
        assertEquals("50", bean.getMoney());
        // The content the receipt page encodes is the pay id after a fixed key, built when the
        // amount was submitted.
        assertEquals("qrCodePayId=" + bean.getQrCodePayId(), bean.getContent());
    }

    @Test
    public void receiptPageShowsTheQrCodeAndListsThePaymentsToIt() throws Exception {
        ReceiptMoneyActivity receipt = openReceipt("13812000002", "88", false);
        SetMoneyBean bean = receipt.getIntent().getParcelableExtra("set_money");
        assertEquals("¥88", text(receipt, R.id.tv_money));
        // The QR image is read back from the ImageView and decoded with ZXing, so the test checks
        // what a scanner would see.
        Bitmap qr = ((BitmapDrawable) ((ImageView) receipt.findViewById(R.id.iv_zxing)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The decoded text is a fixed prefix joined by '&' to the bean's content.
        assertEquals("http://qr.example&qrCodePayId=" + bean.getQrCodePayId(), decoded);

        // a payer scans it; the page's poll brings the payment in
        RecyclerView rv = receipt.findViewById(R.id.rv_set_money);
        // No payments exist yet, so the list starts empty.
        assertEquals(0, rv.getAdapter().getItemCount());
        // A payment is recorded after the page opened, so only the page's own reload can bring it
        // into the list.
        ScholarshipApi.payQr(bean.getQrCodePayId(), "王老师家长", 1);
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // Lays out the page so the new row has views to read its text from.
        layout(receipt);
        assertEquals("王老师家长", Host.texts(rv).get(0));

        receipt.getmIvBack().performClick();
        Intent main = waitStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Going back reopens the main screen with main_select 4, the same bottom-bar index used to
        // reach the person tab.
        assertEquals(4, main.getIntExtra("main_select", -1));
    }

    @Test
    public void aPaymentRowOpensItsDetail() {
        ReceiptMoneyActivity receipt = openReceipt("13812000003", "120", true);
        RecyclerView rv = receipt.findViewById(R.id.rv_set_money);
        // Two payments were made before the page opened, so both come with the first load.
        Host.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        layout(receipt);
        // The payment with a null name was made second, so rows run newest first and a null name
        // gets a fixed label.
        assertEquals(Arrays.asList("匿名用户", "李同学"), names(rv));
        // Child 1 is the earlier payment made by a named payer for the amount 120.
        rv.getChildAt(1).performClick();
        Intent detail = waitStarted();
        ReceiptMoneyDetailActivity page = Robolectric.buildActivity(ReceiptMoneyDetailActivity.class, detail).setup().get();
        assertEquals("李同学", text(page, R.id.tv_name));
        assertEquals("120", text(page, R.id.tv_of_money));
        // The detail page shows the full amount and a discount of 0 for this payment.
        assertEquals("抵扣0", text(page, R.id.tv_discount));
        assertTrue(text(page, R.id.tv_serial_number).startsWith("SK"));
        assertFalse(text(page, R.id.tv_time).isEmpty());
    }

    @Test
    public void aRefusedAmountIsToastedAndAnExpiredLoginOpensLogin() {
        String phone = "13812000004";
        SetMoneyActivity set = openSetMoney(phone);
        EditText money = set.findViewById(R.id.et_money);
        // Zero and a fractional amount are both refused with the same toast, and no page is
        // opened.
        for (String refused : new String[]{"0", "12.5"}) {
            money.setText(refused);
            set.findViewById(R.id.btn_trans_money).performClick();
            Host.waitFor(() -> "收款金额须为整数元".equals(ShadowToast.getTextOfLatestToast()));
            // Clears the toast so the next amount's wait cannot be met by the previous toast.
            ShadowToast.reset();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }

        // a login on another phone ends this session
        Map<String, Object> login = BasicMapParams.getParams();
        // A fresh SMS code and login for the same phone through the API, which ends the session
        // the pages were using.
        login.put("codeType", "1");
        login.put("phone", phone);
        RetrofitManager.getInstance().getRequestService().sendCode(login).blockingFirst();
        login.put("smsCode", ApiStandIn.lastCode(phone));
        RetrofitManager.getInstance().getRequestService().getLoginData(login).blockingFirst();
        // A valid amount now fails on the server side, and the app answers by opening the login
        // page.
        money.setText("20");
        set.findViewById(R.id.btn_trans_money).performClick();
        Intent next = waitStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    private SetMoneyActivity openSetMoney(String phone) {
        // Logs in before MainActivity is built, so the person tab loads for this phone.
        Host.loginAs(phone);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        ((ViewGroup) main.get().findViewById(R.id.ll_main_bottom_bar)).getChildAt(4).performClick();
        Host.waitFor(() -> true);
        // The collect-money button on the person tab starts the amount page, whose intent is then
        // built into an activity here.
        main.get().findViewById(R.id.btn_get_money).performClick();
        Intent intent = waitStarted();
        ActivityController<SetMoneyActivity> set = Robolectric.buildActivity(SetMoneyActivity.class, intent).setup();
        opened.add(set);
        return set.get();
    }

    /** Sets the amount and opens the receipt page; paidBefore has two payments made before it opens. */
    private ReceiptMoneyActivity openReceipt(String phone, String amount, boolean paidBefore) {
        SetMoneyActivity set = openSetMoney(phone);
        ((EditText) set.findViewById(R.id.et_money)).setText(amount);
        set.findViewById(R.id.btn_trans_money).performClick();
        Intent intent = waitStarted();
        // Payments are recorded after the pay id exists but before the receipt page is built, so
        // its first load already includes them.
        if (paidBefore) {
            int id = ((SetMoneyBean) intent.getParcelableExtra("set_money")).getQrCodePayId();
            ScholarshipApi.payQr(id, "李同学", 2);
            ScholarshipApi.payQr(id, null, 1);
        }
        ActivityController<ReceiptMoneyActivity> receipt = Robolectric.buildActivity(ReceiptMoneyActivity.class, intent).setup();
        opened.add(receipt);
        // Waits until the adapter is attached; the tests read its count right after this returns.
        Host.waitFor(() -> ((RecyclerView) receipt.get().findViewById(R.id.rv_set_money)).getAdapter() != null);
        return receipt.get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so the one found inside the wait is
     * kept in a one-element array the lambda can write to.
     */
    private static Intent waitStarted() {
        Intent[] next = new Intent[1];
        Host.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Reads tv_name of each attached child in order, so it covers only rows that layout has
     * created.
     */
    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /**
     * Runs pending main-looper work, then measures and lays out the window at 1080x1920 so
     * RecyclerView children exist.
     */
    private static void layout(Activity a) {
        View v = a.getWindow().getDecorView();
        shadowOf(getMainLooper()).idle();
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
