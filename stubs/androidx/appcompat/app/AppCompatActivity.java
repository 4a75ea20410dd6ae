// Stand-in for androidx.appcompat (AppCompatActivity): utilcode's UtilsTransActivity extends it, and ToastUtils loads that class; the app itself runs on the support library's AppCompatActivity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
