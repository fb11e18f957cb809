package com.quaveza.voicechangepro.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import com.quaveza.voicechangepro.R;

/**
 * Asks the user to rate the app. Rating sets the "RATE" preference, which stops MainActivity from
 * asking again, and opens the app's store page; "later" only closes it.
 */
public class DialogRate extends Dialog {

  public DialogRate(Context context) {
    super(context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_rate);
    findViewById(R.id.btn_later).setOnClickListener(v -> dismiss());
    findViewById(R.id.btn_rate).setOnClickListener(v -> {
      Context context = getContext();
      context.getSharedPreferences("VOICECHANGER", Context.MODE_PRIVATE).edit()
          .putBoolean("RATE", true).apply();
      try {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + context.getPackageName())));
      } catch (ActivityNotFoundException e) {
        e.printStackTrace();
      }
      dismiss();
    });
  }
}
