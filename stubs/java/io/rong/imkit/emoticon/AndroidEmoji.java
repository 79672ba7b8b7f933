// Stand-in for the IM kit (io.rong), written from the app's callers: makes emoji in a text
// showable. The platform's own emoji font draws them, so the text is handed back as it is,
// with nothing to replace.
package io.rong.imkit.emoticon;

import android.text.Spannable;

public class AndroidEmoji {

    public static Spannable ensure(Spannable text) {
        return text;
    }
}
