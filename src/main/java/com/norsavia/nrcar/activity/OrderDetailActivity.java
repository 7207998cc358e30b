/*
 * Shows one order's details and lets the user confirm, reject or move it to car arrangement.
 * onCreate reads order_id from the intent and calls orderdetail, which posts it to the order
 * details endpoint and parses the reply with Gson into orderDetailBean. On a 200 rescode,
 * orderdetail fills every section from order_form (booking kind) and order_type (progress step).
 * The click handlers read orderDetailBean, so until a reply arrives they do nothing. Confirming or
 * rejecting posts order_id, and on a 200 reply the activity shows the server message in a toast
 * and closes.
 */
package com.norsavia.nrcar.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.adapter.BaojiaFeeAdapter;
import com.norsavia.nrcar.adapter.VoiceAdapter;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.LiuchengBean;
import com.norsavia.nrcar.entity.MessageBean;
import com.norsavia.nrcar.entity.OrderAddBean;
import com.norsavia.nrcar.entity.OrderDetailBean;
import com.norsavia.nrcar.utils.AppCache;
import com.norsavia.nrcar.widget.CancelDialog;
import com.norsavia.nrcar.widget.DefineDialog;
import com.norsavia.nrcar.widget.DefineDialog1;
import com.norsavia.nrcar.widget.LiuchengDialog;
import com.norsavia.nrcar.widget.MyGridView;
import com.norsavia.nrcar.widget.MyListView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The fields that follow are bound by ButterKnife.bind in onCreate, so they must not be touched
 * before setContentView and bind have run.
 */
