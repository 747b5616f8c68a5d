/*
 * Home page with a tab strip over a ViewPager of product grids, one tab and page per category.
 * onCreateView binds views and requests categories. HomeCategoryCallback fills categories and
 * calls buildPages, which creates each page's grid, adapter and GridRefresher and loads only the
 * first page. Selecting a page scrolls the tab strip toward the chosen tab and loads that page's
 * grid if it is empty. Grid taps go through ProductClickListener to openProduct, which starts the
 * detail screen with the tapped image's size and position.
 */
package com.belremex.me.mobile.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.belremex.me.mobile.R;
import com.belremex.me.mobile.activity.MessageActivity;
import com.belremex.me.mobile.activity.ProductDetailActivity;
import com.belremex.me.mobile.activity.SearchActivity;
import com.belremex.me.mobile.adapter.HomeGridAdapter;
import com.belremex.me.mobile.adapter.PagerViewAdapter;
import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.image.GridRefresher;
import com.belremex.me.mobile.model.HomeCate;
import com.belremex.me.mobile.model.HomeData;
import com.belremex.me.mobile.util.DeviceUtils;
import com.belremex.me.mobile.wiget.CustomTopIndicator;
import com.belremex.me.mobile.wiget.TabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
		View.OnClickListener, TabSelectListener {

	private CustomTopIndicator topIndicator;
	private ViewPager viewPager;
	private List<View> pageViews = null;

	private PagerViewAdapter pagerAdapter;

	private List<PullToRefreshGridView> gridViews;
	private List<HomeGridAdapter> gridAdapters;
	private List<GridRefresher> gridLoaders;

	/**
	 * Package-private for HomeCategoryCallback, which shows it on error and hides it on success. A
	 * tap on it retries the category request.
	 */
	TextView emptyHint;

    /**
     * Static, so the previous tab's left edge outlives this fragment instance and is shared by all
     * instances. onPageSelected compares against it to tell the scroll direction.
     */
    private static int lastSelectedLeft = 0;

	List<HomeCate> categories = new ArrayList<HomeCate>();
	private TextView searchButton;

	private ImageView messageIcon;

	/**
	 * Every call replaces the pages, adapters and loaders wholesale, so earlier grids and their
	 * contents are dropped.
	 */
	final void buildPages() {
		String titles[] = new String[categories.size()];
		for (int i = 0; i < categories.size(); i++) {
			titles[i] = categories.get(i).getTitle();
		}

		topIndicator.setTitles(getActivity(), titles);
		topIndicator.setOnTopIndicatorListener(this);

		pageViews = new ArrayList<View>();
		for (int i = 0; i < titles.length; i++) {
			pageViews.add(LayoutInflater.from(getActivity()).inflate(
					R.layout.gridview_item4, null));
		}

		pagerAdapter = new PagerViewAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);

		viewPager.setOnPageChangeListener(this);

		gridViews = new ArrayList<PullToRefreshGridView>();
		gridAdapters = new ArrayList<HomeGridAdapter>();
		gridLoaders = new ArrayList<GridRefresher>();

		for (int i = 0; i < titles.length; i++) {
			PullToRefreshGridView grid = (PullToRefreshGridView) pagerAdapter
					.getPageView(i).findViewById(R.id.pullToRefreshGrid);
			HomeGridAdapter adapter = new HomeGridAdapter(getActivity());
			grid.setAdapter(adapter);
			// Each grid's tag carries its category id, with page 0 forced to 0.
			grid.setTag(i == 0 ? 0 : categories.get(i).getId());
			GridRefresher gridRefresher = new GridRefresher(getActivity(),
					grid, adapter);
			grid.setOnRefreshListener(gridRefresher);

			grid.setOnItemClickListener(new ProductClickListener(this, adapter));

			gridViews.add(grid);
			gridAdapters.add(adapter);
			gridLoaders.add(gridRefresher);
		}

		// Only page 0 loads here. Other pages load when first selected while empty.
		gridLoaders.get(0).refresh(getActivity(), gridViews.get(0));
	}

	private void loadCategories(boolean silent) {
		// Passed on as the callback's silent argument: true on first load, false on a
		// retry from the empty hint.
		MallApi.getProductCategory(getActivity(), new HomeCategoryCallback(this, getActivity(), silent));
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home, container, false);

		topIndicator = (CustomTopIndicator) view.findViewById(R.id.topIndicator);
		viewPager = (ViewPager) view.findViewById(R.id.viewPager);
		emptyHint = (TextView) view.findViewById(R.id.emptyHint);
		emptyHint.setOnClickListener(this);

		emptyHint.setVisibility(View.GONE);

		searchButton = (TextView) view.findViewById(R.id.searchButton);

		messageIcon = (ImageView) view.findViewById(R.id.messageIcon);
		messageIcon.setOnClickListener(this);

		searchButton.setOnClickListener(this);

		loadCategories(true);

		return view;
	}

	/**
	 * Passes the tapped image's width, height and window position. The top value is made relative
	 * to the area below the status bar: for example, a window y of 400 with a 60px bar sends 340.
	 * The scale-up grows from the centre of the tapped cell.
	 */
	public void openProduct(View view, HomeData data) {
		ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(
				view, view.getWidth() / 2, view.getHeight() / 2, 0, 0);

		ImageView productImageView = (ImageView) view
				.findViewById(R.id.productImageView);

		Intent i = new Intent(getActivity(), ProductDetailActivity.class);
		i.putExtra("data", data);
		i.putExtra("width", productImageView.getWidth());
		i.putExtra("height", productImageView.getHeight());

		int[] location = new int[2];
		productImageView.getLocationInWindow(location);

		i.putExtra("left", location[0]);
		i.putExtra("top", location[1]-DeviceUtils.getStatusBarHeight(getActivity()));

		ActivityCompat.startActivity(getActivity(), i, options.toBundle());
	}

	@Override
	public void onTabSelected(int index) {
		viewPager.setCurrentItem(index);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.emptyHint:
			loadCategories(false);
			break;
		case R.id.searchButton: {
			ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(
					searchButton, 0, 0, 0, 0);
			ActivityCompat.startActivity(getActivity(),
					new Intent(getActivity(), SearchActivity.class),
					options.toBundle());
			break;
		}
		case R.id.messageIcon: {
			// The scale-up source is the search button, starting at the screen's right edge with
			// the button's layout width and height.
			ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(
					searchButton,
					DeviceUtils.getScreenWidth(getActivity()),
					0,
					searchButton.getLayoutParams().width,
					searchButton.getLayoutParams().height);
			ActivityCompat.startActivity(getActivity(),
					new Intent(getActivity(), MessageActivity.class),
					options.toBundle());
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
        int selectWidth = topIndicator.getmViewList().get(position)
                .getMeasuredWidth();
        int selectLeft = topIndicator.getmViewList().get(position).getLeft();
        int selectMax = topIndicator.getmViewList()
                .get(topIndicator.getmViewList().size() - 1).getLeft();
        int screenWidth = DeviceUtils.getScreenWidth(getActivity());

        viewPager.setCurrentItem(position);

        // A tab further right than the last selected one counts as a rightward move. An equal left
        // edge takes the leftward branch.
        if ((selectLeft - lastSelectedLeft) > 0) {
            // 从左往右滑动
            if (selectLeft > screenWidth / 2) {
                // Example: with a 1080 screen, a tab at left 800 and width 200 scrolls to 800 -
                // 540 + 100 = 360, which centres the tab.
                topIndicator.smoothScrollTo((selectLeft - screenWidth / 2
                        + selectWidth / 2), 0);

            } else {
                // A tab whose left edge is within the first half screen scrolls the strip back to
                // 0.
                topIndicator.smoothScrollTo(0, 0);
            }
        } else {
            // 从右往左滑动
            if (selectMax - selectLeft < screenWidth / 2) {
                // When the tab lies within half a screen of the last tab's left edge, the strip
                // scrolls to that edge. For example, with the last tab at 2000, this tab at 1700
                // and a 1080 screen, it scrolls to 2000. Otherwise it centres the tab.
                topIndicator.smoothScrollTo(selectMax, 0);

            } else {
                topIndicator.smoothScrollTo((selectLeft - screenWidth / 2
                        + selectWidth / 2), 0);
            }
        }
        lastSelectedLeft = selectLeft;

		topIndicator.selectTab(context, position);

		HomeGridAdapter adapter = gridAdapters.get(position);
		// An empty adapter marks a page that was never loaded or that loaded with no items, and
		// either case triggers a load.
		if (adapter.getCount() == 0) {
			gridLoaders.get(position).refresh(getActivity(), gridViews.get(position));
		}

	}
}
