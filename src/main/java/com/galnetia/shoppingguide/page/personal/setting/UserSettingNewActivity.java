// Stand-in for the user settings page, outside the app: a plain screen that opens.
package com.galnetia.shoppingguide.page.personal.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dataoke.shoppingguide.app626447.R;

/**
 * 设置页.
 */
public class UserSettingNewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only shows its layout; the screen reads no extras and keeps no state.
        setContentView(R.layout.activity_user_setting_new);
    }
}
