package com.daldelia.arvind;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.daldelia.arvind.events.navigators.GlobalNavigator;

/**
 * Base of the app's Application: it is the global navigator the core library calls back, sets up
 * Glide's disk cache, and gives the app a restart and its notification channel.
 */
public abstract class CoreApplication extends Application implements GlobalNavigator {

    /**
     * Sets Glide's disk cache to the size the app asks for.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Glide.init(this, new GlideBuilder().setDiskCache(
                new InternalCacheDiskCacheFactory(this, getImageDiskCacheSizeInMb() * 1024L * 1024L)));
    }

    /**
     * The screen the app starts from.
     */
    protected abstract Intent getSplashIntent();

    /**
     * Size of Glide's disk cache, in megabytes.
     */
    protected abstract int getImageDiskCacheSizeInMb();

    /**
     * Starts the app again from its splash screen in a new task, clearing every open screen.
     */
    public void relaunchApp() {
        Intent intent = getSplashIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Registers the notification channel (Android 8 and later; earlier versions have none).
     */
    public void createNotificationChannel(String name, String description, String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(description);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }
}
