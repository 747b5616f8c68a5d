/*
 * Shows a promotion for one product: the user's nickname and avatar, the amount, text, thumbnail
 * and icon images, and a grid of product ids, and lets the user share it. The intent supplies the
 * product ("data") and a "flag" string. The flag value "com.belremex.me.custom" decides which id
 * list fills the grid and what the title-bar button does: for that flag it places a task order
 * through MallApi, and otherwise it opens the WeChat share sheet. The share thumbnail is also
 * loaded separately through PromotionImageCallback, and share outcomes arrive over EventBus as
 * toasts.
 */
package com.belremex.me.mobile.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belremex.me.mobile.R;
import com.belremex.me.mobile.adapter.ProductAdapter;
import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.model.HomeData;
import com.belremex.me.mobile.model.WXURLSharedEvent;
import com.belremex.me.mobile.storage.UserPrefs;
import com.belremex.me.mobile.util.DeviceUtils;
import com.belremex.me.mobile.util.ImageCapture;
import com.belremex.me.mobile.util.WeChatShare;
import com.belremex.me.mobile.wiget.CircularImageView;
import com.belremex.me.mobile.wiget.RoundImageView;
import com.belremex.me.mobile.wiget.ScrollGridView;

import de.greenrobot.event.EventBus;
import mlxy.utils.ToastUtils;

public class PromotionActivity extends BaseActivity implements View.OnClickListener {
    CircularImageView avatarImage;
    private RoundImageView thumbnailImage;
    private TextView contentText;
    private TextView descText;
    private RoundImageView iconImage;
    private TextView nameText;
    HomeData product;
    Bitmap shareBitmap;
    private TextView moneyText;
    private ProductAdapter pidAdapter;
    private ScrollGridView pidGrid;
    private TextView detailButton;
    View headerView;
    private Dialog shareDialog;
    /**
     * Callers must supply the "flag" extra, because showProduct and onRightClick call equals on it
     * directly.
     */
    private String flag=null;

    /**
     * Fills every view from the intent's product and the stored user profile, so it must run after
     * all views are bound in onCreate.
     */
    private void showProduct() {
        UserPrefs userHelper = new UserPrefs(helper);
        Intent intent = getIntent();
        product = intent.getParcelableExtra("data");
        flag=intent.getStringExtra("flag");
        // Shows the amount after a yuan sign, for example ￥12.5.
        moneyText.setText("￥" + product.getMoney());
        // A null content becomes an empty string, while the description is set as it is.
        contentText.setText(product.getContent()==null?"":product.getContent());
        descText.setText(product.getDesc());
        nameText.setText(userHelper.getNickname());
        ImageLoader.getInstance().displayImage(userHelper.getAvatar(), avatarImage, ImageCapture.createDefaultOptions(), new PromotionImageLoadListener(this));
        ImageLoader.getInstance().displayImage(product.getShareThumbnail(), thumbnailImage, ImageCapture.createDefaultOptions());
        ImageLoader.getInstance().displayImage(product.getIconUrl(), iconImage, ImageCapture.createDefaultOptions());
        pidAdapter = new ProductAdapter(this);
        pidGrid.setAdapter(pidAdapter);
        // Custom promotions use the locally chosen product ids
        if(flag.equals("com.belremex.me.custom")){
            String pids = product.getLocalPids();
            // Unlike the other branch, an empty string passes this check, and "".split(",") yields
            // a single empty id. A value such as "12,34" gives ["12", "34"].
            if(pids!=null){
                pidAdapter.setProductIds(pids.split(","));
            }
        }else{
            String pids = product.getPids();
            if(pids!=null && !pids.equals("")){
                pidAdapter.setProductIds(pids.split(","));
            }
        }

        // Needed because the ids are set after the adapter is already attached to the grid.
        pidAdapter.notifyDataSetChanged();
    }

    /**
     * Package-visible wrapper over showDialog; it relies on onCreate having built shareDialog.
     */
    final void openShareDialog() {
        showDialog();
    }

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

    private void showDialog(){
        shareDialog.show();
    }

    private void shareToSession() {
        // Uses the product's share URL, not the detail URL that the detail button opens.
        WeChatShare.shareToSession(product.getShareUrl(), product.getTitle(), product.getDesc(), shareBitmap);
    }

    private void shareToTimeline() {
        WeChatShare.shareToTimeline(product.getShareUrl(), product.getTitle(), product.getDesc(), shareBitmap);
    }

    @Override
    protected void onRightClick() {
        // For custom promotions, a type "2" task order is placed with the product's content and
        // pids and handled by PromotionShareCallback; the share sheet is not opened from here.
        if(flag.equals("com.belremex.me.custom")){
            MallApi.addTaskOrder(this, product.getId()+"", 2+"", product.getContent(), product.getPids(), new PromotionShareCallback(this, this, false));
        }else{
            openShareDialog();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.promotion_view_detail:
                // Opens the product's detail URL in a WebViewActivity titled "详情".
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "详情");
                intent.putExtra("url", product.getUrl());
                startActivity(intent);
                break;
            // The share buttons exist only inside shareDialog, so it is non-null whenever they are
            // clicked.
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
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promotion);
        showTitleWithButton("推广页面", "分享");
        EventBus.getDefault().register(this);
        pidGrid = (ScrollGridView) findViewById(R.id.promotion_pid_grid);
        detailButton = (TextView) findViewById(R.id.promotion_view_detail);
        descText = (TextView) findViewById(R.id.promotion_desc);
        headerView = findViewById(R.id.promotion_header);
        detailButton.setOnClickListener(this);
        moneyText = (TextView) findViewById(R.id.promotion_money);
        thumbnailImage = (RoundImageView) findViewById(R.id.promotion_thumbnail);
        contentText = (TextView) findViewById(R.id.promotion_content);
        iconImage = (RoundImageView) findViewById(R.id.promotion_icon);
        nameText = (TextView) findViewById(R.id.promotion_name);
        avatarImage = (CircularImageView) findViewById(R.id.promotion_avatar);
        // A square the screen width minus 20 dip. For example, on a 1080-px screen where 20 dip is
        // 60 px, the icon is 1020 × 1020.
        iconImage.getLayoutParams().width = DeviceUtils.getScreenWidth(this) - DeviceUtils.dip2px(this, 20.0F);
        iconImage.getLayoutParams().height = DeviceUtils.getScreenWidth(this) - DeviceUtils.dip2px(this, 20.0F);
        // showProduct sets product, so the share dialog and the thumbnail load must come after it.
        showProduct();
        shareDialog = createShareDialog();
        if (product.getShareThumbnail() != null)
            ImageLoader.getInstance().loadImage(product.getShareThumbnail(), new PromotionImageCallback(this));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * Every WXURLSharedEvent posted while this screen is registered gets a toast, including events
     * from shares started in other registered screens.
     */
    public void onEvent(WXURLSharedEvent event) {
        if(event.succeeded) {
            ToastUtils.showMessage(this, "分享成功");
        } else {
            ToastUtils.showMessage(this, "分享失败");
        }
    }
}
