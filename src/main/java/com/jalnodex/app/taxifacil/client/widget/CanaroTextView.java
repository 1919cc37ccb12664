/*
 * A TextView subclass whose shorter constructors chain down to the three-argument one, which only
 * calls the superclass. No font is applied in this code.
 */
package com.jalnodex.app.taxifacil.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CanaroTextView extends TextView {
	@SuppressWarnings("unused")
	private static final String CANARO_EXTRA_BOLD_PATH = "fonts/canaro_extra_bold.otf";
	
	Context context;
	  
   public CanaroTextView(Context context) {
            this(context, null);
            // The context field is set only after chaining, and only by these two constructors, so
            // the three-argument constructor leaves it null.
            this.context=context;
    }

    public CanaroTextView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
            this.context=context;
    }

    public CanaroTextView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);        
    }
	
}
