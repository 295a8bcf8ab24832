package tabs;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Spacing for the tabs of a TabLayout, so its indicator is narrower than the tab.
 */
public class TabUtil {

    /**
     * Gives every tab a left and right margin of the given dp; the width and weight stay as the
     * TabLayout set them for its mode. The tab strip is the TabLayout's only child.
     */
    public static void setIndicatorPadding(TabLayout tabLayout, int left, int right) {
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        int leftPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left,
                tabLayout.getResources().getDisplayMetrics());
        int rightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right,
                tabLayout.getResources().getDisplayMetrics());
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            tab.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            params.leftMargin = leftPx;
            params.rightMargin = rightPx;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }
}
