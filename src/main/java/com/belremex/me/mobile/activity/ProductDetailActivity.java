/*
 * Shows one product in detail, opening with an animation in which the product image starts at the
 * position and size it had in the list, taken from intent extras, and grows to full screen width.
 * Header, text, price, related-list and button views start invisible. onCreate registers with
 * EventBus, binds views, reads intent data, starts that enter animation, requests the full detail
 * from MallApi and then builds the share dialog. Back and the close button run the reverse
 * animation, and ExitAnimationEnd is attached to it. WeChat share outcomes arrive as
 * WXURLSharedEvent on the event bus and are shown as toasts.
 */
package com.belremex.me.mobile.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.belremex.me.mobile.R;
import com.belremex.me.mobile.adapter.ProductAdapter;
import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.model.HomeData;
import com.belremex.me.mobile.model.WXURLSharedEvent;
import com.belremex.me.mobile.util.DeviceUtils;
import com.belremex.me.mobile.util.WeChatShare;
import com.belremex.me.mobile.wiget.ScrollListView;

import de.greenrobot.event.EventBus;
import io.codetail.widget.RevealFrameLayout;
import mlxy.utils.ToastUtils;

public class ProductDetailActivity extends Activity implements View.OnClickListener {
    /**
     * Image attached to WeChat shares. Nothing in this class assigns it, so it is null until
     * another class in the package sets it.
     */
    Bitmap shareBitmap;
    int screenWidth;
    int screenHeight;
    /**
     * Width and on-screen position in pixels of the tapped list image, from the extras "width",
     * "left" and "top"; missing extras default to 0.
     */
    int imageWidth;
    int imageTop;
    int imageLeft;
    HomeData product;
    LinearLayout contentLayout;
    ScrollView scrollView;
    ImageView productImage;
    RelativeLayout headerLayout;
    TextView titleText;
    private ImageView closeButton;
    LinearLayout actionBar;
    View divider;
    RelativeLayout bottomBar;
    ScrollListView relatedList;
    ProductAdapter relatedAdapter;
    TextView descText;
    TextView originalPriceText;
    TextView priceText;
    TextView salesText;
    RelativeLayout rootLayout;
    TextView shareButton;
    TextView couponButton;
    private RevealFrameLayout revealLayout;
    private Dialog shareDialog;

