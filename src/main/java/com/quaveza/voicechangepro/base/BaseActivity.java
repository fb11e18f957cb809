/*
 * Base for the app's screens: onCreate sets the subclass's layout, binds annotated views with
 * ButterKnife, then calls setUp, so setUp always sees bound views; it also offers permission
 * helpers.
 */
package com.quaveza.voicechangepro.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets getLayoutId()'s layout, binds its views with ButterKnife, then calls setUp().
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since ButterKnife looks the views up in the content
        // just set.
        ButterKnife.bind(this);
        setUp();
    }

    protected abstract int getLayoutId();

    protected abstract void setUp();

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The result comes back through onRequestPermissionsResult with the same requestCode.
     */
    public void requestPermissionsSafely(String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }
}
