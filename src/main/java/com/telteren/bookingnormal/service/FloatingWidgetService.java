/*
 * Shows a draggable floating button and a hidden close target as overlay windows while running as
 * a foreground service. onStartCommand builds both windows once, restores the saved button
 * position and measures the screen. The touch listener then relies on isClick, isOverClose,
 * startWiggleAnimation and openActivity, which share the button layout params and the screen size.
 * onDestroy saves the position unless locked and removes both overlays.
 */
package com.telteren.bookingnormal.service;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.IBinder;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import app.AnimResources;
import app.LayoutIds;
import app.StyleIds;
import app.databinding.FloatingButtonBinding;
import app.databinding.FloatingCloseBinding;
import com.telteren.core.utils.AppPrefs;
import com.telteren.core.utils.Logger;

public class FloatingWidgetService extends Service {
    public static int instanceCount = 1;
    /**
     * When true, onDestroy does not save the button position.
     */
    boolean locked = false;
    boolean moved = false;
    WindowManager windowManager;
    WindowManager.LayoutParams buttonLayoutParams;
    FloatingButtonBinding buttonBinding;
    FloatingCloseBinding closeBinding;
    /**
     * Half the display width in pixels, measured once in onStartCommand. isOverClose uses it as
     * the horizontal centre of the close target.
     */
    private int screenHalfWidth;
    private int screenHeight;
    private AppPrefs prefs;
    /**
     * The manager the close view was added with; onDestroy removes the view through this
     * reference.
     */
    private WindowManager closeWindowManager;


    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only works through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTheme(StyleIds.AppTheme);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // buttonLayoutParams stays null if the windows were never built, and prefs is also unset
        // then, so this guard also protects the prefs writes.
        if (buttonLayoutParams != null && !locked) {
            prefs.putInt("position_x", buttonLayoutParams.x);
            prefs.putInt("position_y", buttonLayoutParams.y);
        }
        if (buttonBinding != null) {
            windowManager.removeView(buttonBinding.getRoot());
        }
        if (closeBinding != null) {
            closeWindowManager.removeView(closeBinding.getRoot());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This runs on every start. A repeated start re-posts the foreground notification but
        // skips the window build below.
        startForegroundNotification();

        // buttonBinding doubles as the built flag, so the overlays are added only once per service
        // instance.
        if (buttonBinding == null) {
            buttonBinding = DataBindingUtil.inflate(LayoutInflater.from(this), LayoutIds.layout_app_floating_button, null, false);
            closeBinding = DataBindingUtil.inflate(LayoutInflater.from(this), LayoutIds.layout_app_floating_close, null, false);

            int LAYOUT_FLAG;
            // API 26 and later need TYPE_APPLICATION_OVERLAY for app overlays; older versions use
            // TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
            }

            //WindowManager for open button
            buttonLayoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    LAYOUT_FLAG,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);

            // Coordinates count from the top-left corner. On first run the defaults put the button
            // at x 0, y 100.
            buttonLayoutParams.gravity = Gravity.TOP | Gravity.START;
            prefs = new AppPrefs(this);
            buttonLayoutParams.x = prefs.getInt("position_x", 0);
            buttonLayoutParams.y = prefs.getInt("position_y", 100);

            //WindowManager for close button
            WindowManager.LayoutParams closeWindowParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    LAYOUT_FLAG,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);

            closeWindowParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // With BOTTOM gravity, y is an offset from the bottom edge, so the target sits 50 px
            // above it and centred.
            closeWindowParams.y = 50;
            closeWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            closeWindowManager.addView(closeBinding.getRoot(), closeWindowParams);

            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(buttonBinding.getRoot(), buttonLayoutParams);

            // The close target is added but starts hidden.
            closeBinding.closeButton.setVisibility(View.GONE);
            //get window size
            Display display = closeWindowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // For example, a 1080 by 1920 display gives screenHalfWidth 540 and screenHeight 1920.
            screenHalfWidth = size.x / 2;
            screenHeight = size.y;
            Logger.debug(" width " + screenHalfWidth + " height " + screenHeight);

            buttonBinding.floatingButton.setOnTouchListener(new FloatingWidgetTouchListener(this));
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Loads anim_wiggle and repeats it without end on the close button; it needs closeBinding, so
     * it only works after the first start.
     */
    final void startWiggleAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), AnimResources.anim_wiggle);
        animation.setRepeatCount(Animation.INFINITE);
        closeBinding.closeButton.startAnimation(animation);
    }

    private void startForegroundNotification() {
        // Launch this service inside a foreground notification
        startForeground(1337, PingService.getNotification(getBaseContext()));
    }

    /**
     * Counts a touch as a click when both axes moved 5 px or less. For example, (10,13) and
     * (20,22) differ by 3 and 2, which is a click, while a 6 px move on either axis is a drag.
     */
    final boolean isClick(float x1, float x2, float y1, float y2) {
        float differenceX = Math.abs(x1 - x2);
        float differenceY = Math.abs(y1 - y2);
        int MAX_CLICK_DISTANCE = 5;
        return !(differenceX > MAX_CLICK_DISTANCE) && !(differenceY > MAX_CLICK_DISTANCE);
    }

    /**
     * Uses integer division throughout. With screenHalfWidth 540 and a 120 px close button, x must
     * lie between 540-60-40=440 and 640. With screenHeight 1920, bottom 120 and height 120, y must
     * be at least 1920-(120+120+40)=1640.
     */
    final boolean isOverClose() {
        return buttonLayoutParams.x >= screenHalfWidth - closeBinding.closeButton.getWidth() / 2 - closeBinding.closeButton.getWidth() / 3 &&
                buttonLayoutParams.x <= screenHalfWidth + closeBinding.closeButton.getWidth() / 2 + closeBinding.closeButton.getWidth() / 3 &&
                buttonLayoutParams.y >= screenHeight - (closeBinding.closeButton.getBottom() + closeBinding.closeButton.getHeight() + closeBinding.closeButton.getHeight() / 3);
    }

    /**
     * Launches through a PendingIntent with request code 0 and FLAG_UPDATE_CURRENT, so a matching
     * existing PendingIntent takes the new extras. If it was cancelled, the activity is started
     * directly.
     */
    final void openActivity(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("is_from_notification", false);
        // NEW_TASK is required because a service context has no activity task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
            startActivity(intent);
        }
    }
}
