/*
 * Fills a company row from values the caller passes to bindData; bind itself is empty. It shows
 * the image, name, distance, stars, rating text, address and services. It sets three badge icons,
 * which are children 0 to 2 of the certificate layout, from the certificate type, company level
 * and auth status. A tap opens the company detail screen with the company id.
 */
package com.it.car.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.api.Constants;
import com.it.car.app.MyApplication;
import com.it.car.base.BaseViewHolder;
import com.it.car.en.ShopDetailActivity;
import com.it.car.utils.AppUtils;
import com.it.car.utils.StringUtils;
import com.it.car.views.StarLinearLayout;

/**
 * 
 * 厂家viewholder
 * 
 */
public class BaseShopViewHolder implements BaseViewHolder {

	@InjectView(R.id.picIV)
	ImageView mPicIV;
	@InjectView(R.id.distanceTV)
	TextView mDistanceTV;
	@InjectView(R.id.enNameTV)
	TextView mEnNameTV;
	@InjectView(R.id.starLayout)
	StarLinearLayout mStarLayout;
	@InjectView(R.id.pointTV)
	TextView mPointTV;
	@InjectView(R.id.addressTV)
	TextView mAddressTV;
	@InjectView(R.id.serviceTV)
	TextView mServiceTV;
	@InjectView(R.id.certificateLayout)
	LinearLayout mCertificateLayout;
	@InjectView(R.id.layout)
	RelativeLayout mLayout;

	public BaseShopViewHolder(View convertView) {
		ButterKnife.inject(this, convertView);
	}

	@Override
	public void bind(int viewType, int position) {
	}

	public void bindData(final String comId, String picUrl, String enName,
			String distance, int starLevel, String pointText,
			String pointCount, String address, String serviceText,
			String certificateType, String companyLevel, String authStatus) {

		// The image is sized to a quarter of the screen width, e.g. 1080 px gives 270 px. The
		// company default drawable is used as the fallback.
		AppUtils.getInstance().displayImage(picUrl, mPicIV,
				(int) (MyApplication.screenWidth / 4.0f), Constants.DEFAULT_IMAGE_OPTIONS,
				R.drawable.ic_default_en);

		mEnNameTV.setText(enName);
		// Distance is hidden when blank or "0", and otherwise shown through
		// AppUtils.formatDistance.
		if(StringUtils.isBlank(distance) || "0".equals(distance)){
			mDistanceTV.setVisibility(View.GONE);
		}else{
			mDistanceTV.setVisibility(View.VISIBLE);
			mDistanceTV.setText(AppUtils.formatDistance(distance));
		}
		
		mStarLayout.setStarLevel(starLevel, pointCount);

		// The score shows "0" unless someone has rated. For example, count "12" with text "4.5"
		// gives "（4.5分），共12人评价", while count "0" gives "（0分），共0人评价".
		String pointStr = "0";
		if (!StringUtils.isBlank(pointCount) && !"0".equals(pointCount)) {// 没有评分为0
			pointStr = pointText;
		}
		mPointTV.setText("（" + pointStr + "分）" + "，共" + pointCount + "人评价");
		mAddressTV.setText(address);
		// The literal text "null" is treated like a blank service list.
		mServiceTV.setText("服务："
				+ (StringUtils.isBlank(serviceText)
						|| "null".equals(serviceText) ? "" : serviceText));

		// certificateType, companyLevel and authStatus must be non-null because equals is called
		// on them. Types "2" to "5" each get their own icon, and any other value gets the generic
		// one.
		if (certificateType.equals("2")) {
			((ImageView)mCertificateLayout.getChildAt(0)).setImageResource(R.drawable.ic_comtype_zong);
		} else if (certificateType.equals("3")) {
			((ImageView)mCertificateLayout.getChildAt(0)).setImageResource(R.drawable.ic_comtype_kuai);
		} else if (certificateType.equals("4")) {
			((ImageView)mCertificateLayout.getChildAt(0)).setImageResource(R.drawable.ic_comtype_gai);
		} else if (certificateType.equals("5")) {
			((ImageView)mCertificateLayout.getChildAt(0)).setImageResource(R.drawable.ic_comtype_jiu);
		} else {
			((ImageView)mCertificateLayout.getChildAt(0)).setImageResource(R.drawable.ic_comtype_other);
		}

		// Matches the whole level text for levels one to three. Any other text gets the generic
		// level icon.
		if (companyLevel.equals("一级企业资质")) {
			((ImageView)mCertificateLayout.getChildAt(1)).setImageResource(R.drawable.ic_comlevel1);
		} else if (companyLevel.equals("二级企业资质")) {
			((ImageView)mCertificateLayout.getChildAt(1)).setImageResource(R.drawable.ic_comlevel2);
		} else if (companyLevel.equals("三级企业资质")) {
			((ImageView)mCertificateLayout.getChildAt(1)).setImageResource(R.drawable.ic_comlevel3);
		} else {
			((ImageView)mCertificateLayout.getChildAt(1)).setImageResource(R.drawable.ic_comlevel_other);
		}

		// Only status "2" shows the verified icon.
		if (authStatus.equals("2")) {
			((ImageView)mCertificateLayout.getChildAt(2)).setImageResource(R.drawable.ic_auth);
		} else {
			((ImageView)mCertificateLayout.getChildAt(2)).setImageResource(R.drawable.ic_un_auth);
		}

		// The click uses the row's own context and the comId captured for this bind.
		mLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mLayout.getContext(),
						ShopDetailActivity.class);
				intent.putExtra("comId", comId);
				mLayout.getContext().startActivity(intent);

			}
		});
	}

}
