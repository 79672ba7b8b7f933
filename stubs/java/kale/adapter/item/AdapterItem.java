// Stand-in for CommonAdapter (kale.adapter), written from the app's callers.
package kale.adapter.item;

import android.view.View;

/**
 * One row of a {@link kale.adapter.CommonRcvAdapter}: it names its layout, finds its views once,
 * and shows each item given to it.
 */
public interface AdapterItem<T> {

    int getLayoutResId();

    /** Called once with the inflated row. */
    void bindViews(View root);

    /** Called once after {@link #bindViews(View)}. */
    void setViews();

    /** Called for every item the row shows. */
    void handleData(T t, int position);
}
