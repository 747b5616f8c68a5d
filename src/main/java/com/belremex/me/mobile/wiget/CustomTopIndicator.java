/*
 * Horizontally scrolling tab strip. setTitles stores the titles and builds one inflated item per
 * title, each holding a CheckedTextView and an indicator view, inside a vertical container added
 * as this scroll view's only child. The three lists hold those pieces at matching indexes, and
 * selectTab walks them to mark one tab blue and the others gray with white indicators. A tap only
 * reports the item's index through TabClickListener to the TabSelectListener set by
 * setOnTopIndicatorListener, so the highlight moves only when selectTab is then called. Tab 0
 * starts selected.
 */
package com.belremex.me.mobile.wiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.belremex.me.mobile.R;

import java.util.ArrayList;
import java.util.List;

public class CustomTopIndicator extends HorizontalScrollView {

    /**
     * Tab text views in creation order; each carries its own index as a tag, which selectTab
     * compares against.
     */
    private List<CheckedTextView> tabViews = new ArrayList<CheckedTextView>();
    /**
     * Indicator views at the same indexes as tabViews; selectTab reads both lists with one index,
     * so they must stay the same length.
     */
    private List<View> indicatorViews = new ArrayList<View>();
    /**
     * Whole inflated tab items in the same order, returned by getmViewList.
     */
    private List<View> tabItemViews = new ArrayList<View>();
    private CharSequence[] titles = new CharSequence[]{};
    private int tabGravity;
    private int tabWidth;
    private int tabHeight;
    private float textSize;
    private int textColor;
    private int itemWidth;
    private int itemHeight;
    private int textGravity;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private int itemSpacing;
    private boolean showDivider;
    private int indicatorResId;
    private float selectedAlpha;
    private int bgResId;
    /**
     * Package-visible so TabClickListener can read it; while it is null, tab clicks do nothing.
     */
    TabSelectListener tabSelectListener;

    public CustomTopIndicator(Context context) {
        super(context);
    }

    public CustomTopIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only this two-argument constructor reads the CustomRadioGroup styleable, so views built
        // with the other constructors keep Java defaults (0, false) in these fields. The
        // TypedArray must be recycled once it has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRadioGroup);

        tabGravity = typedArray.getInt(R.styleable.CustomRadioGroup_crg_tab_gravity, 0);
        // getLayoutDimension accepts the match_parent and wrap_content constants as well as sizes;
        // the default here is MATCH_PARENT.
        tabWidth = typedArray.getLayoutDimension(R.styleable.CustomRadioGroup_crg_tab_width, ViewGroup.LayoutParams.MATCH_PARENT);
        tabHeight = typedArray.getLayoutDimension(R.styleable.CustomRadioGroup_crg_tab_height, ViewGroup.LayoutParams.WRAP_CONTENT);
        textSize = typedArray.getFloat(R.styleable.CustomRadioGroup_crg_text_size, 18);
        textColor = typedArray.getColor(R.styleable.CustomRadioGroup_crg_text_color, Color.TRANSPARENT);
        itemWidth = typedArray.getLayoutDimension(R.styleable.CustomRadioGroup_crg_item_width, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemHeight = typedArray.getLayoutDimension(R.styleable.CustomRadioGroup_crg_item_height, ViewGroup.LayoutParams.WRAP_CONTENT);
        textGravity = typedArray.getInt(R.styleable.CustomRadioGroup_crg_text_gravity, Gravity.CENTER);
        // getDimension returns pixels as a float, and the cast truncates: 10.7 becomes 10.
        paddingLeft = (int) typedArray.getDimension(R.styleable.CustomRadioGroup_crg_padding_left, 0);
        paddingTop = (int) typedArray.getDimension(R.styleable.CustomRadioGroup_crg_padding_top, 0);
        paddingRight = (int) typedArray.getDimension(R.styleable.CustomRadioGroup_crg_padding_right, 0);
        paddingBottom = (int) typedArray.getDimension(R.styleable.CustomRadioGroup_crg_padding_bottom, 0);
        itemSpacing = (int) typedArray.getDimension(R.styleable.CustomRadioGroup_crg_item_spacing, 0);
        showDivider = typedArray.getBoolean(R.styleable.CustomRadioGroup_crg_show_divider, false);
        indicatorResId = typedArray.getResourceId(R.styleable.CustomRadioGroup_crg_indicator, 0);
        selectedAlpha = typedArray.getFloat(R.styleable.CustomRadioGroup_crg_alpha, 1f);
        bgResId = typedArray.getResourceId(R.styleable.CustomRadioGroup_crg_bg, 0);
        typedArray.recycle();
    }

