/*
 * Drives search and input reactions for several screens from one TextWatcher. The constructor's
 * state picks both the behaviour and the type currentObject is cast to: 0 a
 * ContactsListController, 1 an InputDialog, 2 MainActivity, and any other value a
 * SelectContactActivity. Almost all work happens in onTextChanged, while afterTextChanged acts
 * only for state 2, passing the edited text to the keypad's ContactFilter. The two contact-list
 * states filter a master allContacts list by case-insensitive substring match on the name, publish
 * the result to the screen's adapter, and switch between the list and an empty-state text view. A
 * state that doesn't match the object's real type throws ClassCastException on the first text
 * change.
 */
package com.belnofen.icallscreen.incall

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.belnofen.icallscreen.activity.MainActivity
import com.belnofen.icallscreen.activity.SelectContactActivity
import com.belnofen.icallscreen.adapter.ContactFilter
import com.belnofen.icallscreen.helpers.TintHelper
import com.belnofen.icallscreen.popup.DialogButton
import com.belnofen.icallscreen.popup.InputDialog
import com.belnofen.icallscreen.listeners2.AnimationVisibilityListener
import com.belnofen.icallscreen.listeners2.TextAnimationListener
import com.belnofen.icallscreen.model.recent.SimpleContact
import java.util.Locale

