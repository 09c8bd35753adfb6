// Stand-in for the message centre, a page outside the app: a plain screen that opens.
package com.galnetia.shoppingguide.page.personal.msg;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dataoke.shoppingguide.app626447.R;

/**
 * 消息页.
 */
public class MessageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only shows its layout; the screen reads no extras and keeps no state.
        setContentView(R.layout.activity_message);
    }
}