    public CustomTopIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initTabs(Context context) {
        LinearLayout titleLayout = new LinearLayout(context);

        // LayoutParams here resolves to the scroll view's inherited FrameLayout type, which is
        // what addView needs for the container at the end.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayout.setOrientation(LinearLayout.VERTICAL);
        titleLayout.setBackgroundColor(Color.rgb(250,250,250));

        LinearLayout ll_title = new LinearLayout(context);
        LinearLayout.LayoutParams ll_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_title.setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout.LayoutParams tabItemParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Equal weights split the row's spare width evenly among the items.
        tabItemParams.weight = 1;
        tabItemParams.gravity = Gravity.CENTER;

        for (int i = 0, len = titles.length; i < len; i++) {
            // Inflated with no parent, so the tabItemParams passed to addView decide its size; the
            // layout must contain tv_title and v_indcator.
            View tabItemView = inflater.inflate(R.layout.item_slide_discover_title, null);
            CheckedTextView tabTextView = (CheckedTextView) tabItemView.findViewById(R.id.tv_title);
            View indicator = tabItemView.findViewById(R.id.v_indcator);
            tabTextView.setText(titles[i]);
            ll_title.addView(tabItemView, tabItemParams);
            // The tag is the index that selectTab matches against tabIdx.
            tabTextView.setTag(i);
            tabViews.add(tabTextView);
            tabItemViews.add(tabItemView);
            indicatorViews.add(indicator);
            tabItemView.setOnClickListener(new TabClickListener(this, i));
            if (i == 0) {
                tabTextView.setChecked(true);
                indicator.setBackgroundResource(R.color.discover_blue);
                tabTextView.setTextColor(getResources().getColor(R.color.discover_blue));
            } else {
                tabTextView.setChecked(false);
                indicator.setBackgroundResource(R.color.white);
                tabTextView.setTextColor(getResources().getColor(R.color.discover_gray));
            }
        }
        titleLayout.addView(ll_title,ll_params);
        addView(titleLayout,params);
    }

    public void selectTab(Context context,int tabIdx) {
        int len = tabViews.size();
        for (int i = 0; i < len; i++) {
            CheckedTextView tab = tabViews.get(i);
            View indicator = indicatorViews.get(i);
            // Unboxes the Integer tag set in initTabs. Example: selectTab(ctx, 2) with four tabs
            // checks tab 2 and turns it blue, while tabs 0, 1 and 3 become gray with white
            // indicators.
            if ((Integer)tab.getTag() == tabIdx) {
                tab.setChecked(true);
                indicator.setBackgroundResource(R.color.discover_blue);
                tab.setTextColor(context.getResources().getColor(R.color.discover_blue));
            } else {
                tab.setChecked(false);
                indicator.setBackgroundResource(R.color.white);
                tab.setTextColor(context.getResources().getColor(R.color.discover_gray));
            }
        }
    }

    public void setTitles(Context context, String[] titles) {
        this.titles = titles;
        initTabs(context);
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<View> getmViewList() {
        return tabItemViews;
    }

    public void setOnTopIndicatorListener(TabSelectListener listener) {
        this.tabSelectListener = listener;
    }

}
