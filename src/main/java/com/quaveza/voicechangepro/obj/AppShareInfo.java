package com.quaveza.voicechangepro.obj;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * An app to share with: its name and icon, and the intent that shares through it.
 */
public class AppShareInfo {
    private final String name;
    private final Drawable icon;
    private final Intent shareIntent;

    public AppShareInfo(String name, Drawable icon, Intent shareIntent) {
        this.name = name;
        this.icon = icon;
        this.shareIntent = shareIntent;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public Intent getShareIntent() {
        return shareIntent;
    }
}