public class OrderDetailActivity extends BaseActivity {
	@BindView(R.id.tv_arrow)
	TextView tv_arrow;
	@BindView(R.id.ll_status)
	LinearLayout ll_status;
	@BindView(R.id.tv_orderform)
	TextView tv_orderform;
	@BindView(R.id.tv_orderform_title)
	TextView tv_orderform_title;
	@BindView(R.id.tv_datetext)
	TextView tv_datetext;
	@BindView(R.id.tv_mddtext)
	TextView tv_mddtext;
	@BindView(R.id.ll_baoche)
	LinearLayout ll_baoche;
	@BindView(R.id.gridview1)
	MyGridView gridview1;
	@BindView(R.id.gridview2)
	MyGridView gridview2;
	@BindView(R.id.tv_creattime)
	TextView tv_creattime;
	@BindView(R.id.tv_ordernum)
	TextView tv_ordernum;
	@BindView(R.id.tv_status)
	TextView tv_status;
	@BindView(R.id.ll_yuyin)
	LinearLayout ll_yuyin;
	@BindView(R.id.ll_hbh)
	LinearLayout ll_hbh;
	@BindView(R.id.ll_yongchetype)
	LinearLayout ll_yongchetype;
	@BindView(R.id.ll_cfdd)
	LinearLayout ll_cfdd;
	@BindView(R.id.ll_enddate)
	LinearLayout ll_enddate;
	@BindView(R.id.line_enddate)
	View line_enddate;
	@BindView(R.id.tv_hbh)
	TextView tv_hbh;
	@BindView(R.id.tv_yongchetype)
	TextView tv_yongchetype;
	@BindView(R.id.tv_next)
	TextView tv_next;
	@BindView(R.id.tv_starttime)
	TextView tv_starttime;
	@BindView(R.id.tv_endtime)
	TextView tv_endtime;
	@BindView(R.id.tv_startaddress)
	TextView tv_startaddress;
	@BindView(R.id.tv_endaddress)
	TextView tv_endaddress;
	@BindView(R.id.tv_num)
	TextView tv_num;
	@BindView(R.id.tv_content)
	TextView tv_content;
	@BindView(R.id.tv_fapiao)
	TextView tv_fapiao;
	@BindView(R.id.tv_taocan)
	TextView tv_taocan;
	@BindView(R.id.tv_team)
	TextView tv_team;
	@BindView(R.id.tv_text)
	TextView tv_text;
	@BindView(R.id.tv_dingjin1)
	TextView tv_dingjin1;
	@BindView(R.id.tv_line)
	TextView tv_line;
	@BindView(R.id.tv_xcjs)
	TextView tv_xcjs;
	@BindView(R.id.ll_zuowei)
	LinearLayout ll_zuowei;
	@BindView(R.id.ll_num)
	LinearLayout ll_num;
	@BindView(R.id.ll_xianlu)
	LinearLayout ll_xianlu;
	@BindView(R.id.tv_seat)
	TextView tv_seat;
	@BindView(R.id.iv_img1)
	ImageView iv_img1;
	@BindView(R.id.tv_baojia)
	TextView tv_baojia;
	@BindView(R.id.tv_dingjin)
	TextView tv_dingjin;
	@BindView(R.id.tv_weikuan)
	TextView tv_weikuan;
	@BindView(R.id.tv_kfp)
	TextView tv_kfp;
	@BindView(R.id.tv_fp)
	TextView tv_fp;
	@BindView(R.id.tv_money)
	TextView tv_money;
	@BindView(R.id.tv_all)
	TextView tv_all;
	@BindView(R.id.rl_bottom)
	RelativeLayout rl_bottom;
	@BindView(R.id.tv_linkman_name)
	TextView tv_linkman_name;
	@BindView(R.id.tv_linkman_phone)
	TextView tv_linkman_phone;
	@BindView(R.id.message_list)
	MyListView message_list;
	@BindView(R.id.iv_img)
	ImageView iv_img;
	@BindView(R.id.iv_form)
	ImageView iv_form;
	@BindView(R.id.ll_mdd)
	LinearLayout ll_mdd;
	/**
	 * These adapters are rebuilt on each successful detail load: adapter holds the voice clips,
	 * while adapter1 and adapter2 hold the included and excluded fee items.
	 */
	VoiceAdapter adapter;
	BaojiaFeeAdapter adapter1, adapter2;
	@BindView(R.id.tv_jujue)
	TextView tv_jujue;
	Dialog bottomDialog;
	/**
	 * Holds the most recently parsed detail reply, or null before the first reply arrives; the tap
	 * handlers read order_type and the contact phone from it.
	 */
	private OrderDetailBean orderDetailBean;
	/**
	 * Taken from the "order_id" intent extra and sent as a body parameter by all three requests;
	 * it is also passed on to PaicheActivity.
	 */
	private String order_id;
	/**
	 * Filled from the cancel dialog's text just before orderreject runs, which posts it as
	 * "reason".
	 */
	private String reason;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail);
		ButterKnife.bind(this);
		initTitle(R.string.order);
		initBack();
		// The formatter must be set up before the detail reply is handled, because onSuccess
		// formats the balance and the paid total with it; with at most two fraction digits and no
		// grouping, 1234.5678 prints as "1234.57".
		ddf1 = NumberFormat.getNumberInstance() ;
		ddf1.setMaximumFractionDigits(2);
		ddf1.setGroupingUsed(false);
		order_id = getIntent().getStringExtra("order_id");
		// The load is asynchronous, so the views keep their layout defaults until onSuccess fills
		// them.
		orderdetail();
		// Three fixed progress entries are built locally and appended to liuchengBeans; they are
		// not taken from the server reply.
		LiuchengBean liuchengBean = new LiuchengBean();
		liuchengBean.setName("订单提交成功！");
		liuchengBean.setTime("2019-06-25");
		LiuchengBean liuchengBean1 = new LiuchengBean();
		liuchengBean1.setName("订单支付成功！");
		liuchengBean1.setTime("2019-06-28");
		LiuchengBean liuchengBean2 = new LiuchengBean();
		liuchengBean2.setName("订单完成！");
		liuchengBean2.setTime("2019-06-30");
		liuchengBeans.add(liuchengBean);
		liuchengBeans.add(liuchengBean1);
		liuchengBeans.add(liuchengBean2);
		// Each tap creates a new CancelDialog and stores it in cancelDialog, so onClickListener
		// can read that dialog's text when its confirm button fires.
		tv_jujue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				cancelDialog = new CancelDialog(OrderDetailActivity.this, onClickListener);
				cancelDialog.show();
			}
		});
		// The action depends on order_type from the last loaded detail. "4" only shows a notice
		// and sends nothing. "5" opens car arrangement for this order_id. Any other value posts
		// order_confirm. Before a detail with data has arrived the tap does nothing.
		tv_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(orderDetailBean == null || orderDetailBean.getData() == null){
					return;
				}
				if(orderDetailBean.getData().getOrder_type().equals("4")){//支付
					confirmDialog(OrderDetailActivity.this);
				}else if(orderDetailBean.getData().getOrder_type().equals("5")){//排车
					Intent intent = new Intent(OrderDetailActivity.this,PaicheActivity.class);
					intent.putExtra("order_id",order_id);
					startActivity(intent);
				} else{
					orderconfirm();
				}
			}
		});
		ll_status.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
		// Dialling only happens from order_type 5 upward, the same range in which orderdetail
		// shows the full number; below 5 the tap does nothing.
		tv_linkman_phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(orderDetailBean == null || orderDetailBean.getData() == null){
					return;
				}
				if(Integer.parseInt(orderDetailBean.getData().getOrder_type())>=5){
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderDetailBean.getData().getLinkman_phone()));
					startActivity(intent);
				}
			}
		});
		// Dials a fixed number whatever the order state, so it works even before the detail has
		// loaded.
		tv_kfp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
				startActivity(intent);
			}
		});
	}
	ArrayList<LiuchengBean> liuchengBeans = new ArrayList<>();
	LiuchengDialog liuchengDialog;
	CancelDialog cancelDialog;
	/**
	 * Passed to CancelDialog and reacting only to R.id.tv_confirm; reason is stored before
	 * orderreject because orderreject reads the field while building its parameters, and the
	 * dialog closes at once without waiting for the reply.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.tv_confirm:
					reason = cancelDialog.getMsg();
					orderreject();
					cancelDialog.dismiss();
					break;
			}
		}
	};
	/**
	 * 弹出接单成功、等待客户支付的提示对话框
	 */
	public void confirmDialog(Activity context) {
		// Both buttons only dismiss the dialog and nothing is sent to the server; with
		// setCancelable(false), back or an outside tap cannot close it, so one of the buttons must
		// be pressed.
		Dialog dialog = new DefineDialog1.Builder(context)
				.setTitle("接单成功")
				.setMessage("请耐心等待客户支付！")
				.setPositiveButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
							}
						})
				.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
							}
						}).create();
		dialog.setCancelable(false);
		dialog.show();
	}
	/**
	 * 弹出等待客户签署合同的提示对话框
	 */
	public void qianshuDialog(Activity context) {
		// Same pattern as confirmDialog but built with DefineDialog; neither button does more than
		// dismiss.
		Dialog dialog = new DefineDialog.Builder(context)
				.setTitle("签署合同")
				.setMessage("请耐心等待客户签署合同！")
				.setPositiveButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
							}
						})
				.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
							}
						}).create();
		dialog.setCancelable(false);
		dialog.show();
	}
	/**
	 * Configured in onCreate and used only by onSuccess to print the computed balance and paid
	 * total.
	 */
	NumberFormat ddf1;
	/**
	 * Posts order_id to the detail endpoint; failures and cancellation are ignored, so on error
	 * the screen and orderDetailBean keep their previous state.
	 */
	public void orderdetail() {
		final String url = "https://coachapp.example/index.php/app/Order/order_details";
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("order_id", order_id);
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				// orderDetailBean is replaced before the rescode check, so a non-200 reply still
				// becomes the object that the tap handlers read.
				orderDetailBean = gson.fromJson(result + "",OrderDetailBean.class);
				if(orderDetailBean.getRescode()==200){
					Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
					tv_arrow.setTypeface(typeface);
					tv_creattime.setText(orderDetailBean.getData().getAdd_time());
					tv_ordernum.setText(orderDetailBean.getData().getOrder_sun());
					// Each order_form value from "1" to "5" picks a label, a section title and an
					// icon, and forms "1" and "4" share the same icon; any other value leaves
					// whatever was shown before.
					if(orderDetailBean.getData().getOrder_form().equals("1")){
						tv_orderform.setText("找调度员");
						tv_orderform_title.setText("找调度员行程信息");
						iv_form.setBackgroundResource(R.mipmap.baojia);
					}else if(orderDetailBean.getData().getOrder_form().equals("2")){
						tv_orderform.setText("快速包车");
						tv_orderform_title.setText("快速包车行程信息");
						iv_form.setBackgroundResource(R.mipmap.kuaisubaoche);
					}else if(orderDetailBean.getData().getOrder_form().equals("3")){
						tv_orderform.setText("线路包车");
						tv_orderform_title.setText("线路包车行程信息");
						iv_form.setBackgroundResource(R.mipmap.xianlubaoche);
					}else if(orderDetailBean.getData().getOrder_form().equals("4")){
						tv_orderform.setText("实时报价");
						tv_orderform_title.setText("实时报价行程信息");
						iv_form.setBackgroundResource(R.mipmap.baojia);
					}else if(orderDetailBean.getData().getOrder_form().equals("5")){
						tv_orderform.setText("接机送机");
						tv_orderform_title.setText("接机送机行程信息");
						iv_form.setBackgroundResource(R.mipmap.jiesongji);
					}
					// Only form "4" carries voice clips; the voice paths and voice_duration are
					// paired by index and each path gets the server base prefixed. If form "4"
					// arrives with no voice list, ll_yuyin keeps its layout visibility.
					if(orderDetailBean.getData().getOrder_form().equals("4")){
						if(orderDetailBean.getData().getVoice()!=null){
							ll_yuyin.setVisibility(View.VISIBLE);
							List<MessageBean> messageBeans = new ArrayList<>();
							for(int i=0;i<orderDetailBean.getData().getVoice().size();i++){
								MessageBean messageBean = new MessageBean();
								messageBean.path = "https://coachapp.example/" +orderDetailBean.getData().getVoice().get(i);
								messageBean.second = orderDetailBean.getData().getVoice_duration().get(i);
								messageBeans.add(messageBean);
							}
							adapter = new VoiceAdapter(OrderDetailActivity.this,messageBeans);
							message_list.setAdapter(adapter);
							// Playback goes through the shared service in AppCache, and the tap is
							// ignored when that service is absent; the tapped icon is handed over
							// and any running animation stopped before the new path plays.
							adapter.setOnItemClickLister(new VoiceAdapter.onItemClickLister() {
								@Override
								public void onItemClick(ImageView iv_img, String path, int position) {
									if(AppCache.getPlayService()!=null) {
										AppCache.getPlayService().setImageView(iv_img);
										AppCache.getPlayService().stopPlayVoiceAnimation();
										AppCache.getPlayService().play(path);
									}
								}
							});
						}
					}else{
						ll_yuyin.setVisibility(View.GONE);
					}
					// Form "5" hides the end date. With form_type "1" it shows the flight number
					// and destination and hides the departure place; any other form_type shows the
					// departure place and uses the terminal as destination. All other forms show
					// the end date and "to city-to address".
					if(orderDetailBean.getData().getOrder_form().equals("5")){
						ll_yongchetype.setVisibility(View.VISIBLE);
						ll_enddate.setVisibility(View.GONE);
						line_enddate.setVisibility(View.GONE);
						if(orderDetailBean.getData().getForm_type().equals("1")){
							tv_yongchetype.setText("接机");
							ll_cfdd.setVisibility(View.GONE);
							tv_mddtext.setText("目的地点");
							tv_endaddress.setText(orderDetailBean.getData().getTo_city()+"-"+orderDetailBean.getData().getTo_address());
							ll_hbh.setVisibility(View.VISIBLE);
							tv_hbh.setText(orderDetailBean.getData().getFlight());
						}else{
							tv_yongchetype.setText("送机");
							ll_cfdd.setVisibility(View.VISIBLE);
							ll_hbh.setVisibility(View.GONE);
							tv_mddtext.setText("到达机场/航站楼");
							tv_endaddress.setText(orderDetailBean.getData().getTerminal());
						}
						tv_datetext.setText("用车时间：");
					}else{
						ll_yongchetype.setVisibility(View.GONE);
						ll_enddate.setVisibility(View.VISIBLE);
						line_enddate.setVisibility(View.VISIBLE);
						tv_datetext.setText("起始日期：");
						tv_mddtext.setText("到达地点");
						tv_endaddress.setText(orderDetailBean.getData().getTo_city()+"-"+orderDetailBean.getData().getTo_address());
					}
					// These three are written for every form, so the end time is set even while
					// its row is hidden for form "5".
					tv_starttime.setText(orderDetailBean.getData().getStart_time());
					tv_endtime.setText(orderDetailBean.getData().getEnd_time());
					tv_startaddress.setText(orderDetailBean.getData().getFrom_city()+"-"+orderDetailBean.getData().getFrom_address());
					// Forms "2" and "3" show the seat summary as riders/seats×cars, so ride 30,
					// seat 33 and car 2 read "30人/33座×2". Forms "1", "4" and "5" show only the
					// rider count.
					if(orderDetailBean.getData().getOrder_form().equals("2")||orderDetailBean.getData().getOrder_form().equals("3")) {
						ll_zuowei.setVisibility(View.VISIBLE);
						ll_num.setVisibility(View.GONE);
						ll_xianlu.setVisibility(View.VISIBLE);
						tv_seat.setText(orderDetailBean.getData().getRide_num()+"人/"+orderDetailBean.getData().getSeat_num()+"座×"+orderDetailBean.getData().getCar_num());
					}else if(orderDetailBean.getData().getOrder_form().equals("4")||orderDetailBean.getData().getOrder_form().equals("1")||orderDetailBean.getData().getOrder_form().equals("5")){
						ll_zuowei.setVisibility(View.GONE);
						ll_num.setVisibility(View.VISIBLE);
						ll_xianlu.setVisibility(View.GONE);
						tv_num.setText(orderDetailBean.getData().getRide_num()+"人");
					}
					tv_content.setText(orderDetailBean.getData().getUser_remark());
					if(orderDetailBean.getData().getIs_invoice().equals("1")){
						tv_fapiao.setText("开具");
					}else{
						tv_fapiao.setText("未开具");
					}
					// This overrides the ll_xianlu visibility set above, so form "2" ends with the
					// route section hidden and the charter section shown, form "3" the reverse,
					// and every other form shows neither.
					if(orderDetailBean.getData().getOrder_form().equals("3")){
						ll_xianlu.setVisibility(View.VISIBLE);
						ll_baoche.setVisibility(View.GONE);
					}else  if(orderDetailBean.getData().getOrder_form().equals("2")){
						ll_xianlu.setVisibility(View.GONE);
						ll_baoche.setVisibility(View.VISIBLE);
					}else{
						ll_xianlu.setVisibility(View.GONE);
						ll_baoche.setVisibility(View.GONE);
					}
					// Substrings are tested in this order and the first match wins, so "33座" gives
					// car2 and a value containing both "07" and "53" gives car1; an empty seat_num
					// leaves the image unchanged.
					if(!TextUtils.isEmpty(orderDetailBean.getData().getSeat_num())){
						if(orderDetailBean.getData().getSeat_num().contains("07")||orderDetailBean.getData().getSeat_num().contains("19")||orderDetailBean.getData().getSeat_num().contains("23")||orderDetailBean.getData().getSeat_num().contains("26")){
							iv_img1.setBackgroundResource(R.mipmap.car1);
						}else if(orderDetailBean.getData().getSeat_num().contains("31")||orderDetailBean.getData().getSeat_num().contains("33")||orderDetailBean.getData().getSeat_num().contains("35")){
							iv_img1.setBackgroundResource(R.mipmap.car2);
						}else if(orderDetailBean.getData().getSeat_num().contains("37")||orderDetailBean.getData().getSeat_num().contains("39")||orderDetailBean.getData().getSeat_num().contains("49")){
							iv_img1.setBackgroundResource(R.mipmap.car3);
						}else if(orderDetailBean.getData().getSeat_num().contains("53")||orderDetailBean.getData().getSeat_num().contains("54")||orderDetailBean.getData().getSeat_num().contains("55")){
							iv_img1.setBackgroundResource(R.mipmap.car4);
						}else{
							iv_img1.setBackgroundResource(R.mipmap.car1);
						}
					}
					// form_type "1" to "3" pick a package label; an empty or other value leaves
					// the previous text.
					if(!TextUtils.isEmpty(orderDetailBean.getData().getForm_type())){
						if(orderDetailBean.getData().getForm_type().equals("1")){
							tv_taocan.setText("接/送机包车套餐");
						}else if(orderDetailBean.getData().getForm_type().equals("2")){
							tv_taocan.setText("按日包车套餐");
						}else if(orderDetailBean.getData().getForm_type().equals("3")){
							tv_taocan.setText("往返包车套餐");
						}
					}
					tv_dingjin1.setText("预付订金："+orderDetailBean.getData().getReserve_money());
					tv_team.setText(orderDetailBean.getData().getMotorcade_name());
					// Builds the package line as model/seats/price, then included kilometres, then
					// the price per extra kilometre.
					tv_text.setText(orderDetailBean.getData().getCar_model()+"/"+orderDetailBean.getData().getSeat_num()+
							"/"+orderDetailBean.getData().getMoney()+"元"+orderDetailBean.getData().getMileage()+"公里/每超1公里增加"+orderDetailBean.getData().getExceed()+"元");
					tv_line.setText(orderDetailBean.getData().getFrom_city()+"到"+orderDetailBean.getData().getTo_city()+"包车游");
					tv_xcjs.setText(orderDetailBean.getData().getLine_text());
					// The route image is loaded only when a path is present, and the path is
					// appended to the server base.
					if(!TextUtils.isEmpty(orderDetailBean.getData().getLine_image())){
						ImageLoader.getInstance().displayImage( "https://coachapp.example/"+orderDetailBean.getData().getLine_image(), iv_img);
					}
					tv_linkman_name.setText("联系人："+orderDetailBean.getData().getLinkman_name());
					// Below order_type 5 the number is masked using characters 0–2 and 7–10, so
					// 13812345678 becomes 138****5678; this needs a phone string of at least 11
					// characters.
					if(Integer.parseInt(orderDetailBean.getData().getOrder_type())<5){
						// 未排车前隐藏联系人手机号中间四位
						String phone = orderDetailBean.getData().getLinkman_phone().substring(0, 3) +
								"****" + orderDetailBean.getData().getLinkman_phone().substring(7, 11);
						tv_linkman_phone.setText(phone);
					}else{
						tv_linkman_phone.setText(orderDetailBean.getData().getLinkman_phone());
					}
					tv_baojia.setText("￥"+orderDetailBean.getData().getMoney());
					tv_dingjin.setText("￥"+orderDetailBean.getData().getReserve_money());
					// The balance is total minus deposit minus invoice fee, computed in float and
					// then rounded by ddf1; with a total of 5000, a deposit of 1000 and an invoice
					// fee of 300 it shows "￥3700".
					tv_weikuan.setText("￥"+ddf1.format(Float.parseFloat(orderDetailBean.getData().getTotal_money())-Float.parseFloat(orderDetailBean.getData().getReserve_money())-Float.parseFloat(orderDetailBean.getData().getInvoice_money())));
					tv_fp.setText("￥"+orderDetailBean.getData().getInvoice_money());
					tv_money.setText("￥"+orderDetailBean.getData().getTotal_money());
					// The amount already paid is deposit plus invoice fee, so the same figures
					// give "￥1300".
					tv_all.setText("￥"+ddf1.format(Float.parseFloat(orderDetailBean.getData().getReserve_money())+Float.parseFloat(orderDetailBean.getData().getInvoice_money())));
					// For forms "2" and "3" the bottom bar stays visible up to order_type 5. For
					// every other form it is visible only for types 3 and 4, so form "1" with type
					// 5 hides it while form "2" with type 5 shows it.
					if(orderDetailBean.getData().getOrder_form().equals("2")||orderDetailBean.getData().getOrder_form().equals("3")){
						if(Integer.parseInt(orderDetailBean.getData().getOrder_type())>5){
							rl_bottom.setVisibility(View.GONE);
						}else{
							rl_bottom.setVisibility(View.VISIBLE);
						}
					}else{
						if (Integer.parseInt(orderDetailBean.getData().getOrder_type()) <= 4 && Integer.parseInt(orderDetailBean.getData().getOrder_type())>=3) {
							rl_bottom.setVisibility(View.VISIBLE);
						} else {
							rl_bottom.setVisibility(View.GONE);
						}
					}
					// order_type is tested before order_form. Types 4 to 13 get the same labels for
					// every form. Only the remaining types branch on form. Forms 2 and 3 show the
					// reject button. Other forms show "等待车队报价" unless the type is "3".
					if(orderDetailBean.getData().getOrder_type().equals("4")){
						tv_next.setBackgroundResource(R.color.gray_text);
						tv_status.setText("等待客户支付");
						tv_next.setText("等待客户支付");
						tv_jujue.setVisibility(View.GONE);
					}else if(orderDetailBean.getData().getOrder_type().equals("5")){
						tv_next.setBackgroundResource(R.color.colorPrimary);
						tv_status.setText("安排车辆");
						tv_next.setText("安排车辆");
						tv_jujue.setVisibility(View.GONE);
					}else if(orderDetailBean.getData().getOrder_type().equals("6")||orderDetailBean.getData().getOrder_type().equals("7")||orderDetailBean.getData().getOrder_type().equals("8")){
						tv_next.setBackgroundResource(R.color.gray_text);
						tv_status.setText("订单进行中");
						tv_next.setText("进行中");
						tv_jujue.setVisibility(View.GONE);
					}else if(orderDetailBean.getData().getOrder_type().equals("9")){
						tv_next.setBackgroundResource(R.color.gray_text);
						tv_status.setText("订单已完成");
						tv_next.setText("已完成");
						tv_jujue.setVisibility(View.GONE);
					}else if(Integer.parseInt(orderDetailBean.getData().getOrder_type())>=10){
						// Types 10 to 13 index this array from 0, so 10 gives the first label and
						// 13 the last; in this branch tv_next and tv_jujue keep whatever state
						// they already had.
						tv_status.setText(new String[]{"已拒接","订单未通过审核","申请取消订单","已取消"}[Integer.parseInt(orderDetailBean.getData().getOrder_type())-10]);
					}else if(orderDetailBean.getData().getOrder_form().equals("2")||orderDetailBean.getData().getOrder_form().equals("3")){
						tv_next.setBackgroundResource(R.color.colorPrimary);
						tv_status.setText("车辆服务商确认接单");
						tv_next.setText("确认接单");
						tv_jujue.setVisibility(View.VISIBLE);
					}else {
						tv_next.setBackgroundResource(R.color.colorPrimary);
						if(orderDetailBean.getData().getOrder_type().equals("3")){
							tv_status.setText("车辆服务商确认接单");
						}else{
							tv_status.setText("等待车队报价");
						}
						tv_next.setText("确认接单");
						tv_jujue.setVisibility(View.GONE);
					}
					// The included and excluded fee lists each fill a two-column grid, with new
					// adapters on every successful load.
					adapter1 = new BaojiaFeeAdapter(OrderDetailActivity.this,orderDetailBean.getData().getInclude());
					gridview1.setNumColumns(2);
					gridview1.setAdapter(adapter1);
					adapter2 = new BaojiaFeeAdapter(OrderDetailActivity.this,orderDetailBean.getData().getExclusive());
					gridview2.setNumColumns(2);
					gridview2.setAdapter(adapter2);
				}
			}

			// An empty error handler leaves the view unchanged; if the very first load fails,
			// orderDetailBean stays null and the guarded tap handlers remain inert.
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}
	/**
	 * Posts order_id and the stored reason. On a 200 reply it shows the server message and closes
	 * the activity. Any other reply, an error or a cancellation does nothing visible, because the
	 * cancel dialog has already closed.
	 */
	public void orderreject() {
		final String url = "https://coachapp.example/index.php/app/Order/order_reject";
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("order_id", order_id);
		params.addBodyParameter("reason", reason);
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				OrderAddBean orderAddBean = gson.fromJson(result + "",OrderAddBean.class);
				if(orderAddBean.getRescode()==200){
					Toast.makeText(OrderDetailActivity.this,orderAddBean.getResmsg(),Toast.LENGTH_SHORT).show();
					finish();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}
	/**
	 * Reached from tv_next when order_type is neither "4" nor "5"; it posts only order_id, and on
	 * a 200 reply it shows the server message and closes the activity, otherwise the screen stays
	 * as it is.
	 */
	public void orderconfirm() {
		final String url = "https://coachapp.example/index.php/app/Order/order_confirm";
		RequestParams params = new RequestParams(url);
		params.addBodyParameter("order_id", order_id);
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				OrderAddBean orderAddBean = gson.fromJson(result + "",OrderAddBean.class);
				if(orderAddBean.getRescode()==200){
					Toast.makeText(OrderDetailActivity.this,orderAddBean.getResmsg(),Toast.LENGTH_SHORT).show();
					finish();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}
}
