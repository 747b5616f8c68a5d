/*
 * Confirms the exchange of one commodity for a delivery address. The commodity arrives as a
 * parcelable extra. The address starts from a JSON copy cached in UserPrefs and can be replaced by
 * picking one in SelectAddressActivity, which also rewrites the cache. Submitting needs both a
 * commodity and an address, then sends the address id to MallApi.chooseAddress. The
 * package-visible exchange(id) sends confirmBuy with a given id and the commodity's id.
 */
package com.belremex.me.mobile.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.belremex.me.mobile.R;
import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.model.AddressListResult;
import com.belremex.me.mobile.model.RedeemResult;
import com.belremex.me.mobile.storage.UserPrefs;

import java.util.Arrays;

import mlxy.utils.Strings;
import mlxy.utils.ToastUtils;

public class PurchaseConfirmActivity extends BaseActivity implements View.OnClickListener {
    AddressListResult.Data.Address address;
    private RelativeLayout addressLayout;
    private TextView nameText, phoneText, addressText, detailText;
    private SimpleDraweeView thumbnailView;
    private TextView commodityTitleText;
    private TextView priceText;
    private Button confirmButton;
    private RedeemResult.Data.List commodity;
    private UserPrefs addressCache;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the picker started in onClick; cancelled results and null data
        // are ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    address = data.getParcelableExtra("address");
                    // Written before the null check, so a missing extra stores Gson's text "null";
                    // onCreate later parses that text back to a null address.
                    addressCache.setDefaultAddress(new Gson().toJson(address));
                    if (address != null)
                        showAddress();
                    break;
            }
        }
    }

    // The last comma-separated part of the address is shown on its own line
    private void showAddress() {
        nameText.setText(address.name);
        phoneText.setText(address.phone);
        // Everything but the last comma part forms the first line. "A,B,C" gives "A B" and "C",
        // and a single part "A" gives an empty first line and "A".
        String[] addressLines = address.address.split(",");
        String[] lines = Arrays.copyOf(addressLines, addressLines.length - 1);
        addressText.setText(Strings.join(lines, " "));
        detailText.setText(addressLines[addressLines.length - 1]);
    }

    final void exchange(int id) {
        // Pairs the passed id with the commodity's own id; the result goes to
        // PurchaseExchangeCallback.
        MallApi.confirmBuy(this, id, commodity.id, new PurchaseExchangeCallback(this, this, false));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_select:
                Intent intent = new Intent(this, SelectAddressActivity.class);
                // The current address id is passed only when one is set.
                if (address != null)
                    intent.putExtra("addressId", address.id);
                startActivityForResult(intent, 1);
                break;
            case R.id.confirm_buy:
                submitOrder();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_confirm);
        showTitleOnly("兑换详情");
        addressCache = new UserPrefs(helper);
        commodity = getIntent().getParcelableExtra("commodity");
        String json = addressCache.getDefaultAddress();
        // TextUtils.isEmpty covers both a missing and an empty cache value.
        if (!TextUtils.isEmpty(json))
            address = new Gson().fromJson(json, AddressListResult.Data.Address.class);
        addressLayout = (RelativeLayout) findViewById(R.id.address_select);
        addressLayout.setOnClickListener(this);
        nameText = (TextView) findViewById(R.id.select_address_name);
        phoneText = (TextView) findViewById(R.id.select_address_phone);
        addressText = (TextView) findViewById(R.id.select_address_part1);
        detailText = (TextView) findViewById(R.id.select_address_part2);
        thumbnailView = (SimpleDraweeView) findViewById(R.id.purchase_thumbnail);
        commodityTitleText = (TextView) findViewById(R.id.purchase_title);
        priceText = (TextView) findViewById(R.id.purchase_price);
        confirmButton = (Button) findViewById(R.id.confirm_buy);
        confirmButton.setOnClickListener(this);
        // Either section is filled only when its data exists; otherwise the layout stays as
        // inflated.
        if (address != null)
            showAddress();
        if (commodity != null)
            showCommodity();
    }

    private void showCommodity() {
        thumbnailView.setImageURI(Uri.parse(commodity.thumbnail));
        commodityTitleText.setText(commodity.title);
        priceText.setText("￥" + commodity.price);
    }

    /**
     * Checks the address first and then the commodity, showing a toast and stopping at the first
     * one that is missing.
     */
    private void submitOrder() {
        if (address == null) {
            ToastUtils.showMessage(this, "请选择地址");
            return;
        }

        if (commodity == null) {
            ToastUtils.showMessage(this, "商品状态异常，请返回重新选择");
            return;
        }
        // Only the address id is sent at this step; the commodity id goes later through exchange.
        MallApi.chooseAddress(this, address.id, new PurchaseConfirmCallback(this, this, false));
    }
}
