/*
 * Shows the signed-in user's account page. The cached user name appears first. Each resume then
 * fetches a profile reply from the server, and on success it replaces the name, sets the avatar
 * and caches the account type and status. Each row opens its own screen. The profile and
 * enterprise rows read myData, the last parsed reply, which stays null until a first reply is
 * parsed. View fields are bound in onCreateView and nulled in onDestroyView, so network callbacks
 * that arrive later must check them before touching the views.
 */
package com.norsavia.nrcar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.activity.HetongListActivity;
import com.norsavia.nrcar.activity.HistoryFapiaoListActivity;
import com.norsavia.nrcar.activity.LoginActivity;
import com.norsavia.nrcar.activity.MyMoneyActivity;
import com.norsavia.nrcar.activity.QiyeziliaoActivity;
import com.norsavia.nrcar.activity.RenzhengInfoActivity;
import com.norsavia.nrcar.activity.Settings;
import com.norsavia.nrcar.activity.ShiMingActivity;
import com.norsavia.nrcar.activity.TripActivity;
import com.norsavia.nrcar.activity.YijianFankuiActivity;
import com.norsavia.nrcar.base.BaseFragment;
import com.norsavia.nrcar.entity.mydata.MyData;
import com.norsavia.nrcar.ui.mydata.MyDataActivity;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.xUtilsImageUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的页面
 */
public class MyFragment extends BaseFragment {
    /**
     * Bound to the view with id back. Clicking it opens MyDataActivity exactly as the avatar does.
     */
    @BindView(R.id.back)
    ImageView ziliao;
    Unbinder unbinder;
    /**
     * Holds the last reply parsed in myInfo, whatever its rescode. It is null until one arrives
     * and is handed as is to MyDataActivity, so that screen can receive null.
     */
    MyData myData;

    @BindView(R.id.index_my_list1_touxiang)
    ImageView touxiang;
    @BindView(R.id.login_iv)
    TextView username;
    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    @BindView(R.id.ll_yhq)
    LinearLayout ll_yhq;
    @BindView(R.id.ll_shiming)
    LinearLayout ll_shiming;
    @BindView(R.id.ll_qiyezil)
    LinearLayout ll_qiyezil;
    @BindView(R.id.ll_yijian)
    LinearLayout ll_yijian;
    @BindView(R.id.ll_fapiao)
    LinearLayout ll_fapiao;
    @BindView(R.id.ll_shezhi)
    LinearLayout ll_shezhi;
    @BindView(R.id.ll_hetong)
    LinearLayout ll_hetong;
    @BindView(R.id.ll_yue)
    LinearLayout ll_yue;
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are not resolved against container.
        View view = inflater.inflate(R.layout.index_my, null);
         // The Unbinder is kept so onDestroyView can null the bound fields. click() below
         // dereferences those fields, so it must run after this line.
         unbinder = ButterKnife.bind(this, view);
        //判断是否登陆
        String id = SpUtils.getInstance(getActivity()).getString("userid", "");
        // The method does not return after starting the login screen, so the page is still built
        // behind it with an empty user id.
        if (TextUtils.isEmpty(id)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
//        onresume里请求的我的信息，会刷新
        username.setText(SpUtils.getInstance(getActivity()).getString("username", ""));
        click();
        // 跳转到个人资料界面
        touxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent = new Intent(getActivity(), MyDataActivity.class);
                Bundle bundle = new Bundle();
                // myData may still be null here if no profile reply has been parsed yet.
                bundle.putSerializable("myData",myData);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        return view;
    }
    /**
     * Attaches one listener per row. Most rows just start an activity with no extras. The
     * exceptions are ll_yhq, which only shows a toast, ziliao, which passes myData, and
     * ll_qiyezil, which picks its target from myData.
     */
    public  void click()
    {
        //账单
        ll_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), MyMoneyActivity.class);
                startActivity(intent);
            }
        });
        //发票管理
        ll_fapiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), HistoryFapiaoListActivity.class);
                startActivity(intent);
            }
        });
        //优惠券（现金券折扣券）
        ll_yhq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getActivity(), "功能升级中。。。", Toast.LENGTH_LONG).show();
            }
        });
        //合同列表
        ll_hetong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), HetongListActivity.class);
                startActivity(intent);
                 }
        });
        //个人资料 跳到个人资料界面
        ziliao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), MyDataActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("myData",myData);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //订单
        ll_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), TripActivity.class);
                getActivity().startActivity(intent);

            }
        });
        //实名认证
        ll_shiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),ShiMingActivity.class);
                startActivity(intent);
            }
        });
        //去企业信息认证
        ll_qiyezil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Nothing to open until a profile reply has arrived.
              if (myData == null || myData.getData() == null) {
                  return;
              }
              // A type of "0" opens QiyeziliaoActivity with from set to 0, and any other type
              // opens RenzhengInfoActivity. The type is read from the latest reply, not from the
              // value cached in SpUtils.
              if(myData.getData().getType().equals("0")){
                  //去填写资料
                  Intent intent=new Intent(getActivity(), QiyeziliaoActivity.class);
                  intent.putExtra("from",0);
                  startActivity(intent);

              }
              else{
                  //去查看认证信息
                  Intent intent=new Intent(getActivity(), RenzhengInfoActivity.class);
                  startActivity(intent);
              }
            }
        });
        //投诉意见
        ll_yijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent( getActivity(),YijianFankuiActivity.class);
                startActivity(intent);
            }
        });
        //设置
        ll_shezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent( getActivity(),Settings.class);
                startActivity(intent);
            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so the name, avatar and cached type and status are reloaded
        // from the server each time the page comes back.
        myInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field. A myInfo reply arriving after this sees username as null
        // and returns early.
        unbinder.unbind();
    }

    //我的接口
    public void myInfo() {
        // Posts the stored user id, which may be empty, and acts only in onSuccess. Network errors
        // and cancellations leave the page unchanged.
        String url = "https://coach-service.example/index.php/app/User/motorcade";
        final RequestParams params = new RequestParams(url);
        params.addBodyParameter("user_id", SpUtils.getInstance(getActivity()).getString("userid", ""));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The view is gone (onDestroyView unbound it) when the reply comes after it.
                if (username == null) {
                    return;
                }
                Gson gson = new Gson();
                // Concatenating with "" turns a null body into the text "null", which Gson parses
                // to a null object instead of being given a null argument.
                myData = gson.fromJson("" + result, MyData.class);
                // Only a rescode of 200 counts as success. Any other code shows resmsg as a toast
                // and keeps the old name and avatar, although myData has already been replaced by
                // this reply.
                if (myData.getRescode() == 200) {
                    username.setText(myData.getData().getUser_name());
                    //账户信息
                    if(TextUtils.isEmpty(myData.getData().getLogo())){
                        // An empty logo falls back to the bundled default image, set as the
                        // background rather than as image content.
                        touxiang.setBackgroundResource(R.mipmap.default_logo);
                    }else{
                        xUtilsImageUtils.display(touxiang, myData.getData().getLogo(), true);
                    }
                    //缓存类型
                    SpUtils.getInstance(getActivity()).putString("type", myData.getData().getType());
                    //缓存认证状态
                    SpUtils.getInstance(getActivity()).putString("status", myData.getData().getStatus());
                }
                else {
                    Toast.makeText(getActivity(), myData.getResmsg(), Toast.LENGTH_LONG).show();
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
