// Stand-in for the ConvenientBanner library (not served by any registry here): makes the holder
// of each banner page from the page layout.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    int getLayoutId();

    Holder createHolder(View itemView);
}
