// Stand-in for the daily sign-in page, outside the app: a plain screen that opens.
package com.galnetia.shoppingguide.page.user0719.page.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dataoke.shoppingguide.app626447.R;

/**
 * 签到页.
 */
public class SignInNewActivity extends AppCompatActivity {

    /**
     * A plain start intent; the screen reads no extras.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, SignInNewActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only shows its layout.
        setContentView(R.layout.activity_sign_in_new);
    }
}
