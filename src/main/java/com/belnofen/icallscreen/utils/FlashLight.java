/*
 * Drives the camera torch through CameraManager using the first camera id it reports. blink
 * replaces any running Timer with a new one that toggles the torch every interval, counting each
 * on-to-off transition, and stops once the count is reached; stopBlinking cancels the timer and
 * turns the torch off. The timer and the counter are changed only while holding this object's
 * lock, so a tick from a replaced timer can see that it is stale and quit. get hands out one
 * shared instance, created from the first context given.
 */
package com.belnofen.icallscreen.utils;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import java.util.Timer;
import java.util.TimerTask;

public class FlashLight {

    /**
     * Mirrors the last torch state this class set; turn skips requests that match it.
     */
    public boolean isFlashOn = false;

    private static FlashLight get;
    private String cameraID;
    private CameraManager manager;
    private boolean shouldFlash = false;

    public Timer timer;

    public static FlashLight get(Context context) {
        // The context of later calls is ignored once the instance exists.
        if (get == null) {
            get = new FlashLight(context);
        }

        return get;
    }

    public FlashLight(Context context) {
        if (context != null) {
            manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            try {
                // If there are no cameras, the resulting out-of-bounds exception lands in the
                // generic catch and leaves cameraID null, so getCameraID tries again later.
                cameraID = manager.getCameraIdList()[0];

            } catch (CameraAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Number of completed on-to-off cycles in the current blink run.
     */
    int count = 0;
    public void blink(int interval, final int count) {

        final Timer newTimer = new Timer();
        // Under the lock, the counter is reset, the previous timer is cancelled and the new one
        // becomes current, so an old tick already waiting on the lock returns at the check below.
        synchronized (this) {
            this.count = 0;
            if (timer != null) {
                timer.cancel();
            }

            timer = newTimer;
        }

        newTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (FlashLight.this) {
                    if (timer != newTimer) {
                        return;
                    }

                    // Each tick flips the torch, and only turning it off counts, so one cycle
                    // takes two ticks. With interval 500 and count 3, the torch goes on at 0, 1000
                    // and 2000 ms, goes off at 500, 1000 and 2500 ms, and the timer stops with the
                    // torch off.
                    if (isFlashOn) {
                        FlashLight.this.count++;
                        turn(false);
                    } else {
                        turn(true);
                    }

                    // The check runs after every tick: with count 0 the first tick turns the torch
                    // on and stops, leaving it lit, and a negative count never matches, so
                    // blinking goes on until stopBlinking.
                    if (FlashLight.this.count == count) {
                        newTimer.cancel();
                    }
                }

            }
        }, 0, interval);
    }

    public synchronized void stopBlinking() {
        shouldFlash = false;
        if(timer != null) {
            timer.cancel();
            // A tick already waiting on the lock sees this and leaves the torch alone.
            timer = null;
        }

        // turn returns early when the torch is already off, so the call below does nothing in that
        // case.
        if (isFlashOn) {
            turn(false);
        }

        turn(false);
    }

    /**
     * Retries the camera lookup on each call while no id is known; if no manager was obtained, the
     * failure is caught and null is returned.
     */
    public String getCameraID() {
        if (cameraID == null) {
            try {
                cameraID = manager.getCameraIdList()[0];
            } catch (CameraAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {

            }

        }
        return cameraID;
    }

    public void turn(boolean status) {
        try {
            String cameraID = getCameraID();
            if (cameraID != null) {
                // isFlashOn is set only after setTorchMode returns, so a failed call leaves it
                // unchanged and a later request tries again.
                if (isFlashOn == status) {
                    return;
                }
                manager.setTorchMode(cameraID, status);
                isFlashOn = status;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
