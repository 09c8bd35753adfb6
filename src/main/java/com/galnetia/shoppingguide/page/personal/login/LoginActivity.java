// Stand-in for the sign-in service, which is outside the app: it signs the user in locally.
package com.galnetia.shoppingguide.page.personal.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.LoginPoster;
import com.galnetia.shoppingguide.data.UserSession;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录: the stand-in for the sign-in service. The button signs the user in locally, tells the
 * pages through a LoginPoster event and closes.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * A plain start intent; the screen reads no extras.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            // The session is set before the LoginPoster goes out, so pages reacting to the event
            // already read a signed-in user.
            UserSession.getInstance().login(this, "user");
            EventBus.getDefault().post(new LoginPoster());
            finish();
        });
    }
}
