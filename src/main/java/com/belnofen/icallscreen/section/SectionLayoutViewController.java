/*
 * Hosts a list of sections inside a container view and routes section events through a shared
 * SectionStateManager. The controller creates its own SectionLayoutViewControllerComponent, which
 * holds the section list, the manager and the view holder. Every listener setter and getter reads
 * or writes a field on that manager. addSection and removeAllSections first ask the manager for
 * permission and only then change views. Adding goes through an IndexedAction run against the
 * holder, and removing clears the container and the list directly before notifying listeners.
 */
package com.belnofen.icallscreen.section;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.belnofen.icallscreen.action.IndexedAction;
import com.belnofen.icallscreen.recycler.BaseViewHolder;
import com.belnofen.icallscreen.controller.ViewControllerComponent;
import com.belnofen.icallscreen.listener.OnAddSectionListener;
import com.belnofen.icallscreen.listener.OnAddSectionRequestListener;
import com.belnofen.icallscreen.listener.OnAllSectionsRemoveRequestListener;
import com.belnofen.icallscreen.listener.OnAllSectionsRemovedListener;
import com.belnofen.icallscreen.listener.OnRemoveSectionListener;
import com.belnofen.icallscreen.listener.OnRemoveSectionRequestListener;
import com.belnofen.icallscreen.state.SectionStateManager;
import com.belnofen.icallscreen.view.ViewController;

import java.util.LinkedList;

public class SectionLayoutViewController extends ViewController {

    public SectionLayoutViewController(@NonNull Context context) {
        super(context);
    }

    /**
     * Factory for the component; createControllerComponent delegates here, and every cast in this
     * class expects the result to be a SectionLayoutViewControllerComponent.
     */
    public SectionLayoutViewControllerComponent newControllerComponent() {
        return new SectionLayoutViewControllerComponent();
    }

