// Stand-in for the segmented-control library (segmented_control.widget.custom.android.com.segmentedcontrol),
// which no Maven repository serves. A row of tappable text segments, one selected at a time; the
// segment titles come from android:entries. Taps go through the app's selection classes
// (SelectionList, SelectionManager, SelectionEventHandler) as they did with the library.
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.icallscreen.incall.SelectionEventHandler;
import com.belnofen.icallscreen.segmentwidget.SegmentControllable;
import com.belnofen.icallscreen.selection.SelectableItem;
import com.belnofen.icallscreen.selection.SelectionList;
import com.belnofen.icallscreen.textstyle.ClickHandler;
import com.belnofen.icallscreen.textstyle.ItemState;

import java.util.ArrayList;

/**
 * Builds a horizontal row of equal-width text segments from android:entries, a white rounded
 * background showing on the selected one; each tap goes through ClickHandler to a
 * SelectionEventHandler sharing the one SelectionList that getControllerComponent returns, while
 * setSelectedSegment edits that list's selectedItems directly, clearing it first so at most one
 * segment stays selected.
 */
public class SegmentedControl extends LinearLayout implements SegmentControllable {
    private final SelectionList controllerComponent = new SelectionList();
    private final ArrayList<SelectableItem> segments = new ArrayList<>();
    private int selectionAnimationDuration;

    public SegmentedControl(Context context) {
        this(context, null);
    }

    public SegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable track = new GradientDrawable();
        track.setColor(Color.parseColor("#E3E3E8"));
        track.setCornerRadius(dp(8));
        setBackground(track);
        int pad = dp(2);
        setPadding(pad, pad, pad, pad);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] titles = a.getTextArray(0);
        a.recycle();
        if (titles != null) {
            for (CharSequence title : titles) {
                addSegment(title);
            }
        }
    }

    private void addSegment(CharSequence title) {
        TextView view = new TextView(getContext());
        view.setText(title);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setPadding(dp(8), dp(6), dp(8), dp(6));
        GradientDrawable selected = new GradientDrawable();
        selected.setColor(Color.WHITE);
        selected.setCornerRadius(dp(7));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, selected);
        background.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
        view.setBackground(background);
        ItemState state = new ItemState();
        state.position = segments.size();
        // The component's own handler keeps the selection and tells the registered listeners.
        state.owner = new SelectionEventHandler(controllerComponent);
        SelectableItem item = new SelectableItem(view, state);
        view.setOnClickListener(new ClickHandler(item));
        segments.add(item);
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    public Object getControllerComponent() {
        return controllerComponent;
    }

    public void setSelectionAnimationDuration(int duration) {
        this.selectionAnimationDuration = duration;
    }

    /**
     * Selects a segment without telling the listeners.
     */
    public void setSelectedSegment(int position) {
        if (position < 0 || position >= segments.size()) {
            return;
        }
        for (SelectableItem item : controllerComponent.selectedItems) {
            item.setSelected(false);
        }
        controllerComponent.selectedItems.clear();
        SelectableItem item = segments.get(position);
        controllerComponent.selectedItems.add(item);
        item.setSelected(true);
    }
}
