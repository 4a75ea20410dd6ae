package com.yj.zsh_android.host;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.LoginBean;
import com.yj.zsh_android.constant.BasicMapParams;
import com.yj.zsh_android.utils.PersonSaveUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiStandIn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the API stand-in on a free port of this machine, the app's stored login
 * cleared, waiting for the main looper, following started activities and reading the screen.
 */
public final class Host {
    private static int port;

    private Host() {
    }

    /**
     * Starts the API stand-in once for this class loader and points the app at it; clears what
     * the last test stored and the activities it started but left unopened, and gives it a fresh
     * Glide and EventBus, as a new process would have: pages that an earlier test left open stay registered
     * on the old one (a LoginActivity there takes any StringEvent with a message as a WeChat code).
     */
    public static synchronized void reset() throws ReflectiveOperationException, java.io.IOException {
        if (port == 0) {
            port = ApiStandIn.start(0);
            System.setProperty("zsh.api.url", "http://127.0.0.1:" + port + "/");
        }
        SPUtils.getInstance().clear();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what an earlier test started and left unopened
        }
        com.bumptech.glide.Glide.tearDown();
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Logs the phone in through the app's own API calls and stores the login as LoginActivity
     * does; for tests whose job starts behind the login.
     */
    public static LoginBean loginAs(String phone) {
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("codeType", "1");
        params.put("phone", phone);
        RetrofitManager.getInstance().getRequestService().sendCode(params).blockingFirst();
        params.put("smsCode", ApiStandIn.lastCode(phone));
        LoginBean login = RetrofitManager.getInstance().getRequestService().getLoginData(params).blockingFirst().data;
        PersonSaveUtil.savePersonData(login);
        SPUtils.getInstance().put("is_login", true);
        return login;
    }

    /**
     * Runs the main looper until the condition holds, for up to ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The next activity the app starts (from any context), once it has, created and resumed.
     */
    public static <T extends Activity> T next(Class<T> type) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The texts of the visible TextViews under the view, in order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view and lets the main looper run once.
     */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /**
     * The latest toast's text, also for utilcode's ToastUtils, which shows its text in a view of
     * its own.
     */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        return toast == null || text != null ? text : String.join("", texts(toast.getView()));
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