class SearchTextWatcher(val state: Int, val currentObject: Any) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        when (this.state) {
            0 -> onEditableEnd(editable)
            1 -> onEditableChanged(editable)
            // In state 2 filtering runs after the edit, so it sees the new text.
            2 -> ((currentObject as MainActivity).keypadTab.callSearchHelper.filter as ContactFilter).filter(editable)
            else -> onEditableUpdate(editable)
        }
    }

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        when (this.state) {
            0 -> onSequenceEnd(start, before, count, charSequence)
            1 -> onSequenceStart(start, before, count, charSequence)
            // In state 2 filtering runs in afterTextChanged instead.
            2 -> {}
            else -> onSequenceUpdate(start, before, count, charSequence)
        }
    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        when (this.state) {
            0 -> {
                // Both the query and each name are lowercased with Locale.ROOT, so matching is
                // case-insensitive and independent of the device language.
                val filter = charSequence.toString().lowercase(Locale.ROOT)
                val contactsListController = currentObject as ContactsListController
                if (TextUtils.isEmpty(filter)) {
                    // An empty query restores the full list, or shows the header text instead of
                    // an empty RecyclerView when there are no contacts at all.
                    if (contactsListController.allContacts.size != 0) {
                        contactsListController.recyclerView.visibility = View.VISIBLE
                        contactsListController.headerText.visibility = View.GONE
                        // The old list object is emptied and then replaced by a fresh copy.
                        // Copying matters: if contacts pointed at allContacts itself, the next
                        // clear() would wipe the master list.
                        contactsListController.contacts.clear()
                        contactsListController.contacts = ArrayList(contactsListController.allContacts)
                    } else {
                        contactsListController.recyclerView.visibility = View.INVISIBLE
                        contactsListController.headerText.visibility = View.VISIBLE
                    }
                    if (contactsListController.adapter != null) {
                        contactsListController.adapter!!.setItems(contactsListController.contacts)
                    }
                } else {
                    val arrayList = ArrayList<SimpleContact>()
                    for (index in 0 until contactsListController.allContacts.size) {
                        // Elements of allContacts are cast to SimpleContact; any other element
                        // type throws here.
                        val simpleContact = contactsListController.allContacts[index] as SimpleContact
                        val lowerCase = simpleContact.name.lowercase(Locale.ROOT)
                        // Substring match, so the query "an" keeps both "Anna" and "Diana".
                        if (lowerCase.contains(filter)) arrayList.add(simpleContact)
                    }
                    // With no matches, contacts keeps its previous contents, but the adapter below
                    // still receives the empty arrayList.
                    if (arrayList.size != 0) {
                        contactsListController.recyclerView.visibility = View.VISIBLE
                        contactsListController.headerText.visibility = View.GONE
                        contactsListController.contacts.clear()
                        contactsListController.contacts = ArrayList(arrayList)
                    } else {
                        contactsListController.recyclerView.visibility = View.INVISIBLE
                        contactsListController.headerText.visibility = View.VISIBLE
                    }
                    if (contactsListController.adapter != null) {
                        contactsListController.adapter!!.setItems(arrayList)
                        contactsListController.adapter!!.notifyDataSetChanged()
                    }
                }
                return
            }
            1 -> {
                val length = charSequence.toString().length
                val inputDialog = currentObject as InputDialog
                // The positive button is enabled only when there is at least one character.
                val isEmpty = length == 0
                inputDialog.getButton(DialogButton.POSITIVE).isEnabled = !isEmpty
                if (inputDialog.errorView != null) {
                    inputDialog.errorView!!.visibility = View.GONE
                    // This evaluates to the same value as isEmpty. For example, "abc" gives false,
                    // so the field is tinted normalColor and the button stays enabled, while ""
                    // gives true, a tint of 0 and a disabled button.
                    val isDisabled = isEmpty && length == 0 || length < -1
                    var color = inputDialog.config.normalColor
                    if (isDisabled) color = 0
                    TintHelper.setTint(inputDialog.inputField, color)
                    inputDialog.getButton(DialogButton.POSITIVE).isEnabled = !isDisabled
                }
                return
            }
            2 -> {
                // A change where start, before and count are all zero alters nothing, so it is
                // ignored.
                if (start != 0 || before != 0 || count != 0) {
                    val length = charSequence?.length
                    val mainActiviy = currentObject as MainActivity
                    // Cleared text returns the keypad to its dial layout: the backspace button
                    // plays enterAnimation, the dialpad shows, and the contact list and call
                    // button are hidden.
                    if (length!! <= 0) {
                        val keypad = mainActiviy.keypadTab
                        keypad.backspaceButton.startAnimation(keypad.enterAnimation)
                        mainActiviy.keypadTab.dialpadContainer.visibility = View.VISIBLE
                        mainActiviy.keypadTab.contactList.visibility = View.GONE
                        mainActiviy.keypadTab.callButton.visibility = View.GONE
                        // The listeners are attached to the shared animation objects and receive
                        // this watcher and the current (empty) text.
                        mainActiviy.keypadTab.enterAnimation.setAnimationListener(AnimationVisibilityListener(this, charSequence))
                        mainActiviy.keypadTab.pressAnimation.setAnimationListener(TextAnimationListener(charSequence))
                    } else {
                        // The backspace button is revealed with exitAnimation only on the first
                        // non-empty change, when it is still GONE. Later keystrokes skip the
                        // animation.
                        if (mainActiviy.keypadTab.backspaceButton.visibility == View.GONE) {
                            mainActiviy.keypadTab.backspaceButton.visibility = View.VISIBLE
                            mainActiviy.keypadTab.backspaceButton.startAnimation(mainActiviy.keypadTab.exitAnimation)
                        }
                        // pendingText is assigned before restartLoader, which uses mainActiviy as
                        // its LoaderCallbacks for loader id 0 with no arguments.
                        mainActiviy.keypadTab.pendingText = charSequence.toString()
                        mainActiviy.loaderManager.restartLoader(0, null, mainActiviy)
                    }
                }
                return
            }
            else -> {
                // Any other state repeats the state-0 filtering against SelectContactActivity's
                // allContacts, storedItems, recyclerview_contacts and tv_contacts.
                val filter = charSequence.toString().lowercase(Locale.ROOT)
                val selectContactActivity = currentObject as SelectContactActivity
                if (TextUtils.isEmpty(filter)) {
                    if (selectContactActivity.allContacts.size != 0) {
                        selectContactActivity.storedItems.clear()
                        // A copy of allContacts is stored, so a later storedItems.clear() cannot
                        // empty the master list.
                        selectContactActivity.storedItems = ArrayList(selectContactActivity.allContacts)
                        selectContactActivity.recyclerview_contacts.visibility = View.VISIBLE
                        selectContactActivity.tv_contacts.visibility = View.GONE
                    } else {
                        selectContactActivity.recyclerview_contacts.visibility = View.INVISIBLE
                        selectContactActivity.tv_contacts.visibility = View.VISIBLE
                    }
                    if (selectContactActivity.mAdapter != null) {
                        selectContactActivity.mAdapter!!.setItems(selectContactActivity.storedItems)
                    }
                } else {
                    val arrayList = ArrayList<SimpleContact>()
                    for (index in 0 until  selectContactActivity.allContacts.size) {
                        val contact = selectContactActivity.allContacts[index]
                        val lowerCase = contact.name.lowercase(Locale.ROOT)
                        // Same case-insensitive substring rule as state 0, without a cast because
                        // elements are used as contacts directly.
                        if (lowerCase.contains(filter)) arrayList.add(contact)
                    }
                    if (arrayList.size != 0) {
                        selectContactActivity.recyclerview_contacts.visibility = View.VISIBLE
                        selectContactActivity.tv_contacts.visibility = View.GONE
                        selectContactActivity.storedItems.clear()
                        selectContactActivity.storedItems = ArrayList(arrayList)
                    } else {
                        selectContactActivity.recyclerview_contacts.visibility = View.INVISIBLE
                        selectContactActivity.tv_contacts.visibility = View.VISIBLE
                    }
                    if (selectContactActivity.mAdapter != null) {
                        selectContactActivity.mAdapter!!.setItems(arrayList)
                        selectContactActivity.mAdapter!!.notifyDataSetChanged()
                    }
                }
                return
            }
        }
    }

    private fun onEditableStart(editable: Editable?) {}

    private fun onEditableUpdate(editable: Editable?) {}

    private fun onEditableEnd(editable: Editable?) {}

    private fun onSequenceStart(start: Int, before: Int, count: Int, charSequence: CharSequence?) {}

    private fun onSequenceUpdate(start: Int, before: Int, count: Int, charSequence: CharSequence?) {}

    private fun onSequenceEnd(start: Int, before: Int, count: Int, charSequence: CharSequence?) {}

    private fun onEditableChanged(editable: Editable?) {}
}
