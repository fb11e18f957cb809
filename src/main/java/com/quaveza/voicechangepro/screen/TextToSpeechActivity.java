/*
 * Screen showing activity_text_to_speech through BaseActivity, with nothing further to set up;
 * getStartIntent builds the explicit intent that opens it from any context.
 */
package com.quaveza.voicechangepro.screen;

import android.content.Context;
import android.content.Intent;

import com.quaveza.voicechangepro.R;
import com.quaveza.voicechangepro.base.BaseActivity;

public class TextToSpeechActivity extends BaseActivity {

    public static Intent getStartIntent(Context context) {
        return new Intent(context, TextToSpeechActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_to_speech;
    }

    @Override
    protected void setUp() {
    }
}
