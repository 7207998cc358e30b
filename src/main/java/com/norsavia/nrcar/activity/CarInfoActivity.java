/*
 * Shows one driver's vehicle details from a CarDriverBean.DataBean passed in the launching Intent
 * under "cardriver", plus a team name under "motorcade". onCreate binds the views, builds an image
 * banner from the bean's image paths and fills the text fields. onStart and onStop resume and
 * pause the banner's autoplay, so it runs only while the screen is visible. The back row simply
 * finishes the activity.
 */
package com.norsavia.nrcar.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.CarDriverBean;
import com.norsavia.nrcar.widget.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;

public class CarInfoActivity extends BaseActivity {
	@BindView(R.id.viewpager1)
	Banner viewpager1;
	@BindView(R.id.tv_name)
	TextView tv_name;
	@BindView(R.id.tv_img)
	TextView tv_img;
	@BindView(R.id.tv_phone)
	TextView tv_phone;
	@BindView(R.id.tv_chepai)
	TextView tv_chepai;
	@BindView(R.id.tv_seat)
	TextView tv_seat;
	@BindView(R.id.tv_cheliang)
	TextView tv_cheliang;
	@BindView(R.id.tv_serve)
	TextView tv_serve;
	@BindView(R.id.tv_team)
	TextView tv_team;
	@BindView(R.id.tv_zs)
	TextView tv_zs;
	@BindView(R.id.tv_zs1)
	TextView tv_zs1;
	@BindView(R.id.img_back)
	LinearLayout img_back;
	CarDriverBean.DataBean carDriverBean;
	private String motorcade;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_info);
		ButterKnife.bind(this);
		// The icon font from assets is applied to the three text views that show glyphs rather
		// than plain text. The asset must be present, or createFromAsset throws.
		Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
		tv_img.setTypeface(typeface);
		tv_zs.setTypeface(typeface);
		tv_zs1.setTypeface(typeface);
		// Both extras are read under the keys CarListActivity's item click puts them. The bean is
		// a precondition: every later line dereferences it without a null check.
		carDriverBean = (CarDriverBean.DataBean) getIntent().getSerializableExtra("cardriver");
		motorcade = getIntent().getStringExtra("motorcade");
		// Each relative image path is prefixed with the server base address. A null image list
		// gives the banner an empty list.
		ArrayList<String> list = new ArrayList<>();
		if (carDriverBean.getImg() != null) {
			for (int i = 0; i < carDriverBean.getImg().size(); i++) {
				list.add("https://coachapp.example/" + carDriverBean.getImg().get(i));
			}
		}
		viewpager1.setImageLoader(new GlideImageLoader());
		viewpager1.setImages(list);
		viewpager1.setBannerAnimation(Transformer.DepthPage);
		// The banner waits 3000 milliseconds before turning to the next page.
		viewpager1.setDelayTime(3000);
		viewpager1.setIndicatorGravity(6);
		viewpager1.start();
		tv_name.setText(carDriverBean.getDriver_name());
		tv_phone.setText(carDriverBean.getDriver_phone());
		tv_chepai.setText(carDriverBean.getLicence());
		// The seat count is followed by a unit suffix, and the vehicle line adds the brand after
		// that. For example, seat_num 7 and brand X give "7座X".
		tv_seat.setText(carDriverBean.getSeat_num() + "座");
		tv_cheliang.setText(carDriverBean.getSeat_num() + "座" + carDriverBean.getBrand());
		// Without this check a null features value would print as "null" after the label, so only
		// the label is shown.
		if (carDriverBean.getFeatures() != null) {
			tv_serve.setText("本车特点：" + carDriverBean.getFeatures());
		} else {
			tv_serve.setText("本车特点：");
		}
		tv_team.setText(motorcade);
		img_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		//开始轮播
		viewpager1.startAutoPlay();
	}

	@Override
	protected void onStop() {
		super.onStop();
		viewpager1.stopAutoPlay();
	}
}
