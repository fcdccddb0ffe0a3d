/*
 * Stand-in for the ConvenientBanner library (not served by any registry here): makes the holder
 * of a banner page from the view of the layout it names.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
