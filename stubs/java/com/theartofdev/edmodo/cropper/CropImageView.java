// Stand-in for the edmodo image cropper library (com.theartofdev.edmodo.cropper), which no Maven repository
// serves. Only the two option enums the app sets are kept; there is no crop view.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    /** Whether the crop window shows guidelines. */
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    /** Shape of the crop window. */
    public enum CropShape {
        RECTANGLE, OVAL
    }
}