    /**
     * Looks up every view and wires the click listeners. Most content views start INVISIBLE, so
     * during the enter animation the moving image is what the user sees.
     */
    private void bindViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.activity_root);
        revealLayout = (RevealFrameLayout) findViewById(R.id.reveal);
        scrollView = (ScrollView) findViewById(R.id.product_scroller);
        contentLayout = (LinearLayout) findViewById(R.id.product_content);
        headerLayout = (RelativeLayout) findViewById(R.id.product_header);
        // INVISIBLE rather than GONE keeps the header's space in the layout; the exit animation
        // uses its height to place the image.
        headerLayout.setVisibility(View.INVISIBLE);
        titleText = (TextView) findViewById(R.id.product_title);
        closeButton = (ImageView) findViewById(R.id.product_back);
        closeButton.setOnClickListener(this);
        productImage = (ImageView) findViewById(R.id.product_image);
        descText = (TextView) findViewById(R.id.product_desc);
        descText.setVisibility(View.INVISIBLE);
        bottomBar = (RelativeLayout) findViewById(R.id.product_bottombar);
        bottomBar.setVisibility(View.INVISIBLE);
        priceText = (TextView) findViewById(R.id.product_price1);
        originalPriceText = (TextView) findViewById(R.id.product_price2);
        priceText.setVisibility(View.INVISIBLE);
        originalPriceText.setVisibility(View.INVISIBLE);
        salesText = (TextView) findViewById(R.id.product_sale);
        salesText.setVisibility(View.INVISIBLE);
        relatedList = (ScrollListView) findViewById(R.id.product_recommend_list);
        relatedList.setVisibility(View.INVISIBLE);
        // Keeps the nested list from taking focus, which would otherwise make the enclosing
        // ScrollView jump to it.
        relatedList.setFocusable(false);
        relatedAdapter = new ProductAdapter(this);
        relatedList.setAdapter(relatedAdapter);
        divider = findViewById(R.id.product_btn_divider);
        actionBar = (LinearLayout) findViewById(R.id.product_btnbar);
        shareButton = (TextView) findViewById(R.id.product_share);
        shareButton.setOnClickListener(this);
        couponButton = (TextView) findViewById(R.id.product_coupon);
        couponButton.setOnClickListener(this);
        actionBar.setVisibility(View.INVISIBLE);
        shareButton.setVisibility(View.INVISIBLE);
        couponButton.setVisibility(View.INVISIBLE);
        divider.setVisibility(View.INVISIBLE);
    }

    /**
     * Must run after bindViews, because it resizes productImage and posts LoadImageRunnable on it;
     * the runnable runs from the view's queue after onCreate returns.
     */
    private void initData() {
        screenWidth = DeviceUtils.getScreenWidth(this);
        screenHeight = DeviceUtils.getScreenHeight(this);
        Intent intent = getIntent();
        product = intent.getParcelableExtra("data");
        imageWidth = intent.getIntExtra("width", 0);
        imageLeft = intent.getIntExtra("left", 0);
        imageTop = intent.getIntExtra("top", 0);
        // A square of the tapped width; the animations then scale it instead of laying it out at
        // full width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        productImage.setLayoutParams(layoutParams);
        productImage.post(new LoadImageRunnable(this));
    }

    // Hides the details and moves the image back to where it was tapped in the list
    private void playExitAnimation() {
        contentLayout.setBackgroundResource(R.color.clean_white);
        scrollView.setBackgroundResource(R.color.clean_white);
        rootLayout.setBackgroundResource(R.color.clean_white);
        titleText.setVisibility(View.INVISIBLE);
        headerLayout.setVisibility(View.INVISIBLE);
        bottomBar.setVisibility(View.INVISIBLE);
        salesText.setVisibility(View.INVISIBLE);
        descText.setVisibility(View.INVISIBLE);
        divider.setVisibility(View.INVISIBLE);
        couponButton.setVisibility(View.INVISIBLE);
        actionBar.setVisibility(View.INVISIBLE);
        shareButton.setVisibility(View.INVISIBLE);
        relatedList.setVisibility(View.INVISIBLE);
        // Runs the enter path in reverse with integer arithmetic. Example: header 100 px,
        // imageWidth 300 and status bar 50 start the image at 100 + 150 + 25 = 275 and end it at
        // imageTop − 75.
        ObjectAnimator translateY = ObjectAnimator.ofFloat(productImage, "translationY", new float[]{headerLayout.getHeight() + imageWidth / 2 + DeviceUtils.getStatusBarHeight(this) / 2, imageTop - DeviceUtils.getStatusBarHeight(this) * 3 / 2});
        translateY.setDuration(300);
        ObjectAnimator translateX = ObjectAnimator.ofFloat(productImage, "translationX", new float[]{screenWidth / 2 - imageWidth / 2, imageLeft});
        translateX.setDuration(300);
        // Shrinks from the full-width factor back to 1; with screenWidth 1080 and imageWidth 360
        // that is 3.0 to 1.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(productImage, "scaleX", new float[]{(float) screenWidth / imageWidth, 1});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(productImage, "scaleY", new float[]{(float) screenWidth / imageWidth, 1});
        AnimatorSet animators = new AnimatorSet();
        animators.playTogether(translateX, translateY, scaleX, scaleY);
        animators.setDuration(300);
        animators.start();
        // Added right after start(); the listener still gets the end event because the set plays
        // over the next 300 ms.
        animators.addListener(new ExitAnimationEnd(this));
    }

    // Moves the tapped list image to the top of the page and scales it to full width
    private void playEnterAnimation() {
        // Starts at the image's list position and ends below the header. This runs from onCreate,
        // so getHeight() reads the header as it is at that moment.
        ObjectAnimator translateY = ObjectAnimator.ofFloat(productImage, "translationY", new float[]{imageTop, headerLayout.getHeight() + imageWidth / 2 + DeviceUtils.getStatusBarHeight(this)});
        translateY.setDuration(300);
        // Two listeners are used, one on the vertical move alone and one on the whole set; the set
        // forces all four animators to 300 ms, so both finish together.
        translateY.addListener(new ProductShowListener(this));
        // Scaling pivots on the view's centre by default, so centring the unscaled square and then
        // scaling by screenWidth/imageWidth makes it span the width. Example: screenWidth 1080,
        // imageWidth 360 and imageLeft 20 move x from 20 to 360 while the scale goes from 1 to
        // 3.0.
        ObjectAnimator translateX = ObjectAnimator.ofFloat(productImage, "translationX", new float[]{imageLeft, screenWidth / 2 - imageWidth / 2});
        translateX.setDuration(300);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(productImage, "scaleX", new float[]{1.0F, (float) screenWidth / imageWidth});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(productImage, "scaleY", new float[]{1.0F, (float) screenWidth / imageWidth});
        AnimatorSet animators = new AnimatorSet();
        animators.playTogether(translateX, translateY, scaleX, scaleY);
        animators.setDuration(300);
        animators.start();
        animators.addListener(new ProductRevealListener(this));
    }

    /**
     * Builds the share sheet without showing it; its WeChat, timeline and cancel buttons all route
     * into this activity's onClick.
     */
    private Dialog createShareDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_share_dialog, null);
        ImageView wechat = (ImageView) view.findViewById(R.id.share_wechat);
        ImageView timeline = (ImageView) view.findViewById(R.id.share_timeline);
        Button cancel = (Button) view.findViewById(R.id.cancel);
        wechat.setOnClickListener(this);
        timeline.setOnClickListener(this);
        cancel.setOnClickListener(this);
        Dialog dialog = new Dialog(this, R.style.ItemDialog);
        dialog.setContentView(view);
        return dialog;
    }

    private void loadDetail() {
        // The numeric id becomes a string by concatenation; the reply goes to ProductDataCallback.
        MallApi.getTaskDetail(this, product.getId()+"", new ProductDataCallback(this, this, true));
    }

    private void recordShare() {
        // Places a task order of type "1" with empty content and product-id arguments.
        // PromotionActivity places a type "2" order and fills both of those arguments.
        MallApi.addTaskOrder(this, product.getId()+"", "1", "", "", new ProductDetailCallback(this, this, false));
    }
    /**
     * Package-visible way to show the sheet; it relies on onCreate having already set shareDialog.
     */
    final void showShareDialog() {
        shareDialog.show();
    }

    private void shareToSession() {
        // Shares the product's plain URL; PromotionActivity shares getShareUrl() instead.
        WeChatShare.shareToSession(product.getUrl(), product.getTitle(), product.getDesc(), shareBitmap);
    }

    private void shareToTimeline() {
        WeChatShare.shareToTimeline(product.getUrl(), product.getTitle(), product.getDesc(), shareBitmap);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so a back press does not finish the activity here; it only starts
        // the exit animation.
        playExitAnimation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.product_back:
                playExitAnimation();
                break;
            // These three buttons exist only inside shareDialog, so shareDialog is non-null
            // whenever they are clicked.
            case R.id.share_wechat:
                shareToSession();
                shareDialog.dismiss();
                break;
            case R.id.share_timeline:
                shareToTimeline();
                shareDialog.dismiss();
                break;
            case R.id.cancel:
                if (shareDialog != null)
                    shareDialog.dismiss();
                break;
            case R.id.product_share:
                // Proceeds only when the title is non-null and non-empty. A null title is handled:
                // "".equals(null) is false, then the null check stops it.
                if(!"".equals(product.getTitle()) && product.getTitle()!=null){

                    Intent intent = new Intent(this, CustomShareActivity.class);
                    // Hands the whole product parcelable to the share screen under "homeData".
                    intent.putExtra("homeData", product);
                    startActivity(intent);
                }
                break;
            case R.id.product_coupon:
                if(!"".equals(product.getTitle()) && product.getTitle()!=null){
                    // The coupon button places the type "1" order instead of opening a share
                    // screen, behind the same title check.
                    recordShare();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.product_detail);
        // Stays registered until onDestroy, so events are delivered even while another screen is
        // on top.
        EventBus.getDefault().register(this);
        bindViews();
        initData();
        // Order matters: the animation needs the geometry read by initData, and initData needs the
        // views from bindViews.
        playEnterAnimation();
        loadDetail();
        shareDialog = createShareDialog();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * EventBus finds this handler by its onEvent name and parameter type. Every WXURLSharedEvent
     * posted while the activity is registered shows a toast, including events posted while another
     * registered screen, such as PromotionActivity, is also listening.
     */
    public void onEvent(WXURLSharedEvent event) {
        if(event.succeeded) {
            ToastUtils.showMessage(this, "分享成功");
        } else {
            ToastUtils.showMessage(this, "分享失败");
        }
    }
}
