// Stand-in for the AdWhirl banner view (com.adwhirl.AdWhirlLayout): it fetches no ads and shows
// one plain placeholder banner.
package com.adwhirl;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdWhirlLayout extends RelativeLayout {

    public interface AdWhirlInterface {
        void adWhirlGeneric();
    }

    private AdWhirlInterface adWhirlInterface;

    public AdWhirlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView banner = new TextView(context);
        banner.setText("Banner");
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.rgb(0x3f, 0x51, 0xb5));
        banner.setGravity(Gravity.CENTER);
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Stored but never called here; AdWhirl calls adWhirlGeneric for its generic ad slots.
     */
    public void setAdWhirlInterface(AdWhirlInterface adWhirlInterface) {
        this.adWhirlInterface = adWhirlInterface;
    }
}
