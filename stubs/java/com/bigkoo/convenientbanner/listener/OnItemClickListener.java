// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), written from the app's callers.
package com.bigkoo.convenientbanner.listener;

/** Told the position, in the banner's list, of a tapped page. */
public interface OnItemClickListener {

    void onItemClick(int position);
}
