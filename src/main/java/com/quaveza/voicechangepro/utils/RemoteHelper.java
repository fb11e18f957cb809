/*
 * Lazily creates one wrapper around FirebaseRemoteConfig that installs defaults read from
 * remote_config_defaults.properties at the classpath root; callers read values through getConfig.
 */
package com.quaveza.voicechangepro.utils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Holds the remote config, with the in-app defaults of remote_config_defaults.properties.
 */
public class RemoteHelper {
    private static RemoteHelper instance;
    private final FirebaseRemoteConfig config;

    private RemoteHelper() {
        config = FirebaseRemoteConfig.getInstance();
        Properties defaults = new Properties();
        try (InputStream in = RemoteHelper.class.getResourceAsStream("/remote_config_defaults.properties")) {
            // If reading fails, the error is printed and whatever was loaded, possibly nothing,
            // becomes the defaults.
            defaults.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String, Object> map = new HashMap<>();
        // Every default goes in as a string.
        for (String key : defaults.stringPropertyNames()) map.put(key, defaults.getProperty(key));
        config.setDefaults(map);
    }

    /**
     * synchronized so that threads racing on first use create only one instance.
     */
    public static synchronized RemoteHelper getInstance() {
        if (instance == null) instance = new RemoteHelper();
        return instance;
    }

    public FirebaseRemoteConfig getConfig() {
        return config;
    }
}