    @Override
    public ViewControllerComponent createControllerComponent() {
        return newControllerComponent();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(LayoutInflater layoutInflater) {
        // Passes this controller as the holder's item view, so the controller itself is the
        // ViewGroup that sections are added to and removed from.
        return new SectionViewHolder(this);
    }

    /**
     * Each listener setter or getter works on the matching field of the component's section
     * manager, and each getter casts the stored value back to its listener type.
     */
    public void setOnRemoveSectionListener(OnRemoveSectionListener onRemoveSectionListener) {
        ((SectionLayoutViewControllerComponent) getControllerComponent()).sectionManager.onRemoveSectionListener = onRemoveSectionListener;
    }

    public OnRemoveSectionListener getOnRemoveSectionListener() {
        return (OnRemoveSectionListener) ((SectionLayoutViewControllerComponent) getControllerComponent()).sectionManager.onRemoveSectionListener;
    }

    public void setOnAddSectionListener(OnAddSectionListener onAddSectionListener) {
        ((SectionLayoutViewControllerComponent) getControllerComponent()).sectionManager.onAddSectionListener = onAddSectionListener;
    }


    public OnAddSectionListener getOnAddSectionListener() {
        return (OnAddSectionListener) ((SectionLayoutViewControllerComponent) getControllerComponent()).sectionManager.onAddSectionListener;
    }


    public void setOnAddSectionRequestListener(OnAddSectionRequestListener onAddSectionRequestListener) {
        ((SectionLayoutViewControllerComponent) getControllerComponent()).sectionManager.onAddSectionRequestListener = onAddSectionRequestListener;
    }


    public OnAddSectionRequestListener getOnAddSectionRequestListener() {
        return (OnAddSectionRequestListener) ((SectionLayoutViewControllerComponent) getControllerComponent()).sectionManager.onAddSectionRequestListener;
    }


    public void setOnAllSectionsRemovedListener(OnAllSectionsRemovedListener onAllSectionsRemovedListener) {
        ((SectionLayoutViewControllerComponent) getControllerComponent()).sectionManager.onAllSectionsRemovedListener = onAllSectionsRemovedListener;
    }


    public OnAllSectionsRemovedListener getOnAllSectionsRemovedListener() {
        return (OnAllSectionsRemovedListener) ((SectionLayoutViewControllerComponent) getControllerComponent()).sectionManager.onAllSectionsRemovedListener;
    }


    public void setOnAllSectionsRemoveRequestListener(OnAllSectionsRemoveRequestListener onAllSectionsRemoveRequestListener) {
        ((SectionLayoutViewControllerComponent) getControllerComponent()).sectionManager.onAllSectionsRemoveRequestListener = onAllSectionsRemoveRequestListener;
    }


    public OnAllSectionsRemoveRequestListener getOnAllSectionsRemoveRequestListener() {
        return (OnAllSectionsRemoveRequestListener) ((SectionLayoutViewControllerComponent) getControllerComponent()).sectionManager.onAllSectionsRemoveRequestListener;
    }

    public void setOnRemoveSectionRequestListener(OnRemoveSectionRequestListener onRemoveSectionRequestListener) {
        ((SectionLayoutViewControllerComponent) getControllerComponent()).sectionManager.onRemoveSectionRequestListener = onRemoveSectionRequestListener;
    }


    public OnRemoveSectionRequestListener getOnRemoveSectionRequestListener() {
        return (OnRemoveSectionRequestListener) ((SectionLayoutViewControllerComponent) getControllerComponent()).sectionManager.onRemoveSectionRequestListener;
    }

    public final void addSection(Object sectionAnimatableModel) {
        SectionLayoutViewControllerComponent controllerComponent = (SectionLayoutViewControllerComponent) getControllerComponent();
        // The new section goes after the sections already in the container
        int sectionPosition;
        if (controllerComponent.viewHolder != null) {
            // Example: a container with 3 children gives position 3; before a view holder exists,
            // the position is 0.
            int adapterPosition = (((SectionViewHolder) controllerComponent.viewHolder).containerView.getChildCount());
            sectionPosition = adapterPosition;
        } else  {
            sectionPosition = 0;
        }
        // The manager may refuse the add, in which case nothing else happens.
        if (controllerComponent.sectionManager.requestAddSection(sectionPosition, sectionAnimatableModel)) {
            IndexedAction addAction = new IndexedAction(controllerComponent, sectionPosition, sectionAnimatableModel, 22);
            BaseViewHolder viewHolder = controllerComponent.viewHolder;
            // Runs only on a view holder that has its root view
            if (viewHolder != null && viewHolder.itemView != null) {
                addAction.runWith(viewHolder);
            }
        }
    }

    public final SectionViewHolderBase getSectionViewHolder(int sectionPosition) {
        LinkedList sections = ((SectionLayoutViewControllerComponent) getControllerComponent()).sections;
        // Valid positions run from 0 to size − 1, so with two sections both 2 and −1 throw;
        // LinkedList.get walks the list, so lookup cost grows with the position.
        if (sectionPosition >= sections.size() || sectionPosition < 0) {
            throw new IndexOutOfBoundsException
                    ("SectionLayoutViewControllerComponent#getViewHolderForAdapterPosition -> Out of bounds, invalid sectionPosition value, sectionPosition = " +
                            sectionPosition + ", size() = " +
                            sections.size());
        }
        return (SectionViewHolderBase) sections.get(sectionPosition);
    }

    public final int getSectionCount() {
        // Counts the tracked section holders, not the container's child views.
        return ((SectionLayoutViewControllerComponent) getControllerComponent()).sections.size();
    }

    public final void removeAllSections() {
        SectionLayoutViewControllerComponent controllerComponent = (SectionLayoutViewControllerComponent) getControllerComponent();
        BaseViewHolder viewHolder = controllerComponent.viewHolder;
        // Without a view holder or its root view, the call does nothing and the manager is never
        // asked.
        if (viewHolder != null && viewHolder.itemView != null) {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) viewHolder;
            SectionStateManager sectionManager = controllerComponent.sectionManager;
            // If the manager allows it, views are removed before the list is cleared, and
            // listeners are notified only after both, so they see an empty container and list.
            if (sectionManager.requestRemoveAllSections()) {
                sectionViewHolder.containerView.removeAllViews();
                controllerComponent.sections.clear();
                sectionManager.notifyAllSectionsRemoved();
            }
        }
    }


}
