/*
 * Holds six listener slots typed Object and casts each to its listener interface only when it is
 * used. Request methods return true for an empty slot and otherwise the listener's answer, so
 * callers ask first, change the sections, then send the matching notice. The two remove-section
 * slots are only stored here.
 */
package com.belnofen.icallscreen.state;

import com.belnofen.icallscreen.listener.OnAddSectionListener;
import com.belnofen.icallscreen.listener.OnAddSectionRequestListener;
import com.belnofen.icallscreen.listener.OnAllSectionsRemoveRequestListener;
import com.belnofen.icallscreen.listener.OnAllSectionsRemovedListener;

/**
 * The listener slots of a section layout, and the checks and notices made through them. An empty
 * request slot allows the change.
 */
public final class SectionStateManager {
    public Object onRemoveSectionListener;
    public Object onAddSectionListener;
    public Object onAddSectionRequestListener;
    public Object onAllSectionsRemovedListener;
    public Object onAllSectionsRemoveRequestListener;
    public Object onRemoveSectionRequestListener;

    /**
     * A set slot must hold an OnAddSectionRequestListener, or the cast throws ClassCastException.
     */
    public boolean requestAddSection(int position, Object model) {
        return onAddSectionRequestListener == null
                || ((OnAddSectionRequestListener) onAddSectionRequestListener).onAddSectionRequest(position, model);
    }

    /**
     * With no listener set, the notice is dropped without error.
     */
    public void notifyAddSection(int position, Object model) {
        if (onAddSectionListener != null) {
            ((OnAddSectionListener) onAddSectionListener).onAddedSection(position, model);
        }
    }

    public boolean requestRemoveAllSections() {
        return onAllSectionsRemoveRequestListener == null
                || ((OnAllSectionsRemoveRequestListener) onAllSectionsRemoveRequestListener).onAllSectionsRemoveRequest();
    }

    public void notifyAllSectionsRemoved() {
        if (onAllSectionsRemovedListener != null) {
            ((OnAllSectionsRemovedListener) onAllSectionsRemovedListener).onAllSectionsRemoved();
        }
    }
}
