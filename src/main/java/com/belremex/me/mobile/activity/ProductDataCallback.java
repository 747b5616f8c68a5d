/*
 * Fills the detail screen's product with the share thumbnail, title, content and URL, plus a
 * comma-joined list of related product ids. The number of ids sets the related list's background
 * and whether the sales text is cleared, and the ids go to the related adapter. If a thumbnail
 * value is set, it is loaded in the background and ProductImageListener keeps the bitmap for
 * sharing. On error the related section is reset as though there were no related products.
 */
package com.belremex.me.mobile.activity;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belremex.me.mobile.R;
import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONObject;

class ProductDataCallback extends ApiCallback {
	final ProductDetailActivity activity;

	ProductDataCallback(ProductDetailActivity activity, Context context, boolean silent) {
		super(context, silent);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(ApiResponse apiResponse) {
		JSONObject data = apiResponse.getDataObject();
        activity.product.setShareThumbnail(data.optString("shareThumbnail"));
        activity.product.setTitle(data.optString("title"));
        activity.product.setContent(data.optString("content"));
        JSONArray relateArray = data.optJSONArray("pids");
        // Stays null if "pids" is missing or empty. For example, ["12","34"] gives "12" after the
        // first pass and "12,34" after the second.
        String pids = null;
        if (relateArray != null) {
            for (int i = 0; i < relateArray.length(); i++) {
                if (pids == null)
                    pids = relateArray.optString(i);
                else
                    pids += "," + relateArray.optString(i);
            }
        }
        activity.product.setPids(pids);
        activity.product.setUrl(data.optString("url"));
        if(pids != null) {
            String[] pidArray = pids.split(",");
            // A single id, such as "12", clears the sales text and uses base_bg. Two or more ids
            // use home_index_bg. In both cases the ids still go to the adapter.
            if (pidArray.length == 1) {
                activity.salesText.setText("");
                activity.relatedList.setBackgroundColor(activity.getResources().getColor(R.color.base_bg));
            } else {
                activity.relatedList.setBackgroundColor(activity.getResources().getColor(R.color.home_index_bg));
            }
            activity.relatedAdapter.setProductIds(pidArray);
            activity.relatedAdapter.notifyDataSetChanged();
        } else {
            activity.salesText.setText("");
            activity.relatedList.setBackgroundColor(activity.getResources().getColor(R.color.base_bg));
        }
        if(activity.product.getShareThumbnail() != null) {
            ImageLoader.getInstance().loadImage(
                    activity.product.getShareThumbnail(),
                    new ProductImageListener(this));
        }
	}

	@Override
	protected void onErrorDetail(Throwable throwable, String message, int code) {
		// The base handling runs first, and then the related section is reset the same way as for
		// a null pids value.
		super.onErrorDetail(throwable, message, code);
		activity.salesText.setText("");
		activity.relatedList.setBackgroundColor(activity.getResources().getColor(R.color.base_bg));
	}
}
