/* Stand-in for the MetaballMenu widget (its maker's library is not served by any registry here): a plain
   LinearLayout without the metaball drawing; a click on a child view reports that child to the listener. */
package com.jalnodex.lib.metallballmenu.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class MetaballMenu extends LinearLayout {

    public interface MetaballMenuClickListener {
        void onMetalBallClick(View view);
    }

    private MetaballMenuClickListener menuClickListener;

    public MetaballMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuClickListener(MetaballMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View child) {
                    if (menuClickListener != null) {
                        menuClickListener.onMetalBallClick(child);
                    }
                }
            });
        }
    }
}
