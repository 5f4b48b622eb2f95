/*
 * Toggles microphone mute on tap. keypadButton's activated flag serves as the on-screen toggle,
 * and muteIcon's tint follows it, then follows the call service's audio state when a service is
 * present.
 */
package com.belnofen.icallscreen.incall;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

public final class MuteClickListener implements View.OnClickListener {
    public final CallScreenController3 controller;

    public MuteClickListener(CallScreenController3 controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // The flag and tint flip from view state alone, so the screen changes even when
        // callService is null.
        if (this.controller.keypadButton.isActivated()) {
            this.controller.keypadButton.setActivated(false);
            this.controller.muteIcon.setColorFilter(Color.WHITE);
        } else {
            this.controller.muteIcon.setColorFilter(Color.BLACK);
            this.controller.keypadButton.setActivated(true);
        }
        if (this.controller.callService != null) {
            // Mute becomes the opposite of the current audio state.
            this.controller.callService.setMuted(!this.controller.callService.getCallAudioState().isMuted());
            ImageView imageView = this.controller.muteIcon;
            // The tint negates a fresh isMuted read, overriding the tint set above: a read of
            // false gives black, true gives white.
            boolean isMuted = !this.controller.callService.getCallAudioState().isMuted();
            if (isMuted) {
                imageView.setColorFilter(Color.BLACK);
            } else {
                imageView.setColorFilter(Color.WHITE);
            }
        }
    }
}
