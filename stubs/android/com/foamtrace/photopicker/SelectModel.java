// Stand-in for the foamtrace PhotoPicker library (no registry serves it): whether
// PhotoPickerActivity returns one tapped photo (SINGLE) or several checked ones (MULTI).
package com.foamtrace.photopicker;

public enum SelectModel {
    SINGLE, MULTI
}
