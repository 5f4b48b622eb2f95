// Stand-in for com.reddit.indicatorfastscroll.FastScrollItemIndicator of the reddit
// indicator-fast-scroll library, which no Maven repository serves: the label a list position
// shows on the fast scroller.
package com.reddit.indicatorfastscroll;

public abstract class FastScrollItemIndicator {

    /**
     * A text label, such as the first letter of a name.
     */
    public static final class Text extends FastScrollItemIndicator {
        public final String text;

        public Text(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Text && ((Text) other).text.equals(text);
        }

        @Override
        public int hashCode() {
            return text.hashCode();
        }
    }
}
